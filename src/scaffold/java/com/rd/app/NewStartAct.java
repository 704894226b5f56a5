// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.app;

import android.app.Activity;
import android.content.SharedPreferences;

public class NewStartAct extends Activity {

	SharedPreferences preferences;

	String getVersionName() {
		throw new UnsupportedOperationException("not written yet");
	}
}
