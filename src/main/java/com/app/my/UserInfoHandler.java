/*
 * Applies a background result to the MyGaiAct account screen on this handler's thread. The message
 * bundle may carry a notice list and a user info list under Constants keys, and either may be
 * absent. A notice with resultCode "1" builds and shows a dialog whose buttons get
 * NoticeConfirmListener and NoticeCloseListener, both reaching the activity through this handler.
 * A user info node with resultCode "1" fills the balance, holding, earnings, latest tender and
 * next repay views. Token errors send the user to login, and other errors show a toast.
 * refreshScroll is told the refresh is complete in every case.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.rd.app.R;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.app.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class UserInfoHandler extends Handler {
	final MyGaiAct activity;
	UserInfoHandler(MyGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// These stay 0 unless INCREASE_AMOUNT is present, so the day figure falls back to 0.00.
		double doAdd = 0.00;
		double tenderMoney = 0.00;
		Bundle result = msg.getData();
		ArrayList<Parcelable> infoNodes = result.getParcelableArrayList(Constants.USER_INFO_LIST);
		ArrayList<Parcelable> noticeNode = result.getParcelableArrayList(Constants.NOTICE_LIST);
		// The loading dialog is closed first, whatever the message holds.
		if (activity.dataUtil != null && activity.dataUtil.isShowing()) {
			activity.dataUtil.dismiss();
		}

		if (noticeNode != null) {
			// The notice list's first element is itself a list of maps, and only its first map is
			// read, so an empty list throws.
			List<Map<String, String>> messages = (List<Map<String, String>>)noticeNode.get(0);
			Map<String, String> data = messages.get(0);
			String resultCode = data.get("resultCode");
			Log.d("resultCode值", resultCode);
			String noticeType = data.get("type");
			String noticeUrl = data.get("url");
			String noticeTitle = data.get("title");

			// resultCode must be present, or the equals call throws.
			if (resultCode.equals("1")) //有消息
			{
				activity.noticeId = data.get(Constants.NOTICE_ID);

				// Stored on the activity because both listeners dismiss it through
				// activity.dialog.
				activity.dialog = new Dialog(activity, R.style.dialog_kuang);
				activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
				activity.dialog.setContentView(R.layout.my_dialog_notice);

				TextView messageView = (TextView) activity.dialog.findViewById(R.id.notice_message);
				TextView titleView = (TextView) activity.dialog.findViewById(R.id.notice_title);
				titleView.setText(data.get(Constants.NOTICE_TITLE));
				messageView.setText(data.get(Constants.NOTICE_CONTENT));

				Button okButton = (Button) activity.dialog.findViewById(R.id.confirm);
				ImageView closeBtn = (ImageView) activity.dialog.findViewById(R.id.notify_right_cancel_btn);

				// The listeners get the plain "type", "url" and "title" keys, while the dialog
				// text uses the Constants keys.
				okButton.setOnClickListener(new NoticeConfirmListener(this, noticeType, noticeUrl, noticeTitle));
				closeBtn.setOnClickListener(new NoticeCloseListener(this));

				activity.dialog.show();
			}
		}

		if (infoNodes != null) {
			// Unlike the notice list, the first element here is the map itself.
			Map<String, String> node = (Map<String, String>) infoNodes.get(0);
			String resultCode = node.get("resultCode");
			Log.d("resultCode值", resultCode);
			if (resultCode.equals("1")) {
				// When UserPrefs.getAvatar() returns "1", the bank card setting screen is launched
				// before the views are filled.
				if(TextUtils.equals(UserPrefs.getAvatar(), "1")){
					SettingOneBankcardActivity.launch(activity);
				}

				SharedPreferences readlastStautus = activity.getSharedPreferences(
						Constants.PREFS_NAME,
						Context.MODE_PRIVATE);
				SharedPreferences.Editor e = readlastStautus.edit();

				activity.lastStatus = node.get(Constants.LAST_STATUS);
				String read = readlastStautus.getString(Constants.LAST_STATUS, "");
				// The red packet badge shows only when the stored LAST_STATUS differs from the
				// server's and the count is nonzero. For example, stored "a", server "b" and count
				// "3" show "3". The count must parse as an int.
				if (!read.equals(activity.lastStatus)) {
					if (Integer.parseInt(node.get(Constants.RED_PACKET_COUNT)) != 0) {
						activity.redpacketCount.setVisibility(View.VISIBLE);
						activity.redpacketCount.setText(node.get(Constants.RED_PACKET_COUNT));
					} else {
						activity.redpacketCount.setVisibility(View.GONE);
					}
				} else {
					activity.redpacketCount.setVisibility(View.GONE);
				}

				e.commit();
				Double.parseDouble(node.get(Constants.SEED_FEE));

				activity.yesterdayAmount = Double.parseDouble(node.get(Constants.YESTERDAY_AMOUNT));
				activity.totalAmount = Double.parseDouble(node.get(Constants.TOTAL_AMOUNT));
				// Parsed as a double and truncated, so "2.0" gives 2.
				activity.pageState = (int) Double.parseDouble(node.get(Constants.PAGE_STATE));

				double seedFee = Double.parseDouble(node.get(Constants.SEED_FEE));
				double earnFee = !TextUtils.isEmpty(node.get(Constants.EARN_FEE)) ? Double.parseDouble(node
						.get(Constants.EARN_FEE)) : 0;

				activity.userId = activity.moneyFormat.format(seedFee);
				// Shows EARN_FEE plus pageState; for example, EARN_FEE "10.5" and pageState 2 give
				// 12.5 through moneyFormat. An empty EARN_FEE counts as 0.
				activity.useMoneyText.setText(activity.moneyFormat.format(earnFee + activity.pageState));

				activity.fixedPendingIncome.setText(activity.formatMoney(node.get(Constants.FIXED_PENDING_INCOME)));

				activity.fixedHolding.setText(activity.formatMoney(node.get(Constants.FIXED_HOLDING)));

				activity.babyHolding.setText(activity.formatMoney(node.get(Constants.EARN_FEE)));
				activity.interestText = node.get(Constants.EARN_FEE);

				activity.babyTotalEarned.setText(activity.formatMoney(node.get(Constants.BABY_TOTAL_EARNED)));

				BitmapUtils.getInstence().display(activity.redpackageImage,
						FileUtils.getAppFilePath(node.get(Constants.RED_PACKAGE_IMAGE)));
				activity.countMoneyText.setText(node.get(Constants.COUNT_MONEY));

				// Only a non-empty INCREASE_AMOUNT gets it and TENDER_MONEY parsed and sets
				// redpacketTotal to YESTERDAY_AMOUNT plus "元". Otherwise redpacketTotal keeps its
				// earlier text.
				if (!TextUtils.isEmpty(node.get(Constants.INCREASE_AMOUNT)))
				{
					doAdd = Double.parseDouble(node.get(Constants.INCREASE_AMOUNT));
					tenderMoney = Double.parseDouble(node.get(Constants.TENDER_MONEY));
					activity.redpacketTotal.setText((activity.moneyFormat.format(Double
							.parseDouble(node.get(Constants.YESTERDAY_AMOUNT)))) + "元");
				}

				// Shows their sum; for example, 1.5 and 20 give 21.5, or 0 when INCREASE_AMOUNT is
				// empty.
				activity.dayMoneyText.setText(activity.moneyFormat.format(doAdd + tenderMoney));

				activity.userToken = node.get(Constants.LATEST_TENDER_ACCOUNT);
				activity.userName = node.get(Constants.NEXT_REPAY_ACCOUNT);

				// 最新投资时间和金额
				if (node.get(Constants.LATEST_TENDER_ACCOUNT).trim().equals("")) {
					// A blank latest tender amount hides its time and shows the placeholder at
					// size 15. Otherwise the amount must parse as a number.
					activity.tenderTime.setVisibility(View.GONE);
					activity.tenderAccount.setText("暂无投资");
					activity.tenderAccount.setTextSize(15);
				} else {
					activity.tenderTime.setVisibility(View.VISIBLE);
					activity.tenderTime.setText(AppStateUtil.formatTime(node.get(Constants.LATEST_TENDER_TIME)));
					activity.tenderAccount.setText(activity.moneyFormat.format(Double.parseDouble(node.get(Constants.LATEST_TENDER_ACCOUNT))));
				}

				// 下笔待收时间和金额
				if (node.get(Constants.NEXT_REPAY_ACCOUNT).trim().equals("")) {
					// Same rule for the next repayment: blank hides the time, and otherwise the
					// amount must parse.
					activity.repayTime.setVisibility(View.GONE);
					activity.repayAccount.setText("无待回款");
					activity.repayAccount.setTextSize(15);
				} else {
					activity.repayTime.setVisibility(View.VISIBLE);
					activity.repayTime.setText(AppStateUtil.formatTime(node.get(Constants.NEXT_REPAY_TIME)));
					activity.repayAccount.setText(activity.moneyFormat.format(Double.parseDouble(node.get(Constants.NEXT_REPAY_ACCOUNT))));
				}
				//加载公告
				if(activity.myApp.needsRefresh){
					// The flag is cleared before requesting, so the notices load once each time
					// needsRefresh is set.
					activity.myApp.needsRefresh = false;
					activity.requestPublishNotice();
				}

			} else {
				// errorCode must be present here. Both token errors open login and move the tab
				// host to tab 0, but only TOKEN_NOT_EXIST also shows a toast.
				if (node.get("errorCode").equals("TOKEN_NOT_EXIST")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity, LoginGaiAct.class));
					activity.myApp.pageIndex = 0;
					activity.myApp.tabHost.setCurrentTab(activity.myApp.pageIndex);
				} else if (node.get("errorCode").equals("TOKEN_EXPIRED")) {
					activity.startActivity(new Intent(activity, LoginGaiAct.class));
					activity.myApp.pageIndex = 0;
					activity.myApp.tabHost.setCurrentTab(activity.myApp.pageIndex);
				} else {
					// Other codes are turned into display text by ErrorMessages.
					activity.showToast(ErrorMessages.getMessage(node.get("errorCode")));
				}
			}
		}
		// Runs for every message, including one with neither list, so refreshScroll always ends
		// its refresh.
		activity.refreshScroll.onRefreshComplete();
		super.handleMessage(msg);
	}
}
