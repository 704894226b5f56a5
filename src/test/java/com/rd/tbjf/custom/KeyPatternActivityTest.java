/*
 * Puts MoreTabAct through lifecycle steps to check the rules it inherits. A logged-in user away
 * more than 300 seconds is sent to LockActivity once, and a logged-out user never is. A pending
 * red-packet popup shows once with its amount and count. Back closes the screen only on a second
 * press. The state sits on the shared MyApplication and on the static
 * KeyBackStopActivity.exitArmed. The tests set or shift it directly instead of waiting.
 */
package com.rd.tbjf.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.MoreTabAct;
import com.rd.app.R;
import com.rd.tbjf.gustruelock.LockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lock, popup and back rules every KeyPatternActivity / KeyBackStopActivity screen has (here the "more" tab). */
@RunWith(RobolectricTestRunner.class)
public class KeyPatternActivityTest {

	/**
	 * The screens share this application object, so the tests reach lock and popup state through
	 * it.
	 */
	private MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

	@Before
	public void reset() {
		// exitArmed is static; left armed by one test, it would let a single back press close the
		// screen in the next.
		KeyBackStopActivity.exitArmed = false;
	}

	private static void awayAndBack(ActivityController<MoreTabAct> controller) {
		// Takes the activity from pause through restart to resume, running the code for leaving
		// and returning.
		controller.pause().stop().restart().start().resume();
	}

	@Test
	public void fiveMinutesAwayOpensTheLock() {
		// a logged-in user
		app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(Constants.KEY_TOKEN, "token").commit();
		ActivityController<MoreTabAct> controller = Robolectric.buildActivity(MoreTabAct.class).setup();
		MoreTabAct act = controller.get();

		// Run once first so lastActiveTime holds a value the shifts below can move back.
		awayAndBack(controller);
		// A gap of 299 seconds is within the limit, so no lock may start.
		app.lastActiveTime -= 299;
		awayAndBack(controller);
		assertNull(shadowOf(act).getNextStartedActivity());

		app.lastActiveTime -= 301;
		awayAndBack(controller);
		Intent lock = shadowOf(act).getNextStartedActivity();
		assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
		// The lock is started as a new task.
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(1, app.lockShown);

		app.lastActiveTime -= 301;
		awayAndBack(controller);
		// With lockShown still 1, another long gap starts no second lock.
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void loggedOutNoLock() {
		ActivityController<MoreTabAct> controller = Robolectric.buildActivity(MoreTabAct.class).setup();
		awayAndBack(controller);
		app.lastActiveTime -= 301;
		awayAndBack(controller);
		// Without a stored token, even a 301-second gap starts nothing.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void redPacketPopupShowsOnce() {
		app.redPacketOpen = "1";
		app.redPacketMoney = "20";
		app.redPacketCount = "2";
		// Building the screen alone must show the popup while redPacketOpen is 1.
		Robolectric.buildActivity(MoreTabAct.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("20元", ((TextView) dialog.findViewById(R.id.toast_txt1)).getText().toString());
		assertEquals("2红包", ((TextView) dialog.findViewById(R.id.toast_txt2)).getText().toString());
		// The open flag is cleared once shown, so the popup cannot appear again.
		assertEquals("", app.redPacketOpen);
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backTwiceWithinTwoSecondsCloses() {
		MoreTabAct act = Robolectric.buildActivity(MoreTabAct.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
		// A second press with no delay falls inside the two-second window and finishes the screen.
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(act.isFinishing());
	}
}
