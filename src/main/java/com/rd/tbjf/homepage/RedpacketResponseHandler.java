/*
 * Processes, on the UI thread, the results that arrive in one Message bundle for the payment
 * screen. The bundle may carry up to three entries, and each is handled in turn when present: the
 * red-packet list JSON, the trade-submit result and the tender result. The red-packet list fills
 * redPacketData and the total label. The trade-submit result records success or counts wrong trade
 * passwords in SharedPreferences, within a one-day window and with five allowed. The tender result
 * opens the success screen and closes this one.
 */
package com.rd.tbjf.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.app.ShenGouSuccessAct;
import com.rd.tbjf.login.LoginAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates it.
 */
class RedpacketResponseHandler extends Handler {
	final ProductContentPurchaseZfAct activity;

	RedpacketResponseHandler(ProductContentPurchaseZfAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle redpacketBundle = msg.getData();
		ArrayList redpacketResult = redpacketBundle.getParcelableArrayList(Constants.KEY_RED_PACKET_RESULT);
		ArrayList tenderResult = redpacketBundle.getParcelableArrayList(Constants.KEY_TENDER_RESULT);
		String resultString = redpacketBundle.getString(Constants.KEY_RESULT_JSON);

		// The loading dialog is closed before any branch runs, whichever entry the bundle carries.
		if ((activity.loadingDialog != null) && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		if (resultString != null) {
			// This early return also skips the trade and tender entries of the same message.
			if (resultString.equals("unusual")) {
				Log.d("unusual", "网络不稳定,暂无获取红包");
				return;
			}

			try {
				JSONObject json = new JSONObject(resultString);
				String resultCode = ErrorMessages.getJsonString(json, "resultCode");

				// resultCode "1" means success, and the list is rebuilt into a new ArrayList that
				// replaces the previous one.
				if (resultCode.equals("1")) {
					JSONObject resultData = new JSONObject(ErrorMessages.getJsonString(json, "resultData"));
					JSONArray list = resultData.getJSONArray("list");
					activity.redPacketList = new ArrayList<Map<String, String>>();
					for (int i = 0; i < list.length(); i++) {
						JSONObject data = list.getJSONObject(i);
						Map<String, String> redPacket = new HashMap<String, String>();
						// Used or expired red packets are not offered
						if (ErrorMessages.getJsonString(data, Constants.KEY_RED_PACKET_USED).equals("true")) {
							continue;
						}
						if (ErrorMessages.getJsonString(data, Constants.KEY_RED_PACKET_EXPIRED).equals("true")) {
							continue;
						}
						// Every kept packet starts as "0", unselected, the state that
						// RedpacketAdapter and RedpacketItemClickListener read and toggle.
						redPacket.put("status", "0");
						redPacket.put("createDate", ErrorMessages.getJsonString(data, "createDate"));
						redPacket.put("redPacketAmount", ErrorMessages.getJsonString(data, "redPacketAmount"));
						redPacket.put("redPacketType", ErrorMessages.getJsonString(data, "redPacketType"));
						redPacket.put("redpacketId", ErrorMessages.getJsonString(data, "redpacketId"));
						redPacket.put("validDate", ErrorMessages.getJsonString(data, "validDate"));
						activity.redPacketList.add(redPacket);
					}
					// If all packets are used or expired, the list is empty and the else branch
					// shows the no-packet hint.
					activity.redPacketData.redPackets = activity.redPacketList;
					if ((activity.redPacketData.redPackets != null) && (activity.redPacketData.redPackets.size() != 0)) {
						for (int i = 0; i < activity.redPacketData.redPackets.size(); i++) {
							// Amounts are added onto totalAmount. For example, packets of 10 and
							// 20 add 30. Each amount must parse as an int, and a
							// NumberFormatException is not caught by the JSONException handler.
							activity.totalAmount += Integer.parseInt(activity.redPacketData.redPackets.get(i).get("redPacketAmount"));
						}
						activity.redPacketCountView.setText("(" + activity.totalAmount + "元)");
					} else {
						activity.redPacketCountView.setText("");
						activity.redPacketHintView.setText("暂无红包");

					}
				} else if (ErrorMessages.getErrorMessage(
						ErrorMessages.getJsonString(json, "errorCode")).equals(
						"TOKEN_NOT_EXIST")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.tokenInvalid = true;
					Intent intent = new Intent(activity, LoginAct.class);
					// An expired or missing token sets tokenInvalid and opens LoginAct, and this
					// activity is not finished.
					activity.startActivity(intent);
				} else if (ErrorMessages.getErrorMessage(
						ErrorMessages.getJsonString(json, "errorCode")).equals(
						"TOKEN_EXPIRED")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.tokenInvalid = true;
					Intent intent = new Intent(activity, LoginAct.class);
					activity.startActivity(intent);
				} else {
					// Other error codes are shown as their mapped message.
					activity.showToast(ErrorMessages.getErrorMessage(ErrorMessages.getJsonString(json,
							"errorCode")));
				}
			} catch (JSONException e) {
				// Malformed JSON is only logged, and the screen keeps its earlier red-packet
				// state.
				e.printStackTrace();
			}
		}

		if (redpacketResult != null) {
			// Only the first map of the list is read. Its "resultCode" must be present, and a
			// non-"1" result must carry "errorCode", or equals throws.
			Map<String, String> result = (Map<String, String>) redpacketResult.get(0);
			String rsCode = result.get("resultCode");
			System.out.println("resultCode = " + rsCode);
			if (rsCode.equals("1")) {
				activity.tenderFlag = result.get("tenderFlag");
				// On success the wrong-password count returns to 0 and the time is stamped in
				// seconds.
				activity.onTenderSuccess();
				SharedPreferences preference = activity.getSharedPreferences(Constants.PREFS_NAME, 0);
				SharedPreferences.Editor editor = preference.edit();
				editor.putInt(Constants.KEY_PASSWORD_ERROR_COUNT, 0);
				editor.putLong(Constants.KEY_PASSWORD_ERROR_TIME, System.currentTimeMillis() / 1000);
				editor.commit();
			} else if (result.get("errorCode").equals("TRADE_TENDER_PAYPASSWORD_WRONG")
					|| result.get("errorCode").equals("PAYPASSWORD_WRONG")) {
				SharedPreferences preference0 = activity.getSharedPreferences(Constants.PREFS_NAME, 0);
				long errorTime = preference0.getLong(Constants.KEY_PASSWORD_ERROR_TIME, 0l);
				// Times are in seconds, so 86400 is one day. The stamp changes only on reset or
				// success, so the window runs from the first error after a reset. For example,
				// with errorTime 1000 and now 90000, 90000 - 86400 = 3600 > 1000, so the count
				// resets.
				long currentTime = System.currentTimeMillis() / 1000;
				// The wrong-password counter starts over after a day
				if ((currentTime - 86400L) > errorTime) {
					SharedPreferences.Editor editor0 = preference0.edit();
					editor0.putInt(Constants.KEY_PASSWORD_ERROR_COUNT, 0);
					editor0.putLong(Constants.KEY_PASSWORD_ERROR_TIME, System.currentTimeMillis() / 1000);
					editor0.commit();
				}
				// Read after the possible reset, so the first error in a new window counts as 1.
				int passwordErrorCount = preference0.getInt(Constants.KEY_PASSWORD_ERROR_COUNT, 0);
				passwordErrorCount++;
				SharedPreferences.Editor editor1 = preference0.edit();
				editor1.putInt(Constants.KEY_PASSWORD_ERROR_COUNT, passwordErrorCount);
				editor1.commit();
				// Five wrong passwords clear the stored account data
				if (preference0.getInt(Constants.KEY_PASSWORD_ERROR_COUNT, 0) >= 5) {
					// The time is also zeroed, so the next wrong password starts a fresh window,
					// because now - 86400 > 0.
					SharedPreferences.Editor editor2 = preference0.edit();
					editor2.putString(Constants.KEY_ACCOUNT_NAME, "");
					editor2.putString(Constants.KEY_CARD_NO, "");
					editor2.putString(Constants.KEY_ID_NO, "");
					editor2.putString(Constants.KEY_PHONE, "");
					editor2.putString(Constants.KEY_ADDRESS, "");
					editor2.putString(Constants.KEY_ACCOUNT_ID, "");
					editor2.putString(Constants.KEY_PAY_PASSWORD, "");
					editor2.putString(Constants.KEY_SECURITY_CODE, "");
					editor2.putString(Constants.KEY_TOKEN, "");
					editor2.putString(Constants.KEY_USER_ID, "");
					editor2.putString(Constants.KEY_SESSION_ID, "");
					editor2.putString(Constants.KEY_SESSION_TIME, "");
					editor2.putInt(Constants.KEY_PASSWORD_ERROR_COUNT, 0);
					editor2.putLong(Constants.KEY_PASSWORD_ERROR_TIME, 0);
					editor2.commit();
					activity.finish();
				} else {
					// The dialog shows the attempts left. For example, count 2 gives 5 - 2 = 3.
					// Both button listeners receive this handler to reach the activity's password
					// field and dialog.
					activity.errorDialog = new Dialog(activity, R.style.dialog_kuang);
					activity.errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					activity.errorDialog.setContentView(R.layout.error_dialog_layout);
					TextView errorMessage = (TextView) activity.errorDialog.findViewById(R.id.error_text);
					Button confirmButton = (Button) activity.errorDialog.findViewById(R.id.confirm);
					Button cancelButton = (Button) activity.errorDialog.findViewById(R.id.cancel);
					errorMessage.setText(ErrorMessages.getErrorMessage(result.get("errorCode")) + ",还可以输入"
							+ (5 - passwordErrorCount) + "次");
					confirmButton.setOnClickListener(new PasswordErrorClearClickListener(this));
					cancelButton.setOnClickListener(new PasswordErrorForgetClickListener(this));
					activity.errorDialog.show();
				}
			} else {
				activity.showToast(ErrorMessages.getErrorMessage(result.get("errorCode")));
			}
		}

		if (tenderResult != null) {
			Map<String, String> result = (Map<String, String>) tenderResult.get(0);
			String rsCode = result.get("resultCode");
			System.out.println("resultCode = " + rsCode);
			if (rsCode.equals("1")) {
				// On success the success screen receives the purchase data and the three
				// red-packet values from the result. redPacketData is flagged for refresh, and
				// this activity finishes.
				SharedPreferences preference = activity.getSharedPreferences(Constants.PREFS_NAME, 0);
				SharedPreferences.Editor editor0 = preference.edit();
				editor0.commit();
				Intent intent = new Intent(activity, ShenGouSuccessAct.class);
				intent.putExtra("data", activity.data);
				intent.putExtra("rate_money", activity.rateMoney);
				intent.putExtra("zf_money", activity.zfMoney + "");
				intent.putExtra("title", activity.title);
				intent.putExtra(Constants.RED_PACKET_AMOUNT, result.get(Constants.RED_PACKET_AMOUNT));
				intent.putExtra(Constants.RED_PACKET_STATUS, result.get(Constants.RED_PACKET_STATUS));
				intent.putExtra(Constants.RED_PACKET_COUNT, result.get(Constants.RED_PACKET_COUNT));
				activity.startActivity(intent);
				activity.redPacketData.needRefresh = true;
				activity.finish();
			} else {
				activity.showToast(ErrorMessages.getErrorMessage(result.get("errorCode")));
			}
		}
		super.handleMessage(msg);
	}
}
