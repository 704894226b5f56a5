/*
 * Runs a two-request flow on the screen. onCreate reads the stored OAuth token and the bankId,
 * account, reachTime and bankName extras, then builds the title bar and views with their
 * listeners. requestVerifyCode sends a signed request for bankId through HashMapMergeTask, and
 * confirmSign later sends tradeNo and verifyCode through HashMapQueryTaskC. Both run on background
 * threads, report to the one SignResultHandler and show a loading dialog while they work.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapMergeTask;
import com.rd.tbjf.tools.task.HashMapQueryTaskC;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;

public class SignAct extends KeyPatternActivity {
	private MyApplication app;
	/**
	 * Shared by both requests; each sign call receives only that request's "name=value" strings.
	 */
	SignBuilder signer = new SignBuilder();
	/**
	 * Holds the dialog of the most recent request; each request replaces it with a new one.
	 */
	LoadingDialog progressDialog = null;
	
	EditText verifyEdit;
	Button verifyButton;
	private Button successButton;
	private TextView bankNameText;
	/**
	 * Package-visible and never assigned in this class; confirmSign sends whatever both hold when
	 * it runs, and a null value becomes the text "null" in the signed strings.
	 */
	String verifyCode;
	String tradeNo;
	
	private LoadingHelper dialogFactory;
	private SignResultHandler signHandler;
	private String token;
	
	/**
	 * Rebuilt by resetParams at the start of each request and handed to that request's task as
	 * index-aligned name/value pairs.
	 */
	private ArrayList<String> paramNames = null;
	private ArrayList<String> paramValues = null;
	/**
	 * Extras from the launching Intent, null when missing; initViews needs account to be present
	 * and at least four characters long.
	 */
	private String bankId;
	private String account;
	private String reachTime;
	private String bankName;
	
	private Typeface iconTypeface;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sign);
		
		dialogFactory = new LoadingHelper();
		app = (MyApplication) getApplication();
		// One handler receives the results of both background tasks.
		signHandler = new SignResultHandler(SignAct.this);
		
		SharedPreferences loginPref = getSharedPreferences(Constants.LOGIN_PREFS, Context.MODE_PRIVATE);
		token = loginPref.getString(Constants.KEY_OAUTH_TOKEN, "");
		
		Intent intent = getIntent();
		bankId = intent.getStringExtra("bankId");
		account = intent.getStringExtra("account");
		reachTime = intent.getStringExtra("reachTime");
		bankName = intent.getStringExtra("bankName");
		
		initTitleBar();
		initViews();
	}

	private void initTitleBar(){
		iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
		
        TextView iconfontImageView = (TextView)findViewById(R.id.actionbar_side_left_iconfont);
        iconfontImageView.setVisibility(View.VISIBLE);
        iconfontImageView.setTypeface(iconTypeface);
        iconfontImageView.setTextSize(25);
        iconfontImageView.setOnClickListener(new SignCloseListener(this));
		
		TextView textView = (TextView)findViewById(R.id.actionbar_side_left);
		textView.setVisibility(View.VISIBLE);
		textView.setText(R.string.main_tab_text_result);
		textView.setOnClickListener(new SignBackListener(this));
		
		TextView rightTxt = (TextView)findViewById(R.id.actionbar_side_name);
		rightTxt.setVisibility(View.VISIBLE);
		rightTxt.setText("");
		
		LinearLayout rightLayout = (LinearLayout)findViewById(R.id.actionbar_side_right_linear);
		rightLayout.setVisibility(View.GONE);
		
		TextView rightPage = (TextView) findViewById(R.id.actionbar_side_right_text);
		rightPage.setVisibility(View.GONE);

	}
	
	private void initViews(){
		verifyEdit = (EditText) findViewById(R.id.sign_verify_edit);
		verifyButton = (Button) findViewById(R.id.sign_verify_btn);
		successButton = (Button) findViewById(R.id.sign_secces_btn);
		bankNameText = (TextView) findViewById(R.id.bank_name);
		// Shows the bank name followed by the last four characters of account: for "12345678",
		// substring(4, 8) gives "5678". An account shorter than four characters throws
		// StringIndexOutOfBoundsException, a null one NullPointerException, and a null bankName
		// prints as "null".
		bankNameText.setText(bankName + "" + account.substring(account.length()-4, account.length()));
		verifyButton.setOnClickListener(new SignSubmitListener(this));
		successButton.setOnClickListener(new SignCodeClickListener(this));
		
		findViewById(R.id.commit_btn).setOnClickListener(new SignFinishListener(this));
	}

	/**
	 * Without a connection it only shows a toast, with no dialog and no request. Otherwise it
	 * builds index-aligned name and value lists, signs the same five pairs as "name=value"
	 * strings, and adds sign as a sixth entry. It then shows the progress dialog and starts
	 * HashMapMergeTask on a new thread, so the dialog is up before the task can report.
	 */
	final void requestVerifyCode(){
		if(ErrorMessages.isNetworkConnected(this)){
			resetParams();
			paramNames.add("bankId"); paramValues.add(bankId);
			paramNames.add("oauthToken"); paramValues.add(token);
			paramNames.add(Constants.PARAM_APP_ID); paramValues.add(MyApplication.appId);
			paramNames.add(Constants.PARAM_SERVICE); paramValues.add(Constants.SERVICE_SIGN_VERIFY_CODE);
			paramNames.add(Constants.PARAM_SIGN_ALGORITHM); paramValues.add(app.signAlgorithm);
			
			// Must list the same pairs in the same order as the lists above; changing one without
			// the other makes the signature cover different values than the request carries.
			String[] params = {
					"bankId=" + bankId,
					"oauthToken=" + token,
					Constants.PARAM_APP_ID + "=" + MyApplication.appId,
					Constants.PARAM_SERVICE + "=" + Constants.SERVICE_SIGN_VERIFY_CODE,
					Constants.PARAM_SIGN_ALGORITHM + "=" + app.signAlgorithm
			};
			
			String sign = signer.sign(params);
			// Added after signing, so sign is not part of its own input.
			paramNames.add(Constants.PARAM_SIGN); paramValues.add(sign);
			
			progressDialog = dialogFactory.showLoading(SignAct.this, "正在获取验证码..");
			progressDialog.show();
			
			// A new thread is started for each call and given the lists just built; its result
			// arrives through signHandler.
			Thread thread = new Thread(new HashMapMergeTask(SignAct.this, app,
					signHandler, paramNames, paramValues));
			thread.start();
		}else{
			showToast("");
		}
	}
	
	/**
	 * Same steps as requestVerifyCode, but it sends tradeNo, verifyCode and oauthToken with the
	 * confirm service name and uses HashMapQueryTaskC as the worker. Six pairs are signed, and
	 * sign becomes the seventh entry.
	 */
	final void confirmSign(){
		if(ErrorMessages.isNetworkConnected(this)){
			resetParams();
			paramNames.add("tradeNo"); paramValues.add(tradeNo);
			paramNames.add("verifyCode"); paramValues.add(verifyCode);
			paramNames.add("oauthToken"); paramValues.add(token);
			paramNames.add(Constants.PARAM_APP_ID); paramValues.add(MyApplication.appId);
			paramNames.add(Constants.PARAM_SERVICE); paramValues.add(Constants.SERVICE_SIGN_CONFIRM);
			paramNames.add(Constants.PARAM_SIGN_ALGORITHM); paramValues.add(app.signAlgorithm);
			
			String[] params = {
					"tradeNo=" + tradeNo, "verifyCode=" + verifyCode,
					"oauthToken=" + token,
					Constants.PARAM_APP_ID + "=" + MyApplication.appId,
					Constants.PARAM_SERVICE + "=" + Constants.SERVICE_SIGN_CONFIRM,
					Constants.PARAM_SIGN_ALGORITHM + "=" + app.signAlgorithm
			};
			
			String sign = signer.sign(params);
			paramNames.add(Constants.PARAM_SIGN); paramValues.add(sign);
			
			progressDialog = dialogFactory.showLoading(SignAct.this, "正在签约验证..");
			progressDialog.show();
			
			Thread thread = new Thread(new HashMapQueryTaskC(SignAct.this, app,
					signHandler, paramNames, paramValues));
			thread.start();
		}else{
			showToast("");
		}
	}
	
	/**
	 * Gives each request a new pair of empty lists, so a task that received the previous lists
	 * does not see the next request's additions.
	 */
	private void resetParams() {
		paramNames = null;
		paramValues = null;

		paramNames = new ArrayList<String>();
		paramValues = new ArrayList<String>();
		System.gc();
	}
	
	// ----------------------- Toast 显示消息
	private Toast toast;

	/**
	 * The first call creates the toast, inflates the custom layout and sets its text; later calls
	 * reuse that toast, changing only the text in its toast_txt view before showing it again.
	 * Toast creation needs a thread with a Looper, normally the UI thread.
	 */
	final void showToast(String text) {
		if (toast == null) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View toastView = inflater.inflate(R.layout.toast, null);
			TextView txtView = (TextView) toastView.findViewById(R.id.toast_txt);
			txtView.setText(text);

			toast.setView(toastView);
			toast.show();
		} else {
			TextView txtView = (TextView) toast.getView().findViewById(R.id.toast_txt);
			txtView.setText(text);
			toast.show();
		}
	}
}
