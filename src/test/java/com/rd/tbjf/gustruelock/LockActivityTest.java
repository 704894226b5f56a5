/*
 * Exercises the unlock screen under Robolectric. Before each test, the lock preferences get a
 * stored pattern and the user preferences get a token, phone and nickname. Each test then builds
 * the activity and drives its pattern view with the shared draw helper. Results are read from the
 * finishing flag, the text views, the next started activity, the latest dialog and the
 * application's lock fields. Any preference change a test makes must come before open(), since the
 * activity reads the preferences during setup.
 */
package com.rd.tbjf.gustruelock;

import static com.rd.tbjf.gustruelock.LockPatternViewTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.login.LoginGaiAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

	/**
	 * This is the Robolectric application, which one test casts to MyApplication, so preferences
	 * written through it are the ones the activity reads.
	 */
	private Context context = RuntimeEnvironment.getApplication();
	private LockActivity act;
	private View pattern;

	private SharedPreferences userPrefs() {
		return context.getSharedPreferences(Constants.USER_PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Before
	public void savedPatternAndUser() {
		// Cells are numbered row * 3 + column, so "0125" is the top row from left to right, then
		// down to the middle-right cell; draw(pattern, 0, 1, 2, 5) reproduces it.
		context.getSharedPreferences(Constants.LOCK_PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(Constants.LOCK_PATTERN_KEY, "0125").commit();
		userPrefs().edit().putString(Constants.TOKEN, "t1").putString(Constants.PHONE, "13800000001")
				.putString(Constants.KEY_NICKNAME, "zhangsan").commit();
	}

	private void open() {
		// setup() runs create, start and resume, so the lookup below finds the inflated layout.
		act = Robolectric.buildActivity(LockActivity.class).setup().get();
		pattern = act.findViewById(R.id.lock_pattern);
	}

	private String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	public void rightPatternUnlocks() {
		MyApplication app = (MyApplication) context;
		// lockShown is set to 1 first, so the later check proves that unlocking resets it to 0.
		app.lockShown = 1;
		open();
		// With a phone stored, the greeting shows it masked to its first three and last four
		// digits.
		assertEquals("Hi,138****0001", text(R.id.name));

		draw(pattern, 0, 1, 2, 5);
		assertTrue(act.isFinishing());
		assertEquals(0, app.lockShown);
		// lastActiveTime is in seconds; the five-second margin allows for the test's own run time.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - app.lastActiveTime) < 5);
		// the drawn cells never reach the log
		assertTrue(ShadowLog.getLogsForTag("LockActivity").stream().noneMatch(item -> item.msg.contains("012")));
	}

	@Test
	public void fiveWrongPatternsLogOut() {
		open();
		draw(pattern, 0, 1);
		// A two-cell pattern is rejected as too short and, judging by the counts that follow, does
		// not use up one of the attempts.
		assertEquals(act.getString(R.string.lockpattern_recording_incorrect_too_short), text(R.id.count));
		// Each wrong four-cell pattern lowers the remaining count shown, from 4 down to 1, without
		// closing the screen.
		for (int i = 4; i >= 1; i--) {
			draw(pattern, 0, 1, 2, 4);
			assertEquals("密码不正确,你还以尝试" + i + "次", text(R.id.count));
			assertFalse(act.isFinishing());
		}
		// The fifth wrong attempt clears the token to an empty string, opens the login screen and
		// finishes.
		draw(pattern, 0, 1, 2, 4);
		assertEquals("", userPrefs().getString(Constants.TOKEN, null));
		assertEquals(LoginGaiAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}

	@Test
	public void forgetAndSwitchAccountAskFirst() {
		// With the phone empty, the greeting falls back to the nickname.
		userPrefs().edit().putString(Constants.PHONE, "").commit();
		open();
		assertEquals("Hi,zhangsan", text(R.id.name));

		act.findViewById(R.id.forget).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("忘记密码,你需要重新登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// Cancel only dismisses the dialog; the lock screen stays open.
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(act.isFinishing());

		act.findViewById(R.id.other).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("切换账号,你需要重新登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		assertEquals(LoginGaiAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}

	@Test
	public void noSavedPatternClosesAtOnce() {
		// With the lock preferences cleared there is no pattern to check against, so the activity
		// finishes during setup.
		context.getSharedPreferences(Constants.LOCK_PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
		open();
		assertTrue(act.isFinishing());
	}
}
