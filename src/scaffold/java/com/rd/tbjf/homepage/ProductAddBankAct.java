// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ProductAddBankAct extends Activity {

	String cardNumber;
	EditText cardNumberEdit;
	TextView cardNumberDisplay;
	View clearButton, nextButton;

	void onNextStep() {
		throw new UnsupportedOperationException("not written yet");
	}
}
