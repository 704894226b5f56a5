/*
 * Base activity that shows a red packet dialog once from values left in MyApplication, and runs an
 * idle lock check on restart. The first restart after MyApplication.onCreate moves lockState from
 * 1 to 2. Later restarts compare the seconds since lastActiveTime against five minutes and open
 * LockActivity once when a session token exists.
 */
package com.rd.tbjf.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.tbjf.gustruelock.LockActivity;
import com.app.tools.Constants;

public class KeyPatternActivity extends Activity {


	Dialog redPacketDialog;
	MyApplication app = null;
	
	@Override
	protected void onCreate( Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		app = (MyApplication)getApplication();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		System.out.println("myApp.redPacketOpen = " + app.redPacketOpen);
		
		// Both branches clear the three fields, so one set of values shows the dialog at most
		// once.
		if ( app.redPacketOpen.equals("1") ) {
			showRedPacketDialog(app.redPacketMoney, app.redPacketCount);
			app.redPacketOpen = "";
			app.redPacketMoney = "";
			app.redPacketCount = "";
		}else{
			app.redPacketOpen = "";
			app.redPacketMoney = "";
			app.redPacketCount = "";
		}
	}

	@Override
	protected void onRestart(){
		super.onRestart();
		//系统阀
		if (app.lockState == 1){
			app.lockState = 2;
			app.lastActiveTime = (int)(System.currentTimeMillis() / 1000);
		}
		//用户阀
		if (app.lockState == 2){
			int curTime = (int)(System.currentTimeMillis() / 1000);
			String token = getSharedPreferences( Constants.PREFS_NAME, MODE_PRIVATE ).getString( Constants.KEY_TOKEN, "" );
			// With no saved token there is nothing to lock, so only the activity time is
			// refreshed.
			if (token.equals("")){
				app.lastActiveTime = (int)(System.currentTimeMillis() / 1000);
				return;
			}
			
			// The idle time must be strictly greater than 300 seconds: with lastActiveTime 1000,
			// curTime 1301 locks, while 1300 only refreshes the time.
			if (curTime - app.lastActiveTime > 5*60){
				// lockShown stays 1 afterwards and nothing here resets it, so later idle periods
				// do not launch LockActivity again from this class.
				if (app.lockShown == 0){
					Intent intent = new Intent(this, LockActivity.class );
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					
					app.lockRequested = 1;
					app.lockShown = 1;
					app.lastActiveTime = curTime;
				}
			}else{
				app.lastActiveTime = curTime;
			}
		}	
	}
	
		
	/**
	 * Builds a new dialog on every call and stores it in redPacketDialog, which
	 * DismissClickListener dismisses; money and count get fixed suffixes appended.
	 */
	public void showRedPacketDialog( String money , String count){
		redPacketDialog = new Dialog(this,R.style.dialog_kuang);
		redPacketDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		redPacketDialog.setContentView(R.layout.toast_reg);
		ImageView close = (ImageView)redPacketDialog.findViewById(R.id.close);	
		TextView moneyText = (TextView)redPacketDialog.findViewById(R.id.toast_txt1);
		TextView countText = (TextView)redPacketDialog.findViewById(R.id.toast_txt2);
		moneyText.setText(money+"元");
		countText.setText(count+"红包");
		close.setOnClickListener(new DismissClickListener(this));
		
		redPacketDialog.show();
	}
	
	
}
