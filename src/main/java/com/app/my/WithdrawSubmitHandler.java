/*
 * Reads a withdrawal answer from KEY_WITHDRAW and branches on resultCode and errorCode. The
 * pay-password dialog it builds is stored in the activity, so the listeners on its buttons can
 * reach it.
 */
package com.app.my;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.app.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The answer to a withdrawal: done closes the screen; a wrong pay password opens payDialog (try
 * again, or recover the password); other errors are shown.
 */
class WithdrawSubmitHandler extends Handler {
	final MyWithdrawAct activity;

	WithdrawSubmitHandler(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList list = msg.getData().getParcelableArrayList(Constants.KEY_WITHDRAW);
		// The loading dialog closes first, on every answer, even one without a list.
		activity.progressDialog.dismiss();
		// When there is no list, nothing else is shown.
		if (list != null) {
			Map<String, String> map = (Map<String, String>) list.get(0);
			String errorCode = map.get("errorCode");
			if ("1".equals(map.get("resultCode"))) {
				activity.showMessage("提现申请已提交");
				activity.finish();
			} else if ("PAYPASSWORD_WRONG".equals(errorCode)) {
				// Each wrong password builds a new dialog, which replaces any earlier one held in
				// payDialog.
				activity.payDialog = new Dialog(activity, R.style.dialog_kuang);
				activity.payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				activity.payDialog.setContentView(R.layout.error_dialog_layout);
				((TextView) activity.payDialog.findViewById(R.id.error_text)).setText(ErrorMessages.getMessage(errorCode));
				activity.payDialog.findViewById(R.id.confirm).setOnClickListener(new DismissDialogClickListener(activity));
				activity.payDialog.findViewById(R.id.cancel).setOnClickListener(new WithdrawForgetPasswordClickListener(activity));
				activity.payDialog.show();
			} else {
				activity.showError(ErrorMessages.getMessage(errorCode));
			}
		}
		// Every answer is passed on to Handler's own handling afterwards.
		super.handleMessage(msg);
	}
}
