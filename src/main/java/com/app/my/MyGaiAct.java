/*
 * Shows the signed-in user's funds screen: it binds the layout's views and click listeners, then
 * fetches account data on a background thread. Each listener and request task gets this activity,
 * and results come back through requestLoader. The three server requests share requestKeys and
 * requestValues. Each request refills them with key/value pairs and appends a signature computed
 * over "key=value" strings of the same parameters. togglePopup opens and closes the use-money
 * panel and disables the five record rows while it is open; onPause closes it without animation.
 * onRestart re-reads the safe flag and refreshes the account when a user id is present.
 */
package com.app.my;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rd.app.R;
import com.rd.app.WebViewAct;
import com.rd.tbjf.custom.KeyBackStopActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.FireAndForgetTask;
import com.rd.tbjf.tools.task.ListQueryTaskC;
import com.rd.tbjf.tools.task.MapQueryTaskD;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 我的资金
 *
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class MyGaiAct extends KeyBackStopActivity{
	private TextView titleText;
	TextView useMoneyText,dayMoneyText,countMoneyText,redpacketCount,tenderAccount,tenderTime,repayAccount;
	TextView repayTime,accountBalanceText,redpacketTotal;
	RelativeLayout useMoneyBtn;
	private RelativeLayout bankBtn,managementBtn,redpacketsBtn,tenderBtn,repayBtn;
	PullToRefreshScrollView refreshScroll;
	private LinearLayout alphaLayout;
	/**
	 * True while the use-money panel is shown. togglePopup sets it only when useMoneyPopup is
	 * non-null, and onPause clears it.
	 */
	private boolean popupShown;
	private boolean firstLoad = true;
	String babyFlag,userId,lastStatus,userToken,userName="",noticeId,interestText;
	Dialog progressDialog = null,dialog;
	//动画
	RelativeLayout useMoneyPopup;
	private RelativeLayout financeBtn;
	ImageView safeImage,redpackageImage;
	private ImageView enterArrow;
	
	//理财数据
	MyApplication myApp;
	double totalAmount,yesterdayAmount;
	private RelativeLayout treasureBtn;
	private TextView treasureBabyBtn,treasureTitle;
	TextView babyHolding,babyTotalEarned,fixedHolding,fixedPendingIncome;
	private LinearLayout treasureLayout;
	Context context;
	int pageState;
	//网络加载
	private LoadingHelper sessionHelper; 
    /**
     * Passed to every request task started here, so responses from all three request kinds arrive
     * through this one handler.
     */
    private UserInfoHandler requestLoader; 
    /**
     * Parallel lists: the key at index i pairs with the value at index i. resetRequestLists
     * replaces both before each request is built.
     */
    private ArrayList<String> requestKeys = null;
	private ArrayList<String> requestValues = null;
	LoadingDialog dataUtil=null;
	/**
	 * Shared signer used by the request methods; buildYesterdayInterestUrl creates its own.
	 */
	SignBuilder requestSigner=new SignBuilder();
	
	   @Override
	    public void onResume() {
	        super.onResume();
	        MobclickAgent.onPageStart("我的通宝");
	        MobclickAgent.onResume(this);
	        
	    }
	   @Override
	    public void onPause() {
	        super.onPause();
	        MobclickAgent.onPageEnd("我的通宝");
	        MobclickAgent.onPause(this);
	        enterArrow.setImageResource(R.drawable.enter2_down);
	    	if (popupShown) {
				popupShown = false;
				useMoneyPopup.setVisibility(View.GONE);
			}
			bankBtn.setClickable(true);
			managementBtn.setClickable(true);
			redpacketsBtn.setClickable(true);
			tenderBtn.setClickable(true);
			repayBtn.setClickable(true);
	    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhome_gai);
		sessionHelper = new LoadingHelper();
        myApp=(MyApplication) getApplication();
        requestLoader=new UserInfoHandler(this);
        context=this;
        SharedPreferences shp = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    	safeFlag = shp.getString(Constants.KEY_SAFE_FLAG, "");
    	//检查登录
    	if(UserPrefs.getUserId().equals("")||UserPrefs.getUserId()==null){
    		Intent intent = new Intent(this, LoginGaiAct.class);
			startActivity(intent);
			myApp.pageIndex=0;
			myApp.tabHost.setCurrentTab(myApp.pageIndex);
        }
        
		initActionBar();
        handleBackPress();
        //请求我的账户
        requestMyAccount();
        
	}
	@Override
	protected void onRestart(){
		super.onRestart();
		SharedPreferences shp = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    	safeFlag = shp.getString(Constants.KEY_SAFE_FLAG, "");
    	if (safeFlag.equals("1")) {
    		safeImage.setVisibility(View.GONE);
    		findViewById(R.id.safe_txt).setVisibility(View.GONE);
    	}else{
    		safeImage.setVisibility(View.VISIBLE);
			findViewById(R.id.safe_txt).setVisibility(View.VISIBLE);
    	}
		//检查登录
    	if(UserPrefs.getUserId().equals("")||UserPrefs.getUserId()==null){
    		 	myApp.pageIndex=0;
        }else{
        	 myApp.pageIndex=2;
            	requestMyAccount();
        }
		myApp.tabHost.setCurrentTab(myApp.pageIndex);
		AppStateUtil.checkState();
	}
	@SuppressLint("NewApi")
	private void initActionBar() {
		TextView backBtn = (TextView)findViewById(R.id.actionbar_side_left_iconfont);
		backBtn.setVisibility(View.GONE);
		TextView backBtnText =(TextView) findViewById(R.id.actionbar_side_left);
		backBtnText.setVisibility(View.GONE);
		titleText=(TextView)findViewById(R.id.actionbar_side_name);
		titleText.setVisibility(View.VISIBLE);
		String titleTexts = getResources().getString(R.string.main_tab_text3);
		titleText.setText(titleTexts);
		LinearLayout backForNext = (LinearLayout)findViewById(R.id.actionbar_side_right_linear);
		backForNext.setVisibility(View.GONE);
		TextView backNext = (TextView)findViewById(R.id.actionbar_side_right_text);
		backNext.setVisibility(View.GONE);
	}
	
	/**
	 * "1" hides the safety image and its text; any other value, including the empty default, shows
	 * them.
	 */
	private String safeFlag = "";
	/**
	 * Binds every view field and attaches click listeners. It must run before togglePopup, onPause
	 * or onRestart, which dereference the fields set here.
	 */
	public void handleBackPress() {		
		safeImage = (ImageView)findViewById(R.id.safe_img);
		alphaLayout =(LinearLayout)findViewById(R.id.alpha_lin);
    	if (safeFlag.equals("1")) {
    		safeImage.setVisibility(View.GONE);
    		findViewById(R.id.safe_txt).setVisibility(View.GONE);
    	}else{
    		safeImage.setVisibility(View.VISIBLE);
			findViewById(R.id.safe_txt).setVisibility(View.VISIBLE);
    	}
		useMoneyBtn =(RelativeLayout)findViewById(R.id.my_useMoney_btn);
		accountBalanceText =(TextView)findViewById(R.id.my_account_balance);
		useMoneyText=(TextView)findViewById(R.id.my_useMoney);
		dayMoneyText=(TextView)findViewById(R.id.my_day_money);
		countMoneyText=(TextView)findViewById(R.id.my_count_money);
		redpackageImage =(ImageView)findViewById(R.id.redpackage_right_image);
		tenderBtn =(RelativeLayout)findViewById(R.id.tender_btn);
		repayBtn =(RelativeLayout)findViewById(R.id.repay_btn);
		tenderAccount =(TextView)findViewById(R.id.my_tenderAccount);
		tenderTime =(TextView)findViewById(R.id.my_tenderTime);
		repayAccount=(TextView)findViewById(R.id.my_repayAccount);
		repayTime =(TextView)findViewById(R.id.my_repayTime);
		redpacketCount =(TextView)findViewById(R.id.redpacket_count);
		redpacketTotal =(TextView)findViewById(R.id.my_redpacket_total);
		//刷新日收益
		dayMoneyText.setOnClickListener(new MyGaiYesterdayInterestClickListener(this));
		//我的银行卡
		bankBtn =(RelativeLayout)findViewById(R.id.my_bank_btn);
		bankBtn.setOnClickListener(new MyGaiAccountBalanceClickListener(this));
		//我的投资管理
		managementBtn =(RelativeLayout)findViewById(R.id.my_management_btn);
		managementBtn.setOnClickListener(new MyGaiSafeClickListener(this));
		//我的红包
		redpacketsBtn=(RelativeLayout)findViewById(R.id.my_redpackets_btn);
		redpacketsBtn.setOnClickListener(new MyGaiRedpackageClickListener(this));
		//投标记录
		tenderBtn.setOnClickListener(new MyGaiTenderRecordAllClickListener(this));
		//还款记录
		repayBtn.setOnClickListener(new MyGaiRepayRecordClickListener(this));
		//我的资金展开布局
		useMoneyPopup =(RelativeLayout)findViewById(R.id.my_usemoney_pop);
	    useMoneyBtn.setOnClickListener(new MyGaiUseMoneyPopupClickListener(this));
		
	    //下拉
		refreshScroll=(PullToRefreshScrollView) findViewById(R.id.my_scroll);
		// Pull-to-refresh is allowed only from the top of the scroll view.
		refreshScroll.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScroll.setOnRefreshListener(new MyGaiPullToRefreshListener(this));
		
		//宝贝在投
		babyHolding=(TextView)findViewById(R.id.my_baobao_zaitou);
		babyTotalEarned=(TextView)findViewById(R.id.my_baobao_leiji);
		//定期在投
		fixedHolding=(TextView)findViewById(R.id.my_dingqi_zaitou);
		fixedPendingIncome=(TextView)findViewById(R.id.my_dingqi_daidaozhang);
		
		//宝贝理财
		treasureBabyBtn=(TextView)findViewById(R.id.my_baobao_btn);
		//理财标题控件
		treasureTitle=(TextView)findViewById(R.id.my_usemoney_zb_title);
		//宝贝理财内容布局
		treasureLayout=(LinearLayout)findViewById(R.id.my_usemoney_zb_lin);
		//箭头按钮
		enterArrow=(ImageView)findViewById(R.id.enter2_btn);
		//定期理财
		financeBtn=(RelativeLayout)findViewById(R.id.my_usemoney_zc_btn);
		financeBtn.setOnClickListener(new MyGaiEmptyClickListener(this));
		//查看定期理财明细
		findViewById(R.id.my_dingqi_licai).setOnClickListener(new MyGaiTenderRecordClickListener(this));
		//宝贝理财
		treasureBtn =(RelativeLayout)findViewById(R.id.my_usemoney_zb_btn);
		treasureBtn.setOnClickListener(new MyGaiTreasureClickListener(this));
		//查看宝贝理财明细
		treasureBabyBtn.setOnClickListener(new MyGaiTreasureBabyClickListener(this));
	}
	@SuppressLint("NewApi")
	@TargetApi(11)
	public void togglePopup() {
			//按钮高度
			float accountViewHeight = useMoneyBtn.getHeight();
			if (!popupShown) {
				if (useMoneyPopup != null) {
					Animation anima = AnimationUtils.loadAnimation(this,
							R.anim.popup_in);
					useMoneyPopup.startAnimation(anima);
					useMoneyPopup.setVisibility(View.VISIBLE);
					popupShown = true;
				}
				bankBtn.setClickable(false);
				managementBtn.setClickable(false);
				redpacketsBtn.setClickable(false);
				tenderBtn.setClickable(false);
				repayBtn.setClickable(false);
				enterArrow.setImageResource(R.drawable.enter2_up);
				treasureTitle.setVisibility(View.VISIBLE);
				treasureLayout.setVisibility(View.GONE);

			} else {

			   if(useMoneyPopup!=null) {
				  Animation anima = AnimationUtils.loadAnimation(this, R.anim.popup_out);
				  useMoneyPopup.startAnimation(anima);
				  useMoneyPopup.setVisibility(View.GONE);
				  popupShown = false;
			   } 
				bankBtn.setClickable(true);
				managementBtn.setClickable(true);
				redpacketsBtn.setClickable(true);
				tenderBtn.setClickable(true);
				repayBtn.setClickable(true);
				enterArrow.setImageResource(R.drawable.enter2_down);
				
				Animation animas = AnimationUtils.loadAnimation(this, R.anim.popup_alpha_in);
				// Overrides whatever duration the popup_alpha_in resource declares, so the fade
				// always lasts 500 ms.
				animas.setDuration(500);//设置动画时间
				alphaLayout.startAnimation(animas);//渐显动画
				// Runs after each close; the timer gets this activity with 700 and 100.
				CountDownButtonTimer countDownTime = new CountDownButtonTimer(this, 700, 100);
				countDownTime.start();
			
			}

	}

	
	/**
	 * 请求<我的账户>相关
	 */
	final void requestMyAccount() {
		if (ErrorMessages.isNetworkAvailable(this)) {
			resetRequestLists();
			requestKeys.add(Constants.KEY_USER_ID);
			requestValues.add(UserPrefs.getUserId());
			
			requestKeys.add(Constants.PARAM_VERSION);
			requestValues.add(MyApplication.version);
			
			requestKeys.add(Constants.PARAM_METHOD);
			requestValues.add("myAccount");
			
			requestKeys.add(Constants.PARAM_TERMINAL);
			requestValues.add(myApp.terminal);
			
			String[] fields = { Constants.KEY_USER_ID+"="
					+ UserPrefs.getUserId(), Constants.PARAM_VERSION+"="
					+ MyApplication.version, Constants.PARAM_METHOD+"=myAccount",Constants.PARAM_TERMINAL+"="+myApp.terminal };
			String sign = requestSigner.sign(fields);
			requestKeys.add(Constants.PARAM_SIGN);
			requestValues.add(sign);
			
			// The task runs on a new plain thread, so this method returns at once; the result is
			// delivered through requestLoader.
			new Thread(new MapQueryTaskD(this, myApp, requestLoader, requestKeys,requestValues)).start();
		} else {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}
	//获得公告内容（请求公告内容）
	final void requestPublishNotice() {
		if (ErrorMessages.isNetworkAvailable(this)) {
			
			resetRequestLists();
			requestKeys.add(Constants.KEY_USER_ID);
			requestValues.add(UserPrefs.getUserId());
			
			requestKeys.add(Constants.PARAM_VERSION);
			requestValues.add(MyApplication.version);
			
			requestKeys.add(Constants.PARAM_METHOD);
			requestValues.add("publishUserNotice");
			requestKeys.add(Constants.PARAM_TERMINAL);
			requestValues.add(myApp.terminal);
			
			String[] fields = { Constants.KEY_USER_ID+"="
					+ UserPrefs.getUserId(), Constants.PARAM_VERSION+"="
					+ MyApplication.version, Constants.PARAM_METHOD+"=publishUserNotice",Constants.PARAM_TERMINAL+"="+myApp.terminal };
			String sign = requestSigner.sign(fields);
			requestKeys.add(Constants.PARAM_SIGN);
			requestValues.add(sign);
			
			new Thread(new ListQueryTaskC(this, myApp, requestLoader, requestKeys,requestValues)).start();
		} else {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}
	//告诉后台公告已读
	final void markNoticeRead() {
		if (ErrorMessages.isNetworkAvailable(this)) {
			resetRequestLists();
			
			requestKeys.add(Constants.PARAM_NOTICE_ID);
			requestValues.add(noticeId);
			
			requestKeys.add(Constants.KEY_USER_ID);
			requestValues.add(UserPrefs.getUserId());
			
			requestKeys.add(Constants.PARAM_VERSION);
			requestValues.add(MyApplication.version);
			
			requestKeys.add(Constants.PARAM_METHOD);
			requestValues.add("updateUserNoticeRead");
			
			requestKeys.add(Constants.PARAM_TERMINAL);
			requestValues.add(myApp.terminal);
			
			String[] fields = { Constants.PARAM_NOTICE_ID+"="+noticeId,Constants.KEY_USER_ID
					+"="+UserPrefs.getUserId(), Constants.PARAM_VERSION+"="
					+ MyApplication.version, Constants.PARAM_METHOD+"=updateUserNoticeRead",Constants.PARAM_TERMINAL+"="+myApp.terminal };
			
			String sign = requestSigner.sign(fields);
			requestKeys.add(Constants.PARAM_SIGN);
			requestValues.add(sign);
			new Thread(new FireAndForgetTask(this, myApp, requestLoader, requestKeys,requestValues)).start();
		} else {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}
    //显示昨日收益
	final void showYesterdayInterest(){
		// Opens WebViewAct titled "昨日收益" on the signed URL built below.
		WebViewAct.start(this,"昨日收益",buildYesterdayInterestUrl());
	}
	/**
	 * 拼接昨日收益页面的地址
	 */
	private String buildYesterdayInterestUrl() {
		StringBuffer sb = new StringBuffer();
		MyApplication application = MyApplication.getInstance();
		SharedPreferences shp = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		String userId = shp.getString(Constants.KEY_USER_ID, "");
		SignBuilder requestSigner = new SignBuilder();
		ArrayList<String> requestKeys = new ArrayList<String>();
		ArrayList<String> requestValues = new ArrayList<String>();
		requestKeys.add(Constants.KEY_USER_ID);
		requestValues.add(userId);

		requestKeys.add(Constants.PARAM_VERSION);
		requestValues.add(MyApplication.version);

		requestKeys.add(Constants.PARAM_METHOD);
		requestValues.add("yesterdayInterest");
		
		requestKeys.add(Constants.PARAM_TERMINAL);
		requestValues.add(application.terminal);

		String[] fields = { Constants.KEY_USER_ID+"=" + userId,
				Constants.PARAM_VERSION+"=" + MyApplication.version, Constants.PARAM_METHOD+"=yesterdayInterest",Constants.PARAM_TERMINAL+"="+application.terminal };
		String[] mySign = { requestSigner.sign(fields) };

		requestKeys.add(Constants.PARAM_SIGN);
		
		sb.append(Constants.SERVICE_URL+"?");
		int i = 0;
		// Each field is followed by "&", so the sign pair can be appended directly. For example,
		// fields "a=1" and "b=2" with signature X give SERVICE_URL + "?a=1&b=2&" + PARAM_SIGN +
		// "=X", with no trailing ampersand.
		while (i < fields.length) {
			sb.append(fields[i]);
			sb.append("&");
			i++;
		}
		sb.append(Constants.PARAM_SIGN+"=" + mySign[0]);

		return sb.toString();
	}

	/********************好用的吐司代码************************/
	private Toast toast;
	/**
	 * The first call inflates the custom toast layout and keeps the Toast. Later calls only
	 * replace the text on that same Toast and show it again, so repeated messages reuse one toast
	 * instead of creating more.
	 */
	final void showToast(String text) {
		if (toast ==null) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.toast, null);
			TextView txt = (TextView) view.findViewById(R.id.toast_txt);
			txt.setText(text);
			toast.setView(view);
			toast.show();
		}else{
			TextView txt =(TextView) toast.getView().findViewById(R.id.toast_txt);
			txt.setText(text);
			toast.show();
		}
	}
	/**
	 * 重置请求列表
	 */
	private void resetRequestLists() {
		// Fresh lists are created rather than cleared, so a task started earlier still holds its
		// own unchanged lists. System.gc is only a hint to the runtime.
		requestKeys = null;
		requestValues = null;
		requestKeys = new ArrayList<String>();
		requestValues = new ArrayList<String>();
		System.gc();
	}
	/**
	 * Always two decimal places, for example "3" becomes "3.00" and "12.5" becomes "12.50".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");
	/**
	 * A null or empty value yields "0.00". Any other value must parse as a double, otherwise
	 * Double.parseDouble throws NumberFormatException.
	 */
	final String formatMoney(String val) {
		double money = 0;
		if (!TextUtils.isEmpty(val)) {
			money = Double.parseDouble(val);
		}
		return moneyFormat.format(money);

	}
}
