/*
 * Runs the cooldown on the forgotten-password code button that ForgetPasswordResultHandler starts
 * after a code is sent. Each tick shows the remaining seconds and keeps the button disabled with
 * the default background. Finishing restores the submit label, clickability and the selected
 * background.
 */
package com.app.my;

import android.os.CountDownTimer;

import com.rd.app.R;

class ForgetPasswordCountDownTimer extends CountDownTimer {
	final ForgetPasswordAct activity;

	public ForgetPasswordCountDownTimer(ForgetPasswordAct activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity=activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onFinish() {
		activity.codeButton.setText(R.string.reg_btn_submit);
		activity.codeButton.setClickable(true);
		activity.codeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_selected));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division turns the remaining milliseconds into whole seconds, e.g. 45900 ms
		// shows 45.
		activity.codeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
        activity.codeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default));
		activity.codeButton.setClickable(false);
	}

}
