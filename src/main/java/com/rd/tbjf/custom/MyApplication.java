/*
 * Process-wide application object holding mutable state that the activities share, such as the
 * idle lock counters and pending red packet values. onCreate records itself as the static instance
 * and sets lockState to 1, which KeyPatternActivity advances on restart. User info that arrives on
 * the handler is written into UserPrefs through saveUserInfo.
 */
package com.rd.tbjf.custom;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.widget.TabHost;

import com.app.tools.Constants;

import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

	public Context context;
	public int pageIndex = 0;
	public List<Map<String, String>> productList;
	public List<Map<String, String>> orderList;
	public String searchKeyword = "";
	public static String appId = "YOUR_APP_ID";
	public String selectedId = "-1";
	public String loginMode = "login";
	public TabHost tabHost;
	public String signAlgorithm = "MD5";
	public static String version = "1";
	public static String sessionToken = null;
	public boolean isOnline = false;
	/**
	 * Set to 1 by KeyPatternActivity when it launches LockActivity.
	 */
	public int lockRequested = 0;
	/**
	 * 0 before onCreate, 1 after it, and 2 once KeyPatternActivity has handled its first restart.
	 */
	public int lockState = 0;
	/**
	 * Seconds since the epoch, truncated to int, of the last counted activity; the idle check
	 * measures from it.
	 */
	public int lastActiveTime = 0;
	public int lockShown = 0;
	public boolean isLoggedIn = false;
	
	public Map<String, String> currentUser;
	public String redPacketMoney = "";
	/**
	 * "1" makes the next KeyPatternActivity.onStart show the dialog with redPacketMoney and
	 * redPacketCount; onStart then clears all three.
	 */
	public String redPacketOpen = "";
	public String redPacketCount = "";
	
	public boolean isLocked = false;
	public boolean isNoticeShown = false;
	public boolean isUpdating = false;
	public boolean isDebug = false; 
	public boolean isFirstRun = false;
	
	public boolean isNetworkReady = false;
	public boolean isFirstStart = false;
	final public String noticeTitle = "消息公告";
	public String noticeContent = "";
	public boolean isHomePageStarted = false;
	public boolean isAutoLogin = false;
	public boolean isPushOn = false;
	public String shareTitle = "";
	public String shareContent = "";
	public String shareUrl = "";
	public String shareImage = "";
	public String shareSource = "";
	public boolean isSplashShown = true;
	public boolean isGuideShown = true;
	public boolean needsRefresh = false;
	public boolean passwordChanged = false;
	public boolean tenderFlag = false;
	public String cardId;
	public String bankId;
	public String amountOrCardNo;
	public String terminal = Constants.SYSTEM_TYPE;
	public Map<String, String> myWithdrawMap;
	public List<Map<String, String>> myWithdrawList;
	
	
	/**
	 * Created during field initialisation, so the Handler binds to the looper of the thread that
	 * constructs the application.
	 */
	private Handler handler = new MessageHandler(this);
	
	private static MyApplication instance;
	
    /**
     * Callers such as UserPrefs need onCreate to have run first; before that, this constructs a
     * plain MyApplication that is not the one the system created.
     */
    public static MyApplication getInstance()
    {
        if ( instance == null) {
			instance = new MyApplication();
		}
        return instance;
    }
    
	@Override
	public void onCreate(){
		super.onCreate();
		instance = this;
		this.lockState = 1;
	}
	
	@Override
	public void onTerminate(){
		super.onTerminate();
	}
	
	@Override
	public void onLowMemory(){
		super.onLowMemory();
	}
	
	@Override
	public void onConfigurationChanged( Configuration newConfig ){
		super.onConfigurationChanged(newConfig);
		System.out.println("onConfigurationChanged ==================");
	}
	
	public Handler getHandler(){
		return this.handler;
	}
	
	/**
	 * Each entry is copied into UserPrefs with its own commit; a missing key passes null, which
	 * removes the stored value, and a null map writes nothing.
	 */
	final void saveUserInfo( Map<String, String> user ){
		if (user != null){
			UserPrefs.setUserId( user.get(Constants.USER_ID) );
			// The nickname slot uses Constants.KEY_BANK_BOUND both in the incoming map and in
			// UserPrefs.
			UserPrefs.setNickname( user.get( Constants.KEY_BANK_BOUND) );
			UserPrefs.setAvatar( user.get( Constants.AVATAR) );
			UserPrefs.setToken( user.get( Constants.TOKEN) );
			UserPrefs.setPhone( user.get( Constants.PHONE)  );
		}
	}
	

	
}
