// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingDialog;

public class RetrieveEmailAct extends Activity {

	MyApplication app;
	TextView messageView, actionButton;
	View successLayout;
	LoadingDialog progressDialog;

	void sendEmail() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
