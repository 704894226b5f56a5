/*
 * Reads all three password fields on submit. An empty new password, or a repeat that does not
 * match it, shows a prompt; updatePassword runs only when both checks pass. The old password is
 * stored on the activity but is not checked here.
 */
package com.app.my;

import android.view.View;

class UpdatePasswordSubmitListener implements View.OnClickListener{
	final UpdatePasswordAct activity;
	
	UpdatePasswordSubmitListener(UpdatePasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.oldPassword=activity.oldPasswordEdit.getText().toString().trim();
		activity.newPassword=activity.newPasswordEdit.getText().toString().trim();
		activity.repeatPassword=activity.repeatPasswordEdit.getText().toString().trim();
		if (activity.newPassword.equals("") || activity.newPassword==null) {
			activity.showToast("请填写新密码");
		} else {
			if(activity.repeatPassword.equals(activity.newPassword)){
				activity.updatePassword();
			}else{
				activity.showToast("请填写新密码");
				activity.repeatPasswordEdit.setError("请填写新密码");
			}
		}
	}

}
