/*
 * Drives the older purchase form for one product, built entirely from string and double extras put
 * by startOldPurchase. Type "110" switches from the money layout to the unit-count layout. The
 * text watchers and click listeners are separate same-package classes that read and write this
 * activity's package-private fields. onCreate also starts a "tenderPrepare" request on a
 * background thread, and its result goes to PurchaseResultHandler while a loading dialog is shown.
 * usableMoney and balanceValue stay "0" until that handler replaces them.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.MapLoadTask3;


/**
 * 申购（原申购页）：按金额或按份数（borrowType 110）填写，预期收益，然后去输入交易密码
 */
public class ProductContentPurchaseAct extends Activity {

	/**
	 * Missing text extras become "" and missing numeric ones "0" through text() and number().
	 */
	String borrowId, title, borrowType, flowCount, timeType, timeLimitDay, timeLimitMonth,
			limitDate, repayStyle, usableMoney, balanceValue, payMoney, periodText, rateMoney;
	/**
	 * balance 可申购金额，minMoney 最低申购金额，flowMoney 每份金额
	 */
	int balance, minMoney, flowMoney, totalAmount, unitAmount;
	/**
	 * Parsed from the "apr" extra; number() turns a missing or empty value into "0", but a
	 * non-numeric value throws NumberFormatException.
	 */
	float rate;

	EditText moneyInput, flowCountInput, countInput;
	TextView moneyEarningsText, flowCountText, flowEarningsText;
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_purchase);
		borrowId = getIntent().getStringExtra("borrowId");
		title = getIntent().getStringExtra("title");
		borrowType = text("type");
		flowCount = text("flowCount");
		// parseMoney strips commas and truncates, e.g. "1,000.9" gives 1000.
		flowMoney = ProductContentPurchaseGaiAct.parseMoney(getIntent().getStringExtra("flowMoney"));
		// The balance arrives as a double extra and is truncated here, e.g. 2500.8 gives 2500; it
		// is 0 when the extra is absent.
		balance = (int) getIntent().getDoubleExtra("balance", 0);
		timeType = text("isday");
		timeLimitDay = number("timeLimitDay");
		timeLimitMonth = number("timeLimit");
		minMoney = ProductContentPurchaseGaiAct.parseMoney(getIntent().getStringExtra("lowestAccount"));
		limitDate = text("lastRepayTime");
		repayStyle = text("style");
		rate = Float.parseFloat(number("apr"));
		// totalAmount and unitAmount start as copies of balance and flowMoney, so later changes to
		// them leave the originals intact.
		totalAmount = balance;
		unitAmount = flowMoney;
		// Placeholders until the tenderPrepare result arrives.
		usableMoney = balanceValue = "0";
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new PurchaseBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new PurchaseCloseListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText(title);
		((TextView) findViewById(R.id.purchase_money)).setText(balance + "元");
		moneyInput = (EditText) findViewById(R.id.buy_money);
		// flowCountInput and countInput both refer to the same EditText.
		flowCountInput = countInput = (EditText) findViewById(R.id.flow_count);
		moneyEarningsText = (TextView) findViewById(R.id.money_earnings);
		flowCountText = (TextView) findViewById(R.id.flow_count_text);
		flowEarningsText = (TextView) findViewById(R.id.flow_earnings);
		// Only the layout matching the type is visible, so only one of the two watchers gets
		// input.
		boolean flow = "110".equals(borrowType);
		findViewById(R.id.money_layout).setVisibility(flow ? View.GONE : View.VISIBLE);
		findViewById(R.id.flow_layout).setVisibility(flow ? View.VISIBLE : View.GONE);
		moneyInput.addTextChangedListener(new PurchaseMoneyWatcher(this));
		flowCountInput.addTextChangedListener(new PurchaseCountWatcher(this));
		findViewById(R.id.money_max).setOnClickListener(new MaxAmountClickListener(this));
		findViewById(R.id.flow_max).setOnClickListener(new PurchaseMaxListener(this));
		findViewById(R.id.purchase_btn).setOnClickListener(new PurchaseSubmitListener(this));
		// 用户可用余额
		SignedParams params = SignedParams.withToken(this, "tenderPrepare", Constants.PRODUCT_ID, borrowId);
		// The dialog is shown before the thread starts, so it is up for the whole request.
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		progressDialog.show();
		new Thread(new MapLoadTask3(this, (MyApplication) getApplication(), new PurchaseResultHandler(this),
				params.names, params.values)).start();
	}

	/**
	 * Returns "" for a missing extra, which is only used for display and comparison.
	 */
	private String text(String name) {
		String value = getIntent().getStringExtra(name);
		return value == null ? "" : value;
	}

	/**
	 * Returns "0" for a missing or empty extra, so values that get parsed, like "apr", do not fail
	 * on empty input.
	 */
	private String number(String name) {
		String value = getIntent().getStringExtra(name);
		return value == null || value.equals("") ? "0" : value;
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The positive and negative buttons are handled by separate listener classes that receive this
	 * activity.
	 */
	void showRechargeDialog() {
		new AlertDialog.Builder(this).setMessage("可用余额不足，是否充值？")
				.setPositiveButton("去充值", new RechargeDialogListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).show();
	}
}
