/*
 * Handles the replies for the signing screen, where a message may carry a code-send result, a sign
 * result or both. A sent code starts a 60-second countdown and stores the reply's tradeNo on the
 * activity. A successful sign sets MyRechargeConfirmAct.signStatus to "1" and closes the screen.
 * Any failure shows the message mapped from errorCode.
 */
package com.app.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.ErrorMessages;
import com.app.tools.FinalVariable;

import java.util.ArrayList;
import java.util.HashMap;

class SignResultHandler extends Handler{
	final SignAct activity;
	
	SignResultHandler(SignAct activity){
		this.activity=activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		ArrayList sendResults = data.getParcelableArrayList(FinalVariable.SIGN_CODE_RESULT);
		ArrayList signResults = data.getParcelableArrayList(FinalVariable.SIGN_RESULT);
		if (sendResults!=null) {
			HashMap<String, String> resultRow = (HashMap<String, String>) sendResults.get(0);
			if (resultRow.get("resultCode").equals("1")) {
				new SignCountDownTimer(activity, 60000, 1000).start();
				activity.tradeNo=resultRow.get("tradeNo");
			}else{
				activity.showToast(ErrorMessages.getMessage(resultRow.get("errorCode")));
			}
		}
		if (signResults!=null) {
			HashMap<String, String> signResult = (HashMap<String, String>) signResults.get(0);
			if (signResult.get("resultCode").equals("1")) {
				activity.showToast("签约成功");
				MyRechargeConfirmAct.signStatus="1";
				activity.finish();
			}else{
				activity.showToast(ErrorMessages.getMessage(signResult.get("errorCode")));
			}
		}
        // Unlike the other handlers, this one dismisses the dialog only after both results are
        // processed.
        activity.progressDialog.dismiss();
		super.handleMessage(msg);
	}
}
