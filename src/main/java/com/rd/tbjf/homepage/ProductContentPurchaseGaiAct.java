/*
 * Runs the main purchase flow for one product. start() packs the detail-page values into the
 * intent, and onCreate parses them and shares a new red-packet list through
 * application.productList. requestData then loads cards, balance and red packets via
 * "tenderPrepare" into resultHandler. refreshAmounts splits the entered amount, less any selected
 * red packets, between account balance and bank card, and turns the button on or off. After the
 * pay-password dialog, chooseBuyType picks a bank recharge, an all-red-packet submit or a plain
 * submit, and the outcomes are polled through statusHandler, resultHandler and the delayed retry
 * task.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.FireAndForgetTask;
import com.rd.tbjf.tools.task.KeyedRequestTask;
import com.rd.tbjf.tools.task.MapQueryTaskF;
import com.rd.tbjf.tools.task.MapQueryTaskG;
import com.rd.tbjf.tools.task.MapSyncTask;
import com.rd.tbjf.tools.task.StringReadTask;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 申购：金额、红包、余额与银行卡的分配、交易密码，然后轮询申购结果
 */
public class ProductContentPurchaseGaiAct extends Activity implements View.OnClickListener, TextWatcher {

	MyApplication application;
	/**
	 * Holds this activity so listener and handler classes can use it as a Context.
	 */
	Context context;

	/**
	 * balance 本产品可申购金额，maxMoney 最低申购金额
	 */
	int balance, buyMoney, maxMoney, maxInput = Integer.MAX_VALUE, redPacketSum, redPacketTotal,
			redPacketListTotal, retryCount, maxRetry, tenderStatus, mode;
	/**
	 * These are not assigned in this class.
	 */
	int buyType, buyTypeNone;
	/**
	 * Recomputed on every refreshAmounts call from buyMoney, the selected red packets and
	 * balanceText.
	 */
	double useBalanceAmount, bankAmount, pendingAmount;
	/**
	 * balanceText 用户账户余额
	 */
	String balanceText = "0.00", source = "", redPacketIds = "", bankCardsJson = "[]",
			allBankCardsJson = "[]", nearlyTender = "0", rechargeOrderNo, orderNo, payPassword, payOrder;
	/**
	 * hasBankCard is set by showBankCard and onResume; useBank and canPurchase are set by
	 * refreshAmounts.
	 */
	boolean hasBankCard, hasBankInfo, useBank, canPurchase, isBalanceEnough, needReload,
			loginChanged;

	EditText buyMoneyInput;
	TextView bankUsedMoneyView, readyUseView, readyAllView, redPacketMuchView,
			redPacketTitleView, purchaseMoneyView;
	View bankArrowView, redPacketArrow, purchaseButton;

	/**
	 * 可用红包（与application.productList为同一列表）
	 */
	List<Map<String, String>> redPacketList;
	/**
	 * Gives two-decimal text, e.g. 420 becomes "420.00".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");

	/**
	 * Cancelled in onDestroy when it has been set; it is not created in this class.
	 */
	Timer timer;
	TimerTask refreshTask;
	/**
	 * PollingHandler that runs the delayed retry task posted by postDelayedRefresh.
	 */
	Handler delayHandler;
	LoadingDialog loadingDialog;
	LoadingHelper loadingFactory = new LoadingHelper();

	private String borrowId;
	/**
	 * 预期收益：产品详情页传来的年化收益率和期限
	 */
	private String rateText, rateMode, termUnit;
	/**
	 * Both come from the same period string, because start() writes it under both keys.
	 */
	private int termDays, termMonths;
	private TextView earningsView;
	/**
	 * 充值所用的银行卡
	 */
	private String cardId = "";
	/**
	 * resultHandler receives the tenderPrepare, plain tenderSubmit and tenderStatus results.
	 */
	private Handler resultHandler = new PurchaseGaiResultHandler(this);
	/**
	 * statusHandler receives the recharge, all-red-packet, recharge-status and recharge-fail
	 * results.
	 */
	private Handler statusHandler = new PurchaseStatusHandler(this);

