/*
 * Reads the trimmed code on tap. An empty code sets an inline error on the field; otherwise
 * confirmSign is called and uses the stored value.
 */
package com.app.my;

import android.view.View;

class SignCodeClickListener implements View.OnClickListener{
	final SignAct activity;
	
	SignCodeClickListener(SignAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyCode = activity.verifyEdit.getText().toString().trim();
		if (activity.verifyCode.equals("")) {
			activity.verifyEdit.setError("验证码不能为空");
		} else {
			activity.confirmSign();
		}
	}

}
