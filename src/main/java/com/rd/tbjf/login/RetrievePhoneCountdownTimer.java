/*
 * Runs the resend countdown on RetrievePhoneAct's countdown button. Each tick shows the whole
 * seconds left and blocks clicks; when the timer finishes, the button gets the submit label back
 * and can be clicked again.
 */
package com.rd.tbjf.login;

import android.os.CountDownTimer;

import com.rd.app.R;

class RetrievePhoneCountdownTimer extends CountDownTimer {
	final RetrievePhoneAct retrievePhoneAct;

	public RetrievePhoneCountdownTimer(RetrievePhoneAct act, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.retrievePhoneAct = act;
	}

	@Override
	public void onFinish() {
		retrievePhoneAct.countdownButton.setText(R.string.reg_btn_submit);
		retrievePhoneAct.countdownButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 45 300 ms left shows 45.
		retrievePhoneAct.countdownButton.setText(millisUntilFinished / 1000 + "秒");
		retrievePhoneAct.countdownButton.setClickable(false);
	}
}