	public static void start(Context context, String borrowId, String accountBalance,
			String period, String termUnit, String oauthToken, String maxMoney,
			double interestRate, String source, String fixedRate, String flexRate,
			String tenderType, String productName, String productCode, String title,
			String payType) {
		// interestRate carries the product's money still open (detail balance - maxAmount)
		Intent intent = new Intent(context, ProductContentPurchaseGaiAct.class);
		intent.putExtra(Constants.PRODUCT_ID, borrowId);
		intent.putExtra(Constants.PRODUCT_NAME, productName);
		intent.putExtra(Constants.TENDER_TYPE, tenderType);
		// The amount is formatted to two decimals here and truncated back to an int by parseMoney
		// in onCreate, e.g. 1500.75 becomes "1500.75" and then 1500.
		intent.putExtra("balance", new DecimalFormat("0.00").format(interestRate));
		intent.putExtra("maxMoney", maxMoney);
		intent.putExtra("source", source);
		// the expected earnings: the detail's rate, repay style and term in days or months
		intent.putExtra(Constants.RATE, fixedRate);
		intent.putExtra(Constants.RATE_MODE, payType);
		intent.putExtra(Constants.TERM_UNIT, termUnit);
		// The same period goes under both keys; afterTextChanged reads the month value when
		// rateMode is "1", and otherwise leaves the choice to calcInterest through termUnit.
		intent.putExtra(Constants.TERM_DAYS, period);
		intent.putExtra(Constants.TERM_MONTHS, period);
		context.startActivity(intent);
	}

	/**
	 * 首页的申购入口：按份数或金额申购的原申购页
	 */
	public static void startOldPurchase(Context context, String borrowId, String status, String name,
			String type, String flowCount, String flowMoney, double restMoney, String isday,
			String timeLimitDay, String timeLimit, String lowestAccount, String lastRepayTime,
			String style, String apr, String brType) {
		// Opens ProductContentPurchaseAct, not this class; the keys match the ones that activity
		// reads.
		Intent intent = new Intent(context, ProductContentPurchaseAct.class);
		intent.putExtra("borrowId", borrowId);
		intent.putExtra("title", name);
		intent.putExtra("type", type);
		intent.putExtra("flowCount", flowCount);
		intent.putExtra("flowMoney", flowMoney);
		// Stored as a double extra, because ProductContentPurchaseAct reads it with
		// getDoubleExtra.
		intent.putExtra("balance", restMoney);
		intent.putExtra("isday", isday);
		intent.putExtra("timeLimitDay", timeLimitDay);
		intent.putExtra("timeLimit", timeLimit);
		intent.putExtra("lowestAccount", lowestAccount);
		intent.putExtra("lastRepayTime", lastRepayTime);
		intent.putExtra("style", style);
		intent.putExtra("apr", apr);
		context.startActivity(intent);
	}

