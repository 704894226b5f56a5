/*
 * Counts down the code button on the signing screen. Each tick shows the whole seconds remaining
 * and disables the button, and finishing restores the submit label and re-enables it.
 */
package com.app.my;

import android.os.CountDownTimer;

import com.rd.app.R;

class SignCountDownTimer extends CountDownTimer {
	final SignAct activity;
	
	public SignCountDownTimer(SignAct activity,long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.activity=activity;
	}

	@Override
	public void onFinish() {
		activity.verifyButton.setText(R.string.reg_btn_submit);
		activity.verifyButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.verifyButton.setText(millisUntilFinished / 1000 + "秒");
		activity.verifyButton.setClickable(false);
	}

}
