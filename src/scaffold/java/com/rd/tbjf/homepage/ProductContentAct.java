// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ProductContentAct extends Activity {

	String productId, categoryId, vouchList, nearlyTender, rewardUrl, productName, bankName,
			bankCode, tenderType, termUnit, rateText, startDate, introText, statusFlag, rateMode,
			saleStatus, userToken, realNameState;
	int termDays, termMonths, maxMoney, soldMoney, soldUnits, percentSold, progressIndex;
	double remainMoney;
	DecimalFormat moneyFormat;
	Typeface iconFont;

	TextView nameView, maxMoneyView, totalMoneyView, periodView, periodUnitView, rateView,
			statusIcon, buyText, nearlyTenderView, valueDayView, repaymentView, productDesView,
			tenderCountView, remainMoneyView, amountView, progressView;
	View vouchView, buyButton, newbieView, stateImage, infoLayout, progressLayout;

	Dialog loadingDialog;
	Handler progressHandler;

	Dialog rateDialog;
	TextView bankRateText, qianRateText;
	EditText qianEdit;
	EditText period;
	TextView useBalanceAmount, bankAmount;

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