	/**
	 * Returns 0 for null or empty text; otherwise it removes commas and truncates toward zero,
	 * e.g. "12,345.67" gives 12345. Non-numeric text throws NumberFormatException, and values past
	 * the int range are cut off at Integer.MAX_VALUE.
	 */
	static int parseMoney(String text) {
		return TextUtils.isEmpty(text) ? 0 : (int) Double.parseDouble(text.replace(",", ""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_purchase_gai);
		application = (MyApplication) getApplication();
		context = this;
		borrowId = getIntent().getStringExtra(Constants.PRODUCT_ID);
		balance = parseMoney(getIntent().getStringExtra("balance"));
		maxMoney = parseMoney(getIntent().getStringExtra("maxMoney"));
		rateText = getIntent().getStringExtra(Constants.RATE);
		rateMode = getIntent().getStringExtra(Constants.RATE_MODE);
		termUnit = getIntent().getStringExtra(Constants.TERM_UNIT);
		termDays = parseMoney(getIntent().getStringExtra(Constants.TERM_DAYS));
		termMonths = parseMoney(getIntent().getStringExtra(Constants.TERM_MONTHS));
		// source stays "" unless the extra was given.
		if (getIntent().getStringExtra("source") != null) {
			source = getIntent().getStringExtra("source");
		}
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new CloseClickListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText(getIntent().getStringExtra(
				Constants.PRODUCT_NAME));
		buyMoneyInput = (EditText) findViewById(R.id.buy_money);
		readyAllView = (TextView) findViewById(R.id.ready_all);
		readyUseView = (TextView) findViewById(R.id.ready_use);
		bankUsedMoneyView = (TextView) findViewById(R.id.bank_used_money);
		bankArrowView = findViewById(R.id.bank_arrow);
		redPacketTitleView = (TextView) findViewById(R.id.red_packet_title);
		redPacketMuchView = (TextView) findViewById(R.id.red_packet_much);
		redPacketArrow = findViewById(R.id.red_packet_arrow);
		purchaseMoneyView = (TextView) findViewById(R.id.purchase_money);
		purchaseButton = findViewById(R.id.purchase_btn);
		earningsView = (TextView) findViewById(R.id.expected_earnings);
		purchaseMoneyView.setText(moneyFormat.format(balance));
		// A new empty list on every create, so selections from an earlier purchase screen are
		// dropped; the red-packet screen edits this same object through application.productList.
		redPacketList = new ArrayList<Map<String, String>>();
		application.productList = redPacketList;
		delayHandler = new PollingHandler(this);
		refreshTask = new QueryResultTask(this);
		// Watchers run in the order added, so the amount watcher runs before this activity's own
		// afterTextChanged. That method reads buyMoney, which is not assigned in this class.
		buyMoneyInput.addTextChangedListener(new PurchaseGaiAmountWatcher(this));
		buyMoneyInput.addTextChangedListener(this);
		findViewById(R.id.red_packet_layout).setOnClickListener(new RedPacketClickListener(this));
		bankUsedMoneyView.setOnClickListener(this);
		purchaseButton.setOnClickListener(new PurchaseConfirmListener(this));
		// Stays disabled until refreshAmounts finds buyMoney > 0 and a way to pay.
		purchaseButton.setClickable(false);
		requestData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 选择支付方式页选中的银行卡
		if (application.tenderFlag) {
			application.tenderFlag = false;
			cardId = application.cardId;
			hasBankCard = !TextUtils.isEmpty(cardId);
		}
		// This also runs right after onCreate, while balanceText is still "0.00". With buyMoney
		// 1000 and no red packets, all 1000 would then be put on the bank card.
		refreshAmounts();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 新绑定了银行卡：重新加载银行卡和余额
		if (resultCode == 100) {
			needReload = false;
			requestData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any scheduled timer work so none runs after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * 未绑卡时选择支付方式
	 */
	@Override
	public void onClick(View v) {
		// Registered only on bankUsedMoneyView, which showBankCard leaves clickable only when
		// there is no bank card; the card lists, balance and nearlyTender go to the picker.
		Intent intent = new Intent(this, ProductContentSelectBankAct.class);
		intent.putExtra("bankCardList", bankCardsJson);
		intent.putExtra("allBankCardList", allBankCardsJson);
		intent.putExtra("userMoney", balanceText);
		intent.putExtra("nearlyTender", nearlyTender);
		startActivityForResult(intent, 301);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * 预期收益，rateMode "1" 为等额本息
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// This is skipped when no rate was passed. A rate that is not a number throws
		// NumberFormatException. rateMode "1" uses only termMonths, while other modes also pass
		// termUnit and termDays.
		if (!TextUtils.isEmpty(rateText)) {
			earningsView.setText("1".equals(rateMode) ? AppStateUtil.calcInstallmentInterest(buyMoney,
					Double.parseDouble(rateText), termMonths) : AppStateUtil.calcInterest(buyMoney,
					Double.parseDouble(rateText), termUnit, termDays, termMonths));
		}
	}

	/**
	 * 银行卡、余额和红包；needReload 时只用来复查余额
	 */
	void requestData() {
		// Reset before each load, so the red-packet count is rebuilt from the new response.
		redPacketListTotal = 0;
		SignedParams params = SignedParams.withToken(this, "tenderPrepare", Constants.PRODUCT_ID, borrowId);
		// Each call replaces loadingDialog, and dismissLoading closes only the latest one.
		loadingDialog = loadingFactory.showLoading(this, "正在获取数据..");
		loadingDialog.show();
		new Thread(new StringReadTask(this, application, resultHandler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	void dismissLoading() {
		// Checks for null and isShowing, so it is safe to call when no dialog was ever made or one
		// is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	void submitPurchase() {
		loadingDialog = loadingFactory.showLoading(this, "正在申购..");
		loadingDialog.show();
		// buyMoney is sent as a whole number, and redPacketIds as the comma-ended list built by
		// refreshAmounts.
		SignedParams params = SignedParams.withToken(this, "tenderSubmit", Constants.PRODUCT_ID, borrowId,
				"money", buyMoney + "", "payPassword", payPassword, "redPacketIds", redPacketIds);
		new Thread(new MapQueryTaskF(this, application, resultHandler, params.names, params.values)).start();
	}

	/**
	 * Parses bankCardsJson and, if no card was chosen yet, takes the first card's CARD_ID.
	 * Malformed JSON counts as having no card. The arrow is shown and the field made clickable
	 * only when there is no card.
	 */
	void showBankCard() {
		try {
			JSONArray cards = new JSONArray(bankCardsJson);
			hasBankCard = cards.length() > 0;
			if (hasBankCard && TextUtils.isEmpty(cardId)) {
				cardId = cards.getJSONObject(0).optString(Constants.CARD_ID);
			}
		} catch (JSONException e) {
			hasBankCard = false;
		}
		bankArrowView.setVisibility(hasBankCard ? View.GONE : View.VISIBLE);
		bankUsedMoneyView.setClickable(!hasBankCard);
	}

	/**
	 * 按选中的红包重新计算余额和银行卡各付多少
	 */
	void refreshAmounts() {
		// Sums only packets with status "1". redPacketIds keeps a trailing comma, e.g. "a,b,". An
		// amount that is not an integer throws NumberFormatException.
		redPacketSum = 0;
		redPacketIds = "";
		for (Map<String, String> packet : application.productList) {
			if ("1".equals(packet.get("status"))) {
				redPacketSum += Integer.parseInt(packet.get("redPacketAmount"));
				redPacketIds += packet.get("redpacketId") + ",";
			}
		}
		redPacketTotal = redPacketSum;
		redPacketMuchView.setText(redPacketSum > 0 ? redPacketSum + "" : "未使用");
		// Example: buyMoney 1000, packets 50 and 30, balance "500.00". Then pay = 920,
		// useBalanceAmount = 500, bankAmount = 420 and useBank is true. If packets reach or pass
		// buyMoney, pay is 0.
		double pay = Math.max(buyMoney - redPacketTotal, 0);
		// balanceText must parse as a double; it starts as "0.00".
		useBalanceAmount = Math.min(pay, Double.parseDouble(balanceText));
		bankAmount = pay - useBalanceAmount;
		useBank = bankAmount > 0;
		readyUseView.setText(moneyFormat.format(useBalanceAmount) + "元");
		bankUsedMoneyView.setText(hasBankCard ? moneyFormat.format(bankAmount) + "元" : "未选择");
		// Purchase is allowed when no bank money is needed or a card exists; the button also
		// requires buyMoney > 0.
		canPurchase = hasBankCard || !useBank;
		purchaseButton.setClickable(buyMoney > 0 && canPurchase);
		purchaseButton.setBackgroundResource(buyMoney > 0 && canPurchase ? R.drawable.register_btn_selected
				: R.drawable.register_btn_default);
	}

	/**
	 * 银行卡充值不足的部分
	 */
	void requestPaymentInfo() {
		// Recharges only the bank share, formatted to two decimals, on the card in cardId.
		SignedParams params = SignedParams.withToken(this, "tenderRecharge", "cardId", cardId,
				"money", moneyFormat.format(bankAmount));
		new Thread(new MapSyncTask(this, application, statusHandler, params.names, params.values)).start();
	}

	/**
	 * 查询全部使用红包购买的订单
	 */
	void requestRedPacketStatus(String redPacketIds) {
		// Queries "tenderStatus" with the orderNo field, and the reply goes to statusHandler under
		// RED_PACKET_BUY.
		KeyedRequestTask.start(this, statusHandler, Constants.RED_PACKET_BUY, KeyedRequestTask.MAP, "tenderStatus",
				Constants.ORDER_NO, orderNo);
	}

	/**
	 * Each call makes a new PurchaseRetryTask. It runs once after 3000 ms on delayHandler's
	 * thread, not through timer.
	 */
	void postDelayedRefresh() {
		refreshTask = new PurchaseRetryTask(this);
		delayHandler.postDelayed(refreshTask, 3 * 1000);
	}

	/**
	 * Builds the red-packet result page URL from the current orderNo and the given status.
	 */
	String buildRedPacketUrl(String status) {
		return Constants.RED_PACKET_URL + "?service=tenderResult&orderNo=" + orderNo + "&status="
				+ status;
	}

	/**
	 * Builds the recharge result page URL from rechargeOrderNo and the given status.
	 */
	String buildRechargeQueryUrl(String status) {
		return Constants.WEB_PAGE_URL + "?service=rechargeResult&orderNo=" + rechargeOrderNo
				+ "&status=" + status;
	}

	/**
	 * 查询申购订单的结果
	 */
	void queryRechargeOrder(String orderNo) {
		// Uses the orderNo argument, which hides the field of the same name; the result goes to
		// resultHandler.
		SignedParams params = SignedParams.withToken(this, "tenderStatus", Constants.ORDER_NO, orderNo);
		new Thread(new MapQueryTaskG(this, application, resultHandler, params.names, params.values)).start();
	}

	/**
	 * 充值订单支付后，申购如何继续（TENDER_MODE）
	 */
	void queryRechargeResult() {
		// Asks for "tenderRechargeStatus" of rechargeOrderNo; the reply goes to statusHandler
		// under ASSET_FOR_TENDER.
		KeyedRequestTask.start(this, statusHandler, Constants.ASSET_FOR_TENDER, KeyedRequestTask.MAP,
				"tenderRechargeStatus", Constants.ORDER_NO, rechargeOrderNo);
	}

	/**
	 * Bank money wins first, e.g. buy 1000 with 420 from the card recharges first. With buy 100
	 * and packets 100, the submit goes through KeyedRequestTask to statusHandler. Any other case
	 * submits normally to resultHandler.
	 */
	void chooseBuyType() {
		loadingDialog = loadingFactory.showLoading(this, "正在提交..");
		loadingDialog.show();
		if (useBank) {
			requestPaymentInfo();
		} else if (redPacketTotal >= buyMoney) {// 全部使用红包购买
			KeyedRequestTask.start(this, statusHandler, Constants.TENDER_INFO, KeyedRequestTask.MAP, "tenderSubmit",
					Constants.PRODUCT_ID, borrowId, "money", buyMoney + "", "payPassword", payPassword,
					"redPacketIds", redPacketIds);
		} else {
			submitPurchase();
		}
	}

	void showPayPasswordDialog() {
		// A new dialog is built on each call; the confirm and cancel listeners get both this
		// activity and the dialog.
		Dialog dialog = new Dialog(this, R.style.dialog_kuang);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.buy_password_dialog);
		dialog.findViewById(R.id.confirm).setOnClickListener(new PasswordConfirmListener(this, dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.findViewById(R.id.forget_password).setOnClickListener(new ForgotPasswordListener(this));
		dialog.show();
	}

	/**
	 * Sets every shared packet to status "0", so the next refreshAmounts sums nothing.
	 */
	void markRedPacketsUnused() {
		for (Map<String, String> packet : application.productList) {
			packet.put("status", "0");
		}
	}

	/**
	 * 支付失败：充值订单改为失败
	 */
	void changeTenderStatus() {
		// The fail request is not awaited; the loading dialog is closed and the toast shown at
		// once.
		SignedParams params = SignedParams.withToken(this, "tenderRechargeFail", Constants.ORDER_NO, rechargeOrderNo);
		new Thread(new FireAndForgetTask(this, application, statusHandler, params.names, params.values)).start();
		dismissLoading();
		showToast("支付失败");
	}
}
