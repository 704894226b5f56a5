/*
 * Runs the countdown on RetrievePhoneGaiAct's verify button; RetrievePhoneGaiResultHandler starts
 * it after a code is sent. While it runs, the button shows the seconds left, uses the default
 * background and ignores clicks. When it finishes, the button gets the submit label, the gobutton
 * background and its clickability back.
 */
package com.rd.tbjf.login;

import android.os.CountDownTimer;

import com.rd.app.R;

class RetrievePhoneGaiCountdownTimer extends CountDownTimer {
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

	public RetrievePhoneGaiCountdownTimer(RetrievePhoneGaiAct act, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.retrievePhoneGaiAct = act;
	}

	@Override
	public void onFinish() {
		retrievePhoneGaiAct.verifyButton.setText(R.string.reg_btn_submit);
		 retrievePhoneGaiAct.verifyButton.setBackgroundDrawable(retrievePhoneGaiAct.getResources().getDrawable(R.drawable.gobutton));  		
		 retrievePhoneGaiAct.verifyButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 30 900 ms left shows 30 followed by the fixed suffix.
		retrievePhoneGaiAct.verifyButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
		retrievePhoneGaiAct.verifyButton.setBackgroundDrawable(retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_default));
		retrievePhoneGaiAct.verifyButton.setClickable(false);
	}
}
