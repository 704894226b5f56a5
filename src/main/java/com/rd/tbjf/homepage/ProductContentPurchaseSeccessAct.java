/*
 * Shows the result of a successful purchase from intent extras: product, amount, time, repayment
 * and place. When redPacketOpen is "1", it also shows a red-packet dialog. Both back buttons and
 * the main button share PurchaseSuccessCardInfoClickListener, which can use bankInfoStatus and
 * getBankInfoUrl.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;

/**
 * 申购成功：申购的产品、金额、时间和回款，发放了红包时弹出红包
 */
public class ProductContentPurchaseSeccessAct extends Activity {

	/**
	 * "1" 银行卡信息待完善
	 */
	String bankInfoStatus;
	/**
	 * Created only when the red-packet dialog is shown; otherwise it stays null.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_purchase_success);
		bankInfoStatus = getIntent().getStringExtra("isneed");
		((TextView) findViewById(R.id.actionbar_side_name)).setText("申购成功");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new PurchaseSuccessCardInfoClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new PurchaseSuccessCardInfoClickListener(this));
		((TextView) findViewById(R.id.tender_name)).setText(getIntent().getStringExtra("tenderName"));
		((TextView) findViewById(R.id.tender_money)).setText(getIntent().getStringExtra("tenderMoney") + "元");
		((TextView) findViewById(R.id.tender_time)).setText(getIntent().getStringExtra("invest"));
		((TextView) findViewById(R.id.repay_time)).setText(getIntent().getStringExtra("repayTime"));
		((TextView) findViewById(R.id.back_place)).setText(getIntent().getStringExtra("backPlace"));
		findViewById(R.id.purchase_btn).setOnClickListener(new PurchaseSuccessCardInfoClickListener(this));
		// Only the exact string "1" opens the dialog; a missing extra does not.
		if ("1".equals(getIntent().getStringExtra("redPacketOpen"))) {
			dialog = new Dialog(this, R.style.dialog_kuang);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.toast_reg);
			((TextView) dialog.findViewById(R.id.toast_txt1)).setText(getIntent().getStringExtra("redPacketAmount") + "元");
			((TextView) dialog.findViewById(R.id.toast_txt2)).setText("红包已放入您的账户");
			// Clicks on the amount text are given a listener of their own; only the close button
			// is wired to the dismiss listener.
			dialog.findViewById(R.id.toast_txt1).setOnClickListener(new PurchaseSuccessNoopClickListener(this));
			dialog.findViewById(R.id.close).setOnClickListener(new PurchaseSuccessDismissClickListener(this));
			dialog.show();
		}
	}

	/**
	 * The token comes from private shared preferences, and an empty string is used when none is
	 * stored.
	 */
	String getBankInfoUrl() {
		return Constants.BANK_CARD_COMPLETE_URL + "?" + Constants.KEY_TOKEN + "="
				+ getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
	}
}
