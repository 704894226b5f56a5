/*
 * Handles the replies to both requests on the forgotten-password screen. A message may carry a
 * verify-code result list, a reset-password result list or both, each read under its own key. The
 * progress dialog is dismissed first in every case. A successful code send starts a 60-second
 * countdown with one-second ticks. A successful reset clears the stored login info, shows a toast
 * and closes the screen.
 */
package com.app.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.AppStateUtil;
import com.app.tools.ErrorMessages;
import com.app.tools.FinalVariable;

import java.util.ArrayList;
import java.util.Map;

class ForgetPasswordResultHandler extends Handler {
	final ForgetPasswordAct activity;

	ForgetPasswordResultHandler(ForgetPasswordAct activity){
		this.activity=activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		ArrayList codeResults = data.getParcelableArrayList(FinalVariable.VERIFY_CODE_RESULT);
		ArrayList passwordResults = data.getParcelableArrayList(FinalVariable.RESET_PASSWORD_RESULT);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (codeResults != null) {
			// Only the first row of each list is read; a resultCode of "1" means success, and any
			// other value goes down the error path.
			Map<String, String> resultRow = (Map<String, String>) codeResults.get(0);
			if (resultRow.get("resultCode").equals("1")) {
				 new ForgetPasswordCountDownTimer(activity, 60000, 1000).start();
			} else{
				String errorCode = resultRow.get("errorCode");
				activity.showToast(ErrorMessages.getMessage(errorCode));
			}
		}
		if (passwordResults != null){
			Map<String, String> resultRow = (Map<String, String>) passwordResults.get(0);
			if (resultRow.get("resultCode").equals("1")) {
				AppStateUtil.clearLoginInfo();
				activity.showToast("修改成功");
				activity.finish();
			} else{
				ErrorMessages.showError(resultRow,activity);
			}
		}
	}
}
