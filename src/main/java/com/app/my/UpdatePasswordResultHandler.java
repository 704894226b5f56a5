/*
 * Handles the change-password reply. It dismisses any progress dialog that is showing and then
 * reads the first result row. A resultCode of "1" shows success and closes the screen; any other
 * value toasts the message mapped from errorCode. A message without the result list only dismisses
 * the dialog.
 */
package com.app.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.ErrorMessages;
import com.app.tools.FinalVariable;

import java.util.ArrayList;
import java.util.Map;

class UpdatePasswordResultHandler extends Handler{
	final UpdatePasswordAct activity;
	
	UpdatePasswordResultHandler(UpdatePasswordAct activity){
		this.activity=activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		ArrayList results = data.getParcelableArrayList(FinalVariable.UPDATE_PASSWORD_RESULT);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		if (results != null){
			Map<String, String> resultRow = (Map<String, String>) results.get(0);
			String resultCode = resultRow.get("resultCode");
			System.out.println("resultCode = "+resultCode);
			if (resultCode.equals("1")) {
				activity.showToast("修改成功");
				 // When fromType is "2", the stored error count is reset to 0 and the error time
				 // is set to now in epoch seconds, e.g. 12345678 ms stores 12345.
				 if(activity.fromType.equals("2")){
					 SharedPreferences settings = activity.getSharedPreferences(FinalVariable.PREFS_NAME, Context.MODE_PRIVATE);
					 SharedPreferences.Editor editor = settings.edit();
					 editor.putInt(FinalVariable.PREF_ERROR_COUNT, 0);
					 editor.putLong(FinalVariable.PREF_ERROR_TIME, System.currentTimeMillis()/1000);
					 // commit writes synchronously, so the values are saved before the activity
					 // finishes.
					 editor.commit();
				}
				activity.finish();
			} else{
				String errorCode = resultRow.get("errorCode");
				activity.showToast(ErrorMessages.getMessage(errorCode));
			}
		}
		super.handleMessage(msg);
	}
}
