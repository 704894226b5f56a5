/*
 * Locks PhoneAct's send-code button during a countdown and shows the remaining whole seconds
 * followed by 秒 ("seconds"). When the count ends it restores the reg_btn_submit label and makes
 * the button clickable again.
 */
package com.app.my;

import android.os.CountDownTimer;

import com.rd.app.R;

class PhoneCountDownTimer extends CountDownTimer{
	final PhoneAct activity;
	public PhoneCountDownTimer(PhoneAct activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.sendCodeButton.setText(R.string.reg_btn_submit);
		this.activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millis) {
		// The millis value is integer-divided, so 59400 ms shows as 59秒.
		this.activity.sendCodeButton.setText((millis / 1000) + "秒");
		this.activity.sendCodeButton.setClickable(false);
	}
}
