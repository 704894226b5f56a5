/*
 * Lists the signed-in user's ongoing tenders in a pull-to-refresh list, page by page, with capital
 * and interest totals above the list. onCreate reads the title from the intent extra and the token
 * from shared preferences, then initViews wires the list and calls loadData. loadData builds
 * parallel name and value lists, signs them and runs a StringFetchTask on a new thread that
 * reports to the handler. parseResponse sets the totals and either shows the empty layout or
 * appends rows to items, the list the adapter was built with. Package-private fields such as
 * currentPage, items, adapter and listView are reachable from the helper classes in the same
 * package.
 */
package com.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.StringFetchTask;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyuseMoneyAct extends KeyPatternActivity{
	private LoadingHelper model;
	private MyApplication myApp;
	private MyuseMoneyHandler handler;
	private TextView titleView;
	private TextView capitalView;
	private TextView interestView;
	private LinearLayout contentLayout;
	private LinearLayout emptyLayout;
	PullToRefreshListView listView;
	UseMoneyAdapter adapter;
	Context context;
	private Toast toast;
	private ArrayList<String> paramNames = null;
	private ArrayList<String> paramValues = null;
	LoadingDialog apiHelper = null;
	SignBuilder signer = new SignBuilder();
	/**
	 * pageSize is sent under the name "pernum". It and currentPage (starting at 1) go into both
	 * the request parameters and the signed strings.
	 */
	private int pageSize=12;
	int currentPage=1; 
	/**
	 * This is the list object passed to UseMoneyAdapter in initViews. parseResponse only appends
	 * to it, and nothing in this class clears it.
	 */
	List<Map<String,String>> items= new ArrayList<Map<String,String>>();
	private String useMoneyType;
	String token;
	@Override
	public void onResume() {
		super.onResume();
		// The onPageStart/onResume calls here are paired with onPageEnd/onPause in onPause for
		// Umeng page tracking.
		MobclickAgent.onPageStart("");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhome_usemoney);
		model = new LoadingHelper();
		myApp = (MyApplication) getApplication();
		handler = new MyuseMoneyHandler(this);
		context = MyuseMoneyAct.this;
		Intent intent = getIntent();
		// If the "useMoney" extra is absent, this is null and the title view gets null text.
		useMoneyType = intent.getStringExtra("useMoney");
		SharedPreferences preferences = getSharedPreferences(Constants.PREFS_NAME, Activity.MODE_PRIVATE);
		// Falls back to an empty string when no token is stored. The request is still sent with
		// that value.
		token = preferences.getString(Constants.TOKEN, "");
		initTitleBar();
		initViews();
	}
	// 初始化标题栏
	private void initTitleBar() {
		TextView back = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		back.setVisibility(View.VISIBLE);
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
		back.setTypeface(typeFace);
		back.setTextSize(25);
		back.setOnClickListener(new MyuseMoneyBackListener(this));

		TextView close = (TextView) findViewById(R.id.actionbar_side_left);
		close.setVisibility(View.VISIBLE);
		close.setText(R.string.main_tab_text_result);
		close.setOnClickListener(new MyuseMoneyCloseListener(this));
		
		TextView title = (TextView) findViewById(R.id.actionbar_side_name);
		title.setVisibility(View.VISIBLE);
		title.setText("");
		
		titleView = (TextView) findViewById(R.id.actionbar_side_usemoney);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(useMoneyType);
		
	}
	
	public void initViews() {
		capitalView = (TextView) findViewById(R.id.myusemoney_allCapital);
		interestView = (TextView) findViewById(R.id.myusemoney_allinterest);
		contentLayout= (LinearLayout) findViewById(R.id.my_usemoney_linear);
		emptyLayout= (LinearLayout) findViewById(R.id.no_note);
		listView= (PullToRefreshListView) findViewById(R.id.my_usemoney_list);
		// Mode.BOTH enables both pull-down and pull-up refresh gestures.
		listView.setMode(Mode.BOTH);
		adapter =new UseMoneyAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyuseMoneyItemClickListener(this));
		listView.setOnRefreshListener(new MyuseMoneyRefreshListener(this));
		// The first load runs last, so every view it touches is already bound when the response is
		// handled.
		loadData();
	}
	/**
	 * "0.00" always gives two decimals with no grouping, so 1234.5 becomes "1234.50".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");
	final void loadData() {
		if (ErrorMessages.isNetworkAvailable(MyuseMoneyAct.this)) {
			// Fresh lists on each call keep parameters from an earlier request from piling up in
			// this one.
			resetParams();
			paramNames.add(Constants.TOKEN);
			paramValues.add(token);
			paramNames.add("pernum");
			paramValues.add(pageSize+"");
			paramNames.add("currentPage");
			paramValues.add(currentPage+"");
			paramNames.add(Constants.APP_ID);
			paramValues.add(MyApplication.appId);
			paramNames.add(Constants.SERVICE);
			paramValues.add("myTenderDoing");
			paramNames.add(Constants.REQUEST_SIGN);
			paramValues.add(myApp.signAlgorithm);
			// Holds the same six key=value pairs in the same order as the parameters, without the
			// sign itself. With pageSize 12 and currentPage 1 it includes "pernum=12" and
			// "currentPage=1". Any parameter change must be made in both places.
			String[] signValue={Constants.TOKEN+"="+token,"pernum="+pageSize,"currentPage="+currentPage,Constants.APP_ID+"="+MyApplication.appId,Constants.SERVICE+"=myTenderDoing",Constants.REQUEST_SIGN+"="+myApp.signAlgorithm};  
			String sign = signer.sign(signValue);  
			paramNames.add(Constants.SIGN);
	        paramValues.add(sign);
			// The fetch runs off the UI thread, and its outcome comes back through the handler.
			new Thread(new StringFetchTask(this, myApp, handler, paramNames, paramValues)).start();
		} else {
			Toast.makeText(MyuseMoneyAct.this, "", Toast.LENGTH_SHORT)
					.show();
		}

	}
	
	final void parseResponse(String respStr) {
		try {
			JSONObject response = new JSONObject(respStr);
			String resultCode = ErrorMessages.getJsonString(response, "resultCode");
			if (resultCode.equals("1")) {
				JSONObject resultData= new JSONObject(ErrorMessages.getJsonString(response, "resultData"));
				JSONArray array=resultData.getJSONArray("list");
				String allCapital=ErrorMessages.getJsonString(resultData,"allCapital");
				String allinterest=ErrorMessages.getJsonString(resultData, "allinterest");
				capitalView.setText(moneyFormat.format(Double.parseDouble(allCapital)));
				interestView.setText(moneyFormat.format(Double.parseDouble(allinterest)));
				// The empty view appears only when this page is empty and nothing is loaded yet.
				// An empty later page leaves the rows already shown in place.
				if (array.length()==0&&items.size()==0) {
					emptyLayout.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.GONE);
					return;
				}else {
					// Each record is copied into a map of seven string fields keyed by the
					// Constants names, then appended after the rows from earlier pages.
					for (int i=0;i<array.length();i++) {
						JSONObject jsonObject = array.getJSONObject(i);
						Map<String, String> map = new HashMap<String, String>();
						map.put(Constants.TENDER_ID, ErrorMessages.getJsonString(jsonObject, Constants.TENDER_ID));
						map.put(Constants.TENDER_MONEY, ErrorMessages.getJsonString(jsonObject, Constants.TENDER_MONEY));
						map.put(Constants.EXPECTED_AMOUNT, ErrorMessages.getJsonString(jsonObject, Constants.EXPECTED_AMOUNT));
						map.put(Constants.TENDER_TIME, ErrorMessages.getJsonString(jsonObject, Constants.TENDER_TIME));
						map.put(Constants.PRODUCT_NAME, ErrorMessages.getJsonString(jsonObject, Constants.PRODUCT_NAME));
						map.put(Constants.PRODUCT_TERM, ErrorMessages.getJsonString(jsonObject, Constants.PRODUCT_TERM));
						map.put(Constants.REPAY_TIME, ErrorMessages.getJsonString(jsonObject, Constants.REPAY_TIME));
						items.add(map);
					}
				}
			}else {
				// The server's errorCode is turned into a message by ErrorMessages before it is
				// shown.
				showToast(ErrorMessages.getErrorMessage(ErrorMessages.getJsonString(response, "errorCode")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Reached when the body is not valid JSON or resultData has no "list" array.
			showToast("连接服务器异常");
		}

	}
	
	private void resetParams() {
		paramNames = null;
		paramValues = null;
		paramNames = new ArrayList<String>();
		paramValues = new ArrayList<String>();
		System.gc();
	}
	
	final void showToast(final String message) {
		// One Toast is built on first use and kept. Later calls only replace the text in its
		// inflated view and show it again.
		if (null == toast) {
			toast = new Toast(MyuseMoneyAct.this);
			toast.setDuration(Toast.LENGTH_SHORT);
			View localView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.toast, null);
			((TextView) localView.findViewById(R.id.toast_txt)).setText(message);
			toast.setView(localView);
			toast.show();
		} else {
			((TextView) toast.getView().findViewById(R.id.toast_txt)).setText(message);
			toast.show();
		}

	}
}
