// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MyAddYiBankAct extends Activity {
	String cardNumber, recordId;
	EditText cardNumberEdit;
	TextView cardNumberView;
	View clearCardView;
	Button submitButton;
	Context context;
	int payType;
	Dialog progressDialog;

	public static void start(Context context) {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitCard() {
		throw new UnsupportedOperationException("not written yet");
	}

	void nextStep() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
