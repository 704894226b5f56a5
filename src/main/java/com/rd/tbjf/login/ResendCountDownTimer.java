/*
 * Runs the countdown on the send-code button of RegAct. Each tick shows the remaining whole
 * seconds and keeps the button unclickable. When the countdown ends, the label and clickability
 * come back.
 */
package com.rd.tbjf.login;

import android.os.CountDownTimer;

import com.rd.app.R;

class ResendCountDownTimer extends CountDownTimer {
	
	final RegAct activity;

	public ResendCountDownTimer(RegAct activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText(R.string.reg_btn_submit);
		activity.sendCodeButton.setClickable(true);
		
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction. Example: 59500 ms shows as 59秒.
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
		activity.sendCodeButton.setClickable(false);
	}

}
