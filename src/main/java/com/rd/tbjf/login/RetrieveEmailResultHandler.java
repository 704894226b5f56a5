/*
 * Applies the result of the email-send request to RetrieveEmailAct. On success it shows the sent
 * notice, reveals the success layout and turns the action button into a done button; on failure it
 * shows the ErrorMessages text for the reply's errorCode.
 */
package com.rd.tbjf.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class RetrieveEmailResultHandler extends Handler {
	final RetrieveEmailAct retrieveEmailAct;

	RetrieveEmailResultHandler(RetrieveEmailAct act) {
		this.retrieveEmailAct = act;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList emailResult = bundle.getParcelableArrayList(Constants.EMAIL_RESULT);
		if (emailResult != null) {
			// Only the first map of the list is read, and resultCode "1" is the success case.
			HashMap<String, String> data = (HashMap<String, String>) emailResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				retrieveEmailAct.messageView.setText("验证信息已发送至邮箱");
				retrieveEmailAct.successLayout.setVisibility(View.VISIBLE);
				retrieveEmailAct.actionButton.setText("完成");
				// From now on a press of the action button finishes the activity.
				retrieveEmailAct.actionButton.setOnClickListener(new RetrieveEmailDoneListener(
						RetrieveEmailResultHandler.this));
			} else {
				retrieveEmailAct.showMessage(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		// This sits outside the null check, so the dialog closes even when the message carries no
		// email result.
		retrieveEmailAct.progressDialog.dismiss();
		super.handleMessage(msg);
	}
}
