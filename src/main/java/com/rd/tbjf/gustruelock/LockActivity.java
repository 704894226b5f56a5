/*
 * Gates the app behind the saved lock pattern. onCreate reads the stored pattern string and closes
 * at once when there is none. Otherwise it loads the layout, greets the user by masked phone
 * number or nickname, and registers itself as the pattern view's listener. onPatternDetected
 * compares each finished drawing with the stored cells. A match records the unlock time in the
 * application object and closes, while wrong drawings of four or more cells use up attempts until
 * the saved user data is blanked and login opens. The forgot and switch-account links share one
 * confirmation dialog, held in the dialog field.
 */
package com.rd.tbjf.gustruelock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;

import java.util.List;

/**
 * Asks the user to draw the saved lock pattern before the app can be used.
 */
@SuppressWarnings("deprecation")
public class LockActivity extends Activity implements PatternListener {
	private LockPatternView patternView;
	private List<Cell> storedPattern;
	/**
	 * Counts down on each wrong pattern of at least four cells; reaching zero forces a logout.
	 */
	private int remainingAttempts = 5;
	private MyApplication app;
	private TextView countView, forgetView, otherView, nameView;
	/**
	 * Package-visible so the confirm and cancel listeners can dismiss the dialog that
	 * showConfirmDialog last built.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences lockPrefs = getSharedPreferences(
				Constants.LOCK_PREFS_NAME, MODE_PRIVATE);
		String pattern = lockPrefs.getString(Constants.LOCK_PATTERN_KEY, null);
		// A null value means no pattern was ever saved, so there is nothing to check.
		if (pattern == null) {
			finish();
		} else {
			app = (MyApplication) getApplication();
			storedPattern = LockPatternView.stringToPattern(pattern);
			setContentView(R.layout.activity_lock);
			patternView = (LockPatternView) findViewById(R.id.lock_pattern);
			countView = (TextView) findViewById(R.id.count);
			patternView.setOnPatternListener(this);
			forgetView = (TextView) this.findViewById(R.id.forget);
			otherView = (TextView) this.findViewById(R.id.other);
			nameView = (TextView) this.findViewById(R.id.name);
			SharedPreferences sp = getSharedPreferences(Constants.USER_PREFS_NAME,
					Context.MODE_PRIVATE);
			String mobile = sp.getString(Constants.USER_MOBILE_KEY, "示例网欢迎你!");
			String nickname = sp.getString(Constants.USER_NAME_KEY, "示例网欢迎你!");
			// An empty mobile number falls back to the nickname; both default to the same welcome
			// text when missing.
			if (mobile.equals("")) {
				nameView.setText("Hi," + nickname);
			} else {
				nameView.setText("Hi," + maskPhone(mobile));
			}
			forgetView.setOnClickListener(new ForgetClickListener(this));
			otherView.setOnClickListener(new SwitchAccountClickListener(this));
		}
	}

	// 重写按钮监听事件
	private long lastBackPressTime = 0;

	/**
	 * Back is consumed. The first press only shows a toast and records the time, and a second
	 * press within 2000 ms sends the user to the home screen and ends the process. For example,
	 * presses at 10000 ms and 11500 ms exit, while presses at 10000 ms and 12500 ms just show the
	 * toast twice.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {

			// 判断如果两次按的间隔大于2秒则不退出
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// 跳入手机桌面
				if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
					Intent home = new Intent(Intent.ACTION_MAIN);
					home.addCategory(Intent.CATEGORY_HOME);
					home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(home);
					System.exit(0);
				}
			}
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Hides characters 3 to 6 of the number, so 13812345678 becomes 138****5678; the number must
	 * have at least seven characters or substring throws.
	 */
	private static String maskPhone(String phoneNumber) {
		String middleDigits = phoneNumber.substring(3, 7);
		return phoneNumber.replace(middleDigits, "****");
	}

	/**
	 * Builds a new untitled dialog on each call, replacing the dialog field, and wires its buttons
	 * to the confirm and cancel listeners.
	 */
	void showConfirmDialog(String title) {

		dialog = new Dialog(this, R.style.dialog_kuang);
		// 去掉Dialog标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.my_dialog_lock);

		TextView titleView = (TextView) dialog.findViewById(R.id.title);
		titleView.setText(title);
		Button ok = (Button) dialog.findViewById(R.id.confirm);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		ok.setOnClickListener(new ConfirmClickListener(LockActivity.this));
		cancel.setOnClickListener(new CancelClickListener(LockActivity.this));
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onPatternStart() {
		Log.d("LockActivity", "onPatternStart");
	}

	@Override
	public void onPatternCleared() {
		Log.d("LockActivity", "onPatternCleared");
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
		Log.d("LockActivity", "onPatternCellAdded");
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onPatternDetected(List<Cell> pattern) {
		Log.d("LockActivity", "onPatternDetected");
		// List.equals needs the same length and equal cells in the same order.
		if (pattern.equals(storedPattern)) {
			// The unlock time is stored in whole seconds since the epoch.
			app.lastActiveTime = (int) (System.currentTimeMillis() / 1000);
			app.lockShown = 0;
			finish();
		} else {
			patternView.setDisplayMode(DisplayMode.Wrong);
			// Drawings under four cells are rejected without costing an attempt.
			if (pattern.size() < 4) {
				countView
						.setText(R.string.lockpattern_recording_incorrect_too_short);
				patternView.clearPattern();
				patternView.enableInput();
				patternView.setDisplayMode(DisplayMode.Wrong);
			} else {
				// Starting from five, the fifth wrong drawing of four or more cells brings this to
				// zero.
				remainingAttempts--;
				countView.setText("密码不正确,你还以尝试" + remainingAttempts + "次");
				patternView.clearPattern();
				patternView.enableInput();
				if (remainingAttempts <= 0) {
					// Blanks the stored user identity and session values before sending the user
					// to log in again.
					SharedPreferences sp = getSharedPreferences(Constants.USER_PREFS_NAME,
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString(Constants.USER_ID_KEY, "");
					editor.putString(Constants.USER_TOKEN_KEY, "");
					editor.putString(Constants.USER_REAL_NAME_KEY, "");
					editor.putString(Constants.USER_ID_CARD_KEY, "");
					editor.putString(Constants.USER_EMAIL_KEY, "");
					editor.putString(Constants.USER_ACCOUNT_KEY, "");
					editor.putString(Constants.USER_AVATAR_KEY, "");
					editor.putString(Constants.USER_BALANCE_KEY, "");
					editor.putString(Constants.USER_LOGIN_TIME_KEY, "");
					editor.putString(Constants.USER_SESSION_KEY, "");
					editor.commit();
					Intent loginIntent = new Intent(this, LoginGaiAct.class);
					startActivity(loginIntent);
					finish();

				}
			}
		}
	}

}
