/*
 * Moves money out of the wallet into the account balance. onCreate reads the wallet balance passed
 * through start() and the session token, then sends a signed "goBmOut" query through
 * MapSearchTask2. On confirm, validateAndSubmit checks the amount and password, then
 * submitWithdraw sends a signed "bmOut" request through MapQueryTaskE. queryOrderResult sends
 * "bmOutResult" for an order number through MapRefreshTask. All three requests report to the same
 * resultHandler, and showSuccess or showFailure swaps the form for a result panel.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.app.my.ForgetPasswordAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.MapQueryTaskE;
import com.rd.tbjf.tools.task.MapRefreshTask;
import com.rd.tbjf.tools.task.MapSearchTask2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimerTask;

public class BaoBaoOutActivity extends Activity implements
		View.OnClickListener {
	
	private TextView failBaobaoMoneyText;
	private TextView failBalanceMoneyText;
	private TextView successBaobaoMoneyText;
	private TextView successBalanceMoneyText;
	private RelativeLayout failLayout;
	private RelativeLayout formLayout; // 转出表单
	private RelativeLayout successLayout;
	
	/**
	 * Cap for the amount that can be entered, parsed once from the start extra; 0 when the extra
	 * is missing or empty.
	 */
	private double baobaoBalance; 
	private TextView topIntroText; 	
	private EditText moneyEdit; // 要转出的金额
	private EditText passwordEdit; // 交易密码
	private Button sureButton; // 确认转出
	private TextView passwordRightText; // 忘记密码
	private Toast toast;
	private String sessionToken;
	
	/**
	 * Public, non-final intent extra key; start() stores the balance under it as a string, not a
	 * number.
	 */
	public static String balanceExtraKey = "baobaoBalance";
	
	public static void start(Context context, String balance){
		Intent intent = new Intent(context, BaoBaoOutActivity.class);
		intent.putExtra(balanceExtraKey,  balance);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.act_baobao_out);
		
		String baobaoBalanceStr = getIntent().getStringExtra(balanceExtraKey);
		if(!TextUtils.isEmpty(baobaoBalanceStr)){
			// A non-empty extra that is not a number makes parseDouble throw
			// NumberFormatException.
			baobaoBalance = Double.parseDouble(baobaoBalanceStr);
		}
		else{
			baobaoBalance = 0;
		}
		initViews();
		SharedPreferences sp = getSharedPreferences(Constants.PREFS_NAME,
				Context.MODE_PRIVATE);
		// Must stay before queryBalance(), which reads this field; otherwise the first request
		// would carry a null token.
		sessionToken = sp.getString(Constants.KEY_TOKEN, "");

		TextView titletext = (TextView) findViewById(R.id.actionbar_side_name);
		titletext.setText("恒信钱包转出");
		queryBalance();
	}
	private void initViews(){
		formLayout = (RelativeLayout)findViewById(R.id.baobao_out_lay);
		failLayout= (RelativeLayout)findViewById(R.id.baobao_out_fail_lay);
		successLayout = (RelativeLayout)findViewById(R.id.baobao_out_success_lay);
		failBaobaoMoneyText = (TextView)findViewById(R.id.baobao_out_fail_baobao_money);
		successBaobaoMoneyText= (TextView)findViewById(R.id.baobao_out_success_baobao_money);
		successBalanceMoneyText= (TextView)findViewById(R.id.baobao_out_success_balance_money);
		failBalanceMoneyText = (TextView)findViewById(R.id.baobao_out_fail_balance_money);
		topIntroText =(TextView)findViewById(R.id.baobao_out_top_intro);
		moneyEdit = (EditText) findViewById(R.id.baobao_out_input_money_edit);
		passwordEdit = (EditText) findViewById(R.id.baobao_out_input_password_edit);
		sureButton  = (Button) findViewById(R.id.baobao_out_bottom_sure_btn);
		passwordRightText = (TextView) findViewById(R.id.baobao_out_input_password_right);
		findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);
		TextView iconback = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		iconback.setVisibility(View.VISIBLE);
		Typeface iconfont = Typeface.createFromAsset(getAssets(),
				"iconfont.ttf");

		iconback.setTypeface(iconfont);
		iconback.setTextSize(25f);
		iconback.setOnClickListener(this);
		findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);
		findViewById(R.id.baobao_out_success_konw_btn).setOnClickListener(this);
		findViewById(R.id.balance_withdraw_fail_konw_btn).setOnClickListener(this);
		sureButton.setOnClickListener(this);
		passwordRightText.setOnClickListener(this);
		
	}
	
	
	/**
	 * 查询面板数据
	 */
	private void queryBalance() {
		// Without a network only a toast is shown and no request or dialog is started.
		if (ErrorMessages.isNetworkAvailable(BaoBaoOutActivity.this)) {
			MyApplication app = MyApplication.getInstance();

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
			// Unlike submitWithdraw and queryOrderResult, this request signs only the four common
			// pairs.
			String param3 = Constants.KEY_SERVICE + "=" + "goBmOut";
			parameterValues.add("goBmOut");

			paramterNamed.add(Constants.KEY_SIGN_ALGORITHM);
			String param4 = Constants.KEY_SIGN_ALGORITHM + "=" + app.signAlgorithm;
			parameterValues.add(app.signAlgorithm);

			String[] signParams = { param1, param2, param3, param4 };

			String result = signBuilder.sign(signParams);

			paramterNamed.add(Constants.KEY_SIGN);
			parameterValues.add(result);

			// Creates a new dialog on every call and replaces the field, while showLoading reuses
			// whatever dialog the field holds.
			loadingDialog = new LoadingHelper().showLoading(this, "正在验证信息..");
			loadingDialog.show();

			Thread thread = new Thread(new MapSearchTask2(
					BaoBaoOutActivity.this, app, resultHandler,
					paramterNamed, parameterValues));

			thread.start();

		} else {
			Toast.makeText(BaoBaoOutActivity.this, "请检查网络连接是否正常",
					Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * 填充数据
	 * @param data
	 */
	void showSuccess(Map<String,String> data){
		// Hides the form and failure panels. A key missing from the map is printed as "null" by
		// the string concatenation.
		failLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.GONE);
		successLayout.setVisibility(View.VISIBLE);
		String baobaoLeft = data.get(Constants.KEY_BAOBAO_BALANCE);
		String balanceLeft= data.get(Constants.KEY_ACCOUNT_BALANCE); 
		successBaobaoMoneyText.setText("恒信钱包剩余："+baobaoLeft+"元");
		successBalanceMoneyText.setText("账户最新余额："+balanceLeft+"元");
	}
	
	void showFailure(Map<String,String> data){
		// Same panel swap as showSuccess but showing the failure layout; the wallet line here has
		// no "元" suffix.
		failLayout.setVisibility(View.VISIBLE);
		formLayout.setVisibility(View.GONE);
		successLayout.setVisibility(View.GONE);
		String baobaoLeft = data.get(Constants.KEY_BAOBAO_BALANCE);
		String balanceLeft = data.get(Constants.KEY_ACCOUNT_BALANCE); 
		failBaobaoMoneyText.setText("恒信钱包剩余："+baobaoLeft);
		failBalanceMoneyText.setText("账户最新余额："+balanceLeft+"元");
	}
	

	/**
	 * 转出提交
	 * 
	 * @param money
	 */
	private void submitWithdraw(String money, String password) {
		if (ErrorMessages.isNetworkAvailable(this)) {
			MyApplication app = MyApplication.getInstance();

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
			String param3 = Constants.KEY_SERVICE + "=" + "bmOut";
			parameterValues.add("bmOut");

			paramterNamed.add(Constants.KEY_SIGN_ALGORITHM);
			String param4 = Constants.KEY_SIGN_ALGORITHM + "=" + app.signAlgorithm;
			parameterValues.add(app.signAlgorithm);

			// The amount is sent as the trimmed text from the input field, not as the parsed
			// double.
			paramterNamed.add("outMoney");
			String param5 = "outMoney=" + money;
			parameterValues.add(money);

			paramterNamed.add("payPassword");
			String param6 = "payPassword=" + password;
			parameterValues.add(password);

			paramterNamed.add("systemType");
			String param7 = "systemType=" + Constants.SYSTEM_TYPE;
			parameterValues.add(Constants.SYSTEM_TYPE);

			// The signing order differs from the list order. Here it is token, outMoney,
			// payPassword, systemType, appId, service, algorithm, while the name and value lists
			// hold the four common pairs first.
			String[] signParams = { param1, param5, param6, param7, param2,
					param3, param4 };

			String result = signBuilder.sign(signParams);

			paramterNamed.add(Constants.KEY_SIGN);
			parameterValues.add(result);

			// Reuses the dialog created by queryBalance if there is one, and shows it only when it
			// is not already visible.
			showLoading();
			Thread thread = new Thread(new MapQueryTaskE(this, app, resultHandler,
					paramterNamed, parameterValues));

			thread.start();

		} else {
			Toast.makeText(BaoBaoOutActivity.this, "请检查网络连接是否正常",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Shared by queryBalance, which replaces it, showLoading, which creates it lazily, and
	 * dismissLoading.
	 */
	LoadingDialog loadingDialog = null;

	private void showLoading() {
		if (loadingDialog == null) {
			LoadingHelper helper = new LoadingHelper();
			loadingDialog = helper.showLoading(this, "正在验证信息..");
		}

		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * Does nothing when no dialog exists or it is hidden; cancels the dialog rather than
	 * dismissing it.
	 */
	final void dismissLoading() {

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	/**
	 * One handler for the query, submit and order-result requests.
	 */
	private Handler resultHandler = new ResultMessageHandler(this);

	/**
	 * Starts at 3 and is not read by this class's own methods.
	 */
	int retryCount = 3;

	/**
	 * Built once per activity instance with a reference to it; this class does not schedule it
	 * itself.
	 */
	TimerTask countdownTask = new BaoBaoRefreshTask(this);

	Handler timeoutHandler = new BaoBaoOutHandler(this);


	void queryOrderResult(String orderNo) {
		if (ErrorMessages.isNetworkAvailable(this)) {
			MyApplication app = MyApplication.getInstance();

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
			String param3 = Constants.KEY_SERVICE + "=" + "bmOutResult";
			parameterValues.add("bmOutResult");

			paramterNamed.add(Constants.KEY_SIGN_ALGORITHM);
			String param4 = Constants.KEY_SIGN_ALGORITHM + "=" + app.signAlgorithm;
			parameterValues.add(app.signAlgorithm);

			paramterNamed.add("orderNo");
			String param5 = "orderNo=" + orderNo;
			parameterValues.add(orderNo);

			// Signing order is token, orderNo, appId, service, algorithm; orderNo is added to the
			// lists after the four common pairs.
			String[] signParams = { param1, param5, param2, param3, param4 };

			String result = signBuilder.sign(signParams);

			paramterNamed.add(Constants.KEY_SIGN);
			parameterValues.add(result);

			showLoading();

			Thread thread = new Thread(new MapRefreshTask(this, app,
					resultHandler, paramterNamed, parameterValues));

			thread.start();

		} else {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}

	}

	
	final void updateTopIntro(String extraText, String baobaoBalanceStr){

		// This local shadows the field, and this.baobaoBalance serves as the upper bound. With a
		// field value of 100, an input of "250" shows as 100.00, and an empty input shows as 0.00.
		double baobaoBalance  = 0;
		if(!TextUtils.isEmpty(baobaoBalanceStr)){
			baobaoBalance = Double.parseDouble(baobaoBalanceStr);
		}
		if(baobaoBalance > this.baobaoBalance){
			baobaoBalance = this.baobaoBalance;
		}
		DecimalFormat format = new DecimalFormat("0.00");
		
		String formated = format.format(baobaoBalance);
		// The formatted amount fills the string resource, and Html.fromHtml renders its markup in
		// the intro text.
		String html = this.getString(R.string.baobao_out_top_intro_format, formated); 
		topIntroText.setText( Html.fromHtml(html));
	}
	
	@Override
	public void onClick(View v) {
		// Back, the success button and the failure button all just close this screen.
		switch(v.getId()){
		case R.id.actionbar_side_left_iconfont:
			finish();
			break;
		case R.id.baobao_out_success_konw_btn:
			finish();
			break;
			
		case R.id.baobao_out_bottom_sure_btn:
			validateAndSubmit();
			break;
		case R.id.baobao_out_input_password_right:
			startActivity(new Intent(this, ForgetPasswordAct.class));
			break;
		case R.id.balance_withdraw_fail_konw_btn:
			finish();
			break;
		}
		
	}
	/**
	 * dailyLimit, reserveAmount and extraText are not assigned by this class's own methods, so
	 * dailyLimit keeps its initial 0.0 unless other code sets it.
	 */
	double reserveAmount;
	double dailyLimit ;
	String extraText;
	
	private void validateAndSubmit() {
		// Both inputs are trimmed, so text made only of spaces counts as empty.
		String money = moneyEdit.getText().toString().trim();
		
		String password = passwordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(money)) {
			
			showToast("金额不能为空");
			
			return;
		}

		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
			return;
		}

		// Non-numeric text such as a lone "." gets the same message as an amount of 0 or less.
		double value;
		try {
			value = Double.parseDouble(money);
		} catch (NumberFormatException e) {
			value = 0;
		}
		// Catches "0", "-5" and unparsable text such as "abc", which is parsed as 0 above.
		if (value <= 0) {
			showToast("请输入正确的金额");
			return;
		}

		if (TextUtils.isEmpty(money)) {
			showToast("金额不能为空");
			return;
		}

		// The daily limit is checked before the wallet balance. With a limit of 500, a balance of
		// 300 and an amount of 400, the limit check passes and the balance check rejects it.
		if (value > this.dailyLimit) {

			showToast("额度超出了今日可提额度");
			return;

		}

		if( value > this.baobaoBalance){
			showToast("转出金额不能大于当前恒信钱包余额");
			return;
		}
		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
			return;
		}

		// Passes the trimmed text rather than the parsed value, so "010" is sent as "010".
		submitWithdraw(money, password);

	}

	/**
	 * Keeps one custom-layout Toast: the first call inflates it, and later calls just replace the
	 * text and show it again.
	 */
	void showToast(String str) {
		if (toast == null) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View toastView = inflater.inflate(R.layout.toast, null);
			TextView toastTxt = (TextView) toastView
					.findViewById(R.id.toast_txt);
			toastTxt.setText(str);
			toast.setView(toastView);
			toast.show();
		} else {
			TextView toastTxt = (TextView) toast.getView().findViewById(
					R.id.toast_txt);
			toastTxt.setText(str);
			toast.show();
		}
	}
}
