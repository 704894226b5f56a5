/*
 * Processes the reply to a recharge payment request. The first map in the result list decides
 * between three outcomes: success, a wrong pay password, or any other error. On success it opens
 * the success screen, resets the stored password-error counter and sets
 * rechargeState.refreshRequired before finishing. A wrong password raises a counter kept in shared
 * preferences, which restarts after a day; at five it blanks the stored login fields and closes
 * the screen. The progress dialog is dismissed on every path, including when no result list
 * arrives.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

class ConfirmResultHandler extends Handler {
	final MyRechargeConfirmAct act;

	ConfirmResultHandler(MyRechargeConfirmAct myRechargeConfirmAct) {
		this.act = myRechargeConfirmAct;
	}

	@SuppressWarnings({ "deprecation", "unchecked" })
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		ArrayList parseData = data
				.getParcelableArrayList(Constants.RESULT_LIST);

		if (parseData != null) {
			Map<String, String> m = (Map<String, String>) parseData.get(0);
			// Only resultCode "1" counts as success, and the reply must carry a resultCode because
			// equals is called on the looked-up value.
			boolean ok = m.get("resultCode").equals("1");
			if (ok == true) {
				String useMoney = m.get("useMoney");

				Intent intent = new Intent(act,
						MyRechargeConfirmSeccessAct.class);
				intent.putExtra("useMoney", useMoney);
				// The amount comes from the activity, not from the reply, and is passed as text.
				intent.putExtra("money", act.amount + "");
				intent.putExtra("daozhang", m.get("resultMsg"));
				intent.putExtra("status", "1");
				intent.putExtra(Constants.FIRST_RESULT_EXTRA, m.get(Constants.FIRST_RESULT_EXTRA));
				intent.putExtra(Constants.SECOND_RESULT_EXTRA, m.get(Constants.SECOND_RESULT_EXTRA));
				intent.putExtra(Constants.THIRD_RESULT_EXTRA, m.get(Constants.THIRD_RESULT_EXTRA));
				act.startActivity(intent);

				// 成功状态后恢复错误的默认值
				SharedPreferences spref = act.getSharedPreferences(
						Constants.PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor ep = spref.edit();
				ep.putInt(Constants.PAY_PASSWORD_ERROR_COUNT, 0);
				ep.putLong(Constants.PAY_PASSWORD_ERROR_TIME,
						(long) (System.currentTimeMillis() / 1000));
				ep.commit();

				act.rechargeState.refreshRequired = true;
				act.finish();

			} else {

				if (m.get("errorCode")
						.equals("TRADE_TENDER_PAYPASSWORD_WRONG")
						|| m.get("errorCode").equals(
								"PAYPASSWORD_WRONG")) {
					SharedPreferences spref = act.getSharedPreferences(
							Constants.PREFS_NAME, Context.MODE_PRIVATE);

					// 过1天恢复默认
					long now = (long) (System.currentTimeMillis() / 1000);
					// The window is measured in seconds. Example: last reset at 1000 and now 87401
					// gives 87401 - 86400 = 1001 > 1000, so the count restarts at zero.
					boolean timeExpire = now
							- (long) (60 * 60 * 24) > (spref.getLong(
							Constants.PAY_PASSWORD_ERROR_TIME, 0));

					if (timeExpire == true) {
						SharedPreferences.Editor ep = spref.edit();
						ep.putInt(Constants.PAY_PASSWORD_ERROR_COUNT, 0);
						ep.putLong(Constants.PAY_PASSWORD_ERROR_TIME,
								(long) (System.currentTimeMillis() / 1000));
						ep.commit();
					}

					// The new error is counted after any expiry reset, so the first wrong entry in
					// a fresh window stores 1.
					int err = spref.getInt(Constants.PAY_PASSWORD_ERROR_COUNT, 0) + 1;
					SharedPreferences.Editor ep1 = spref.edit();
					ep1.putInt(Constants.PAY_PASSWORD_ERROR_COUNT, err);
					ep1.commit();

					// 第5次提交后依旧输错密码
					if (spref.getInt(Constants.PAY_PASSWORD_ERROR_COUNT, 0) >= 5) {
						SharedPreferences.Editor ep = spref.edit();
						ep.putString(Constants.LOGIN_FIELD_FIRST, "");
						ep.putString(Constants.LOGIN_FIELD_SECOND, "");
						ep.putString(Constants.LOGIN_FIELD_FOURTH, "");
						ep.putString(Constants.LOGIN_FIELD_FIFTH, "");
						ep.putString(Constants.LOGIN_FIELD_SIXTH, "");
						ep.putString(Constants.LOGIN_FIELD_THIRD, "");
						ep.putString(Constants.LOGIN_FIELD_SEVENTH, "");
						ep.putString(Constants.LOGIN_FIELD_EIGHTH, "");
						ep.putString(Constants.LOGIN_FIELD_NINTH, "");
						ep.putString(Constants.LOGIN_FIELD_TENTH, "");
						ep.putString(Constants.LOGIN_FIELD_ELEVENTH, "");
						ep.putString(Constants.LOGIN_FIELD_TWELFTH, "");
						ep.putInt(Constants.PAY_PASSWORD_ERROR_COUNT, 0);
						ep.putLong(Constants.PAY_PASSWORD_ERROR_TIME, 0);
						ep.commit();
						act.finish();
					} else {
						// 提示错误
						act.errorDialog = new Dialog(act, R.style.dialog_kuang);
						act.errorDialog.requestWindowFeature(1);
						act.errorDialog.setContentView(R.layout.error_dialog_layout);
						TextView bankErrorTitle = (TextView) act.errorDialog
								.findViewById(R.id.error_text);
						Button bankErrorConfirm = (Button) act.errorDialog
								.findViewById(R.id.confirm);
						Button bankErrorCancel = (Button) act.errorDialog
								.findViewById(R.id.cancel);

						// Remaining tries are 5 - err. For example, with err 3 the message reports
						// 2 tries left.
						bankErrorTitle.setText(ErrorMessages.getErrorMessage(m
								.get("errorCode")) + "," + "还可以输入" + (5 - err)
								+ "次");

						// Confirm clears the field for another attempt; cancel is handed to
						// RechargeForgetPasswordClickListener.
						bankErrorConfirm
								.setOnClickListener(new ClearPasswordListener(
										this));
						bankErrorCancel
								.setOnClickListener(new RechargeForgetPasswordClickListener(
										this));
						act.errorDialog.show();
					}

				} else {
					act.showError(ErrorMessages.getErrorMessage(m.get("errorCode")));
				}

			}
		}

		// Reached on every outcome, so the progress dialog never stays open after a reply.
		act.progressDialog.dismiss();
		super.handleMessage(msg);
	}

}
