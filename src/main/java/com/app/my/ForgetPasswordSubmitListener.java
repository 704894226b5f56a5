/*
 * Checks the reset form on submit, using the phone, code and password that the text watcher cached
 * on the activity; if any of them is empty the tap is ignored.
 */
package com.app.my;

import android.view.View;

class ForgetPasswordSubmitListener implements View.OnClickListener{
	final ForgetPasswordAct activity;
	
	ForgetPasswordSubmitListener(ForgetPasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if (!(activity.phone.equals("")) && !(activity.verifyCode.equals("")) && !(activity.password.equals(""))) {
			//密码长度是否符合
			if (activity.password.length()<8) {
				activity.showToast("8-20个字符,使用数字与字母");
			}else{
				// The confirmation is read here because the watcher never caches it; a mismatch
				// stops resetPassword from running.
				activity.confirmPassword=activity.confirmPasswordEdit.getText().toString().trim();
				//两次密码是否一致
				if (!activity.confirmPassword.equals(activity.password)) {
					activity.showToast("两次输入的密码不一致");
				}else{
					//所有验证都通过了
					activity.resetPassword();
				}
			}
		}
	}

}
