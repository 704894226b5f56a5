/*
 * Sets up the native product detail screen: it reads the product id from the intent, wires the
 * action bar and each section to listener classes built with this activity, and caches every view
 * in a package-private field. It then shows a loading dialog and starts a background MapQueryTaskB
 * whose result goes to progressHandler. The product fields have no writers in this class apart
 * from productId. Being package-private, they can be filled and read by same-package handler and
 * listener classes that hold this activity. The view lookups must therefore finish before
 * requestProduct starts the query.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.MapQueryTaskB;

import java.text.DecimalFormat;

/**
 * 产品详情（原生）：产品信息、进度、收益计算器、申购、投资记录、安全保障、投资有奖、更多、银行信息和分享
 */
public class ProductContentAct extends Activity {

	/**
	 * Only productId is assigned in this class, from the KEY_BORROW_ID extra; the rest stay null
	 * until other same-package code sets them.
	 */
	String productId, categoryId, vouchList, nearlyTender, rewardUrl, productName, bankName,
			bankCode, tenderType, termUnit, rateText, startDate, introText, statusFlag, rateMode,
			saleStatus, userToken, realNameState;
	/**
	 * These stay 0 until the detail result is applied.
	 */
	int termDays, termMonths, maxMoney, soldMoney, soldUnits, percentSold, progressIndex;
	double remainMoney;
	/**
	 * The "0.00" pattern always gives two decimals and no grouping, e.g. 1234.5 becomes "1234.50".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");
	/**
	 * Loaded once in onCreate from the iconfont.ttf asset, for icon-glyph text such as the share
	 * icon.
	 */
	Typeface iconFont;

	TextView nameView, maxMoneyView, totalMoneyView, periodView, periodUnitView, rateView,
			statusIcon, buyText, nearlyTenderView, valueDayView, repaymentView, productDesView,
			tenderCountView, remainMoneyView, amountView, progressView;
	android.view.View vouchView, buyButton, newbieView, stateImage, infoLayout, progressLayout;

	/**
	 * Created in onCreate before requestProduct runs, because requestProduct calls show() on it.
	 */
	Dialog loadingDialog;
	/** 进度动画和详情数据都交给它 */
	Handler progressHandler = new ProductDataHandler(this);

	/**
	 * The rate dialog fields are not created in this class; they are left null for the calculator
	 * listener.
	 */
	Dialog rateDialog;
	TextView bankRateText, qianRateText;
	EditText qianEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_content);
		// This is null when the extra is missing, and it is then signed and sent as is.
		productId = getIntent().getStringExtra(Constants.KEY_BORROW_ID);
		iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.product_content_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new ProductBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new ProductCloseListener(this));
		TextView shareView = (TextView) findViewById(R.id.actionbar_side_right_text);
		shareView.setText(R.string.iconfont_product_fenxiang);
		shareView.setOnClickListener(new ProductShareListener(this));

		nameView = text(R.id.product_content_name);
		maxMoneyView = text(R.id.product_content_max_money);
		totalMoneyView = text(R.id.product_content_total_money);
		periodView = text(R.id.product_content_period);
		periodUnitView = text(R.id.product_content_period_unit);
		rateView = text(R.id.product_content_rate);
		statusIcon = text(R.id.product_content_status_icon);
		buyText = text(R.id.product_content_buy);
		nearlyTenderView = text(R.id.product_content_nearly_tender);
		valueDayView = text(R.id.product_content_value_day);
		repaymentView = text(R.id.product_content_repayment);
		productDesView = text(R.id.product_content_des);
		tenderCountView = text(R.id.product_content_tender_count);
		remainMoneyView = text(R.id.product_content_remain_money);
		amountView = text(R.id.product_content_amount);
		progressView = text(R.id.product_content_progress);
		vouchView = findViewById(R.id.product_content_vouch);
		buyButton = findViewById(R.id.product_content_buy_button);
		newbieView = findViewById(R.id.product_content_newbie);
		stateImage = findViewById(R.id.product_content_state_image);
		infoLayout = findViewById(R.id.product_content_info_layout);
		progressLayout = findViewById(R.id.product_content_progress_layout);

		findViewById(R.id.product_content_calculator).setOnClickListener(new RateDialogOpenListener(this));
		findViewById(R.id.product_content_records).setOnClickListener(new RecordClickListener(this));
		findViewById(R.id.product_content_security).setOnClickListener(new SecurityClickListener(this));
		findViewById(R.id.product_content_reward).setOnClickListener(new RewardWebClickListener(this));
		findViewById(R.id.product_content_more).setOnClickListener(new MoreClickListener(this));
		findViewById(R.id.product_content_bank).setOnClickListener(new BankClickListener(this));

		// Must come before requestProduct, which shows this dialog rather than creating one.
		loadingDialog = new LoadingHelper().showLoading(this, getString(R.string.loading));
		requestProduct();
	}

	private TextView text(int id) {
		return (TextView) findViewById(id);
	}

	/**
	 * Checks the network first; when offline it only shows a toast and returns before the loading
	 * dialog is shown and before any thread starts.
	 */
	private void requestProduct() {
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showToast(Constants.MSG_NO_NETWORK);
			return;
		}
		MyApplication application = (MyApplication) getApplication();
		// SignedParams turns the service name "productDetail" and the borrow-id key/value pair
		// into the parallel names and values lists used below.
		SignedParams params = new SignedParams(application, "productDetail", Constants.KEY_BORROW_ID, productId);
		loadingDialog.show();
		// The query runs on a new thread, and its result reaches the screen only through
		// progressHandler.
		new Thread(new MapQueryTaskB(this, application, progressHandler, params.names, params.values)).start();
	}

	/**
	 * Package-private so same-package listener and handler classes holding this activity can show
	 * messages.
	 */
	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
