/*
 * Handles MapPostTask's single reply for MoreSuggestAct. It dismisses the loading dialog first,
 * whatever the result. It then closes the screen on resultCode "1", or otherwise shows the message
 * for errorCode.
 */
package com.rd.tbjf.more;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

class SuggestHandler extends Handler {
	final MoreSuggestAct activity;

	SuggestHandler(MoreSuggestAct act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		ArrayList list = msg.getData().getParcelableArrayList(Constants.KEY_POST_MAP);
		// Guards against a dialog that was never created or is already dismissed.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Map<String, String> map = (Map<String, String>) list.get(0);
		if ("1".equals(map.get("resultCode"))) {
			activity.showToast("提交成功, 感谢您的反馈");
			activity.finish();
		} else {
			activity.showToast(ErrorMessages.getMessage(map.get("errorCode")));
		}
		super.handleMessage(msg);
	}
}
