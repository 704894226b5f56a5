// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.more;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

public class MoreSuggestAct extends Activity {

	String suggestText;
	EditText suggestEdit;
	TextView countText;

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
