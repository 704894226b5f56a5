// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ProductContentPurchaseGaiAct extends Activity {

	MyApplication application;
	Context context;

	int balance, buyMoney, maxMoney, maxInput, redPacketSum, redPacketTotal, pageIndex,
			retryCount, maxRetry, tenderStatus, mode;
	int buyType, buyTypeNone;
	double useBalanceAmount, bankAmount, pendingAmount;
	String balanceText, source, redPacketIds, bankCardsJson, allBankCardsJson, nearlyTender,
			rechargeOrderNo, orderNo, payPassword;
	boolean hasBankCard, hasBankInfo, useBank, canPurchase, isBalanceEnough, needReload,
			loginChanged;

	EditText buyMoneyInput;
	TextView bankUsedMoneyView, readyUseView, readyAllView, redPacketMuchView,
			redPacketTitleView, purchaseMoneyView;
	View bankArrowView, redPacketArrow, purchaseButton;

	List<Map<String, String>> bankCardList;
	DecimalFormat moneyFormat;

	Timer timer;
	TimerTask refreshTask;
	Handler delayHandler;
	LoadingDialog loadingDialog;
	LoadingHelper loadingFactory;

	public static void start(Context context, String borrowId, String accountBalance,
			String period, String productType, String oauthToken, String maxMoney,
			double interestRate, String source, String fixedRate, String flexRate,
			String tenderType, String productName, String productCode, String title,
			String payType) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void start5(Context context, String borrowId, String status, String name,
			String type, String flowCount, String flowMoney, double restMoney, String isday,
			String timeLimitDay, String timeLimit, String lowestAccount, String lastRepayTime,
			String style, String apr, String brType) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}

	void dismissLoading() {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitPurchase() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showBankCard() {
		throw new UnsupportedOperationException("not written yet");
	}

	void refreshAmounts() {
		throw new UnsupportedOperationException("not written yet");
	}

	void requestPaymentInfo() {
		throw new UnsupportedOperationException("not written yet");
	}

	void requestRedPacketStatus(String redPacketIds) {
		throw new UnsupportedOperationException("not written yet");
	}

	void postDelayedRefresh() {
		throw new UnsupportedOperationException("not written yet");
	}

	String buildRedPacketUrl(String status) {
		throw new UnsupportedOperationException("not written yet");
	}

	String buildRechargeQueryUrl(String status) {
		throw new UnsupportedOperationException("not written yet");
	}

	void queryRechargeOrder(String orderNo) {
		throw new UnsupportedOperationException("not written yet");
	}

	void queryRechargeResult() {
		throw new UnsupportedOperationException("not written yet");
	}

	void chooseBuyType() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showPayPasswordDialog() {
		throw new UnsupportedOperationException("not written yet");
	}

	void markRedPacketsUnused() {
		throw new UnsupportedOperationException("not written yet");
	}

	void changeTenderStatus() {
		throw new UnsupportedOperationException("not written yet");
	}
}
