/*
 * Checks the forced one-card step for the backend's user 1. Building the account screen must start
 * SettingOneBankcardActivity. That screen must swallow the back key. Its button must then open
 * WebViewAct on the setSingleBankCard service, carrying the session token, and close itself. The
 * TestBackend rule answers the screens' requests, and the test only builds activities and reads
 * the Intents they start.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.app.WebViewAct;
import com.rd.tbjf.custom.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingOneBankcardActivityTest {
	@Rule public final TestBackend backend = new TestBackend();

	@Before
	public void start() throws Exception {
		// Puts a fresh TabHost on the shared application object before each test, so a tabHost
		// left by an earlier test is not reused.
		MyApplication.getInstance().tabHost = new TabHost(MyApplication.getInstance());
	}

	@Test
	public void aUserWithSeveralCardsMustKeepOne() throws Exception {
		String token = TestBackend.logIn(MyApplication.getInstance(), "1");
		// Written to preferences before the account screen is built, so it is already present when
		// that screen is created.
		MyApplication.getInstance().getSharedPreferences(Constants.PREFS_NAME, 0).edit().putString(Constants.AVATAR, "1").commit();
		MyGaiAct account = Robolectric.buildActivity(MyGaiAct.class).setup().get();
		// The redirect comes only after the backend's reply, so the test waits until a started
		// activity is queued. Peek leaves it in the queue for the next line to take.
		TestBackend.await(() -> shadowOf(account).peekNextStartedActivity() != null);
		Intent forced = shadowOf(account).getNextStartedActivity();
		assertEquals(SettingOneBankcardActivity.class.getName(), forced.getComponent().getClassName());

		SettingOneBankcardActivity act = Robolectric.buildActivity(SettingOneBankcardActivity.class, forced).setup().get();
		// True means the back key was consumed. With isFinishing false, it shows back cannot leave
		// this screen.
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(act.isFinishing());
		act.findViewById(R.id.setting_one_bankcard).performClick();
		Intent page = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
		// The URL must name the single-card service and carry the exact token logIn returned, so
		// the page acts for this session.
		assertTrue(page.getStringExtra("web_url").contains("service=setSingleBankCard"));
		assertTrue(page.getStringExtra("web_url").contains("oauthToken=" + token));
		assertTrue(act.isFinishing());
	}
}
