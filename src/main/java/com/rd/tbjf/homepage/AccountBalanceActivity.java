/*
 * Shows the account balance screen: on create and on each restart it sends a signed
 * "accountBalance" request on a background thread through MapSearchTask with an
 * AccountBalanceValueHandler, and loads a signed "accountDesc" page into the WebView. Both
 * requests build the same four name/value pairs: token, app id, service and sign algorithm. The
 * token comes from shared preferences and the rest from MyApplication. Their "name=value" strings
 * are signed with SignBuilder, and the signature is added last. Clicks open the record, detail and
 * withdraw screens, and withdraw is gated by three account checks in turn.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.app.my.ForgetPasswordAct;
import com.app.my.MyAddYiBankAct;
import com.app.my.NewRealAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.MapSearchTask;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends Activity implements View.OnClickListener {

	private TextView titleText;
	private TextView backIconText;
	/**
	 * Package-private, unlike the neighbouring views; assigned in initViews and not written
	 * anywhere else in this class.
	 */
	TextView availableValueText; // 可用

	TextView withdrawValueText; // 可提现余额

	private TextView gotoText; // 提现记录查询
	private TextView liftText; // 提现
	private TextView rightText; // 查看账户明细

	/**
	 * Created lazily on the first balance load and reused afterwards; onPause dismisses it so a
	 * request still running does not keep it on screen.
	 */
	LoadingDialog loadingDialog;
	private WebView webView;

	private Toast toast;

	/**
	 * Needs no extras; the screen reads everything it needs from shared preferences and
	 * MyApplication.
	 */
	public static void start(Context context) {

		Intent intent = new Intent(context, AccountBalanceActivity.class);
		context.startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_account_balance);

		initViews();

		loadBalance();

	}

	/**
	 * Returning to this screen, for example back from withdraw or the detail list, re-requests the
	 * balance and rebuilds the page URL with a freshly read token and signature.
	 */
	@Override
	protected void onRestart() {

		super.onRestart();

		loadBalance();
		if (webView != null) {
			webView.loadUrl(buildPageUrl());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	
	private void initViews() {
		titleText = (TextView) findViewById(R.id.actionbar_side_name);
		backIconText = (TextView) findViewById(R.id.actionbar_side_left_iconfont);

		titleText.setVisibility(View.VISIBLE);
		backIconText.setVisibility(View.VISIBLE);

		// The back button's text is drawn with this icon font, so its glyph shows as an icon; the
		// larger size below applies to that glyph.
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

		backIconText.setTypeface(iconfont);
		backIconText.setTextSize(25f);

		findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);

		availableValueText = (TextView) findViewById(R.id.account_balance_keyong_value);
		withdrawValueText = (TextView) findViewById(R.id.account_balance_tixian_value);
		gotoText = (TextView) findViewById(R.id.account_balance_goto);
		liftText = (TextView) findViewById(R.id.account_balance_bottom_lift);
		rightText = (TextView) findViewById(R.id.account_balance_bottom_right);

		webView = (WebView) findViewById(R.id.account_balance_webview);

		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(this);
		gotoText.setOnClickListener(this);
		liftText.setOnClickListener(this);
		rightText.setOnClickListener(this);

	
		// The page load is started here, before the JavaScript and zoom settings below are
		// applied.
		webView.loadUrl(buildPageUrl());
		
		titleText.setText("账户余额");
		backIconText.setOnClickListener(this);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);

		webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);// 可选 FAR、MEDIUM、CLOSE
	
		webView.getSettings().setBuiltInZoomControls(true);
		webView.requestFocus();
	}

	
	/**
	 * 加载可用余额
	 */
	private void loadBalance() {
		// Without a network only a short toast is shown; no dialog appears and no request thread
		// is started.
		if (ErrorMessages.isNetworkAvailable(this)) {
			MyApplication app = MyApplication.getInstance();

			// A missing token reads as an empty string, and the request is still built and sent
			// with it.
			String sessionToken = this.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN,
					"");

			SignBuilder signBuilder = new SignBuilder();
			ArrayList<String> paramterNamed = new ArrayList<String>();
			ArrayList<String> parameterValues = new ArrayList<String>();

			paramterNamed.add(Constants.KEY_TOKEN);
			String param1 = Constants.KEY_TOKEN + "=" + sessionToken;
			parameterValues.add(sessionToken);

			paramterNamed.add(Constants.KEY_APP_ID);
			String param2 = Constants.KEY_APP_ID + "=" + MyApplication.appId;
			parameterValues.add(MyApplication.appId);

			paramterNamed.add(Constants.KEY_SERVICE);
			String param3 = Constants.KEY_SERVICE + "=" + "accountBalance";
			parameterValues.add("accountBalance");

			paramterNamed.add(Constants.KEY_SIGN_ALGORITHM);
			String param4 = Constants.KEY_SIGN_ALGORITHM + "=" + app.signAlgorithm;
			parameterValues.add(app.signAlgorithm);

			// Only these four "name=value" strings are signed, in this order; the signature itself
			// is appended to the lists afterwards and is not part of what is signed.
			String[] signParams = { param1, param2, param3, param4 };

			String result = signBuilder.sign(signParams);

			paramterNamed.add(Constants.KEY_SIGN);
			parameterValues.add(result);

			if (loadingDialog == null) {
				LoadingHelper helper = new LoadingHelper();
				loadingDialog = helper.showLoading(this, "正在获取数据..");
			}

			// show() runs on every load, including when the dialog was created on an earlier call.
			loadingDialog.show();
	
			// The request runs off the main thread; results come back through the handler field
			// below.
			Thread thread = new Thread(new MapSearchTask(this, app, handler, paramterNamed, parameterValues));

			thread.start();

		} else {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Built once when the activity is constructed, holding a reference to this activity.
	 */
	private Handler handler = new AccountBalanceValueHandler(this);


	/**
	 * 组装请求URL
	 */
	private String buildPageUrl() {

		// Result has the form
		// WEB_PAGE_URL?token=..&appId=..&service=accountDesc&signAlgorithm=..&sign=.. using the
		// constant key names: each signed pair is followed by "&", then the sign pair closes the
		// string. The two name/value lists are filled but only encryParams and result end up in
		// the URL.
		StringBuffer sb = new StringBuffer();
		MyApplication app = MyApplication.getInstance();

		
		
		String sessionToken = this.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN,
				"");

		SignBuilder signBuilder = new SignBuilder();
		ArrayList<String> paramterNamed = new ArrayList<String>();
		ArrayList<String> parameterValues = new ArrayList<String>();

		paramterNamed.add(Constants.KEY_TOKEN);
		String param1 = Constants.KEY_TOKEN + "=" + sessionToken;
		parameterValues.add(sessionToken);

		paramterNamed.add(Constants.KEY_APP_ID);
		String param2 = Constants.KEY_APP_ID + "=" + MyApplication.appId;
		parameterValues.add(MyApplication.appId);

		paramterNamed.add(Constants.KEY_SERVICE);
		String param3 = Constants.KEY_SERVICE + "=" + "accountDesc";
		parameterValues.add("accountDesc");

		paramterNamed.add(Constants.KEY_SIGN_ALGORITHM);
		String param4 = Constants.KEY_SIGN_ALGORITHM + "=" + app.signAlgorithm;
		parameterValues.add(app.signAlgorithm);

		String[] encryParams = { param1, param2, param3, param4 };

		String result = signBuilder.sign(encryParams);

		paramterNamed.add(Constants.KEY_SIGN);

		sb.append(Constants.WEB_PAGE_URL + "?");
		for (int i = 0; i < encryParams.length; i++) {
			sb.append(encryParams[i]);
			sb.append("&");
		}

		sb.append(Constants.KEY_SIGN + "=" + result);

		return sb.toString();
	}

	/**
	 * 格式化金额
	 */
	String formatAmount(String amountStr) {

		// Null or empty input formats as "0.00"; "12.5" becomes "12.50". Text that is not a number
		// makes parseDouble throw NumberFormatException.
		double value = 0.00;

		if (!TextUtils.isEmpty(amountStr)) {
			value = Double.parseDouble(amountStr);
		}

		DecimalFormat format = new DecimalFormat("0.00");

		return format.format(value);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.actionbar_side_left_iconfont:
			finish();

			break;
		case R.id.account_balance_goto:
			CrashRecordActivity.start(this);
			break;
		case R.id.account_balance_bottom_lift:

			/** 判断是否认证 */
			if (TextUtils.equals(getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(
					Constants.KEY_REAL_NAME_STATUS, "0"), "0")) {
				NewRealAct.start(this);
				showToast("请先实名认证");
				break;
			}
			/** 判断是否设置交易密码 */
			if (TextUtils.equals(getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(
					Constants.KEY_PAY_PASSWORD_SET, "0"), "0")) {
				Intent intent = new Intent(this, ForgetPasswordAct.class);
				this.startActivity(intent);
				showToast("请先设置交易密码");
				break;

			}
			/** 判断是否绑定银行卡 */
			if (TextUtils.equals(UserPrefs.getNickname(), "0")) {
				MyAddYiBankAct.start(this);
				showToast("请先绑定一张银行卡");

				break;
			}
			MyBalanceWithdrawCash.start(this);
			break;
		case R.id.account_balance_bottom_right:
			MyAccountBalanceListActivity.start(this);
			break;
		default:
			break;
		}
	}

	/**
	 * One Toast with a custom layout is kept. The first call inflates the layout and sets the
	 * text; later calls only change the text and show it again.
	 */
	void showToast(String str) {
		if (toast == null) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View toastView = inflater.inflate(R.layout.toast, null);
			TextView toastTxt = (TextView) toastView.findViewById(R.id.toast_txt);
			toastTxt.setText(str);
			toast.setView(toastView);
			toast.show();
		} else {
			TextView toastTxt = (TextView) toast.getView().findViewById(R.id.toast_txt);
			toastTxt.setText(str);
			toast.show();
		}
	}
}
