/*
 * Checks the form before a withdrawal: the trimmed trade password is stored on the activity, an
 * empty password gets an inline error, an empty bankCardId shows a message, and submitWithdraw
 * runs only when both are set.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class WithdrawSubmitClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    WithdrawSubmitClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payPassword = activity.payPasswordEdit.getText().toString().trim();			
		if(activity.payPassword.equals("")){
			activity.payPasswordEdit.setError("交易密码不能为空");
		}else{
			if(activity.bankCardId.equals("")){
				activity.showMessage("银行卡号不正确");
			}else{
				activity.submitWithdraw();
			}
		}
	}
}
