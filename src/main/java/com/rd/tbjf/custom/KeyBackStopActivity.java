/*
 * Makes the back key need two presses within two seconds to close the activity: the first press
 * arms a static flag and schedules ExitResetTask to clear it.
 */
package com.rd.tbjf.custom;

import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Timer;

public class KeyBackStopActivity extends KeyPatternActivity {

	/**
	 * Static, so every instance shares the armed state; volatile because the Timer thread clears
	 * it.
	 */
	static volatile Boolean exitArmed = false;
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ){
		if (keyCode == KeyEvent.KEYCODE_BACK){
			handleBackPress();
		}
		return false;
	}
	
	// A second back press within two seconds finishes the activity.
	private void handleBackPress(){
		if (!exitArmed){
			exitArmed = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer timer = new Timer();
			timer.schedule(new ExitResetTask(this), 2000);
		}
		else{
			finish();
		}
	}
}
