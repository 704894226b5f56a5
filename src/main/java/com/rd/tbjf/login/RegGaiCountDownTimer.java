/*
 * Drives RegGaiAct's send-code button through a countdown. Each tick disables the button and shows
 * the seconds left. The finish restores its label, its selected background and its clickability.
 */
package com.rd.tbjf.login;

import android.os.CountDownTimer;

import com.rd.app.R;

class RegGaiCountDownTimer extends CountDownTimer {
	final RegGaiAct regGaiAct;

	public RegGaiCountDownTimer(RegGaiAct regGaiAct, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onFinish() {
		regGaiAct.sendCodeButton.setText(R.string.reg_btn_submit);
		regGaiAct.sendCodeButton.setBackgroundDrawable(regGaiAct.getResources()
				.getDrawable(R.drawable.register_yzmbtn_selected));
		regGaiAct.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59400 ms left is shown as 59.
		regGaiAct.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取 ");
		regGaiAct.sendCodeButton.setBackgroundDrawable(regGaiAct.getResources()
				.getDrawable(R.drawable.register_yzmbtn));
		regGaiAct.sendCodeButton.setClickable(false);
	}
}
