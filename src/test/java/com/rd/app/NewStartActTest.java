/*
 * Covers the launcher's paths. On a first run or a new version it shows the guide, whose start
 * button stores the version and opens login. A returning user of this version goes through the
 * LoginingAct splash instead. That splash logs in again with the server and opens the tabs no
 * sooner than three seconds later. Preferences named qz_start hold the guide state and
 * Constants.PREF_NAME holds the user state. returningUser seeds both, and splash checks the
 * launcher's hand-off and builds the splash from it.
 */
package com.rd.app;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.tools.Constants;
import com.rd.tbjf.login.LoginGaiAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class NewStartActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private Context context;

	@Before
	public void start() throws Exception {
		context = RuntimeEnvironment.getApplication();
	}

	private SharedPreferences startPrefs() {
		// The guide state: istart and versionName decide whether the guide is shown.
		return context.getSharedPreferences("qz_start", Context.MODE_PRIVATE);
	}

	private SharedPreferences userPrefs() {
		return context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
	}

	/** A user who has seen this version's guide and logged in before; the session ended unless live. */
	private String returningUser(boolean live) {
		// versionName 1.0 equals what a first run stores, so the guide is skipped.
		// guideShowsAgainAfterAnUpdate stores 0.9 to force it back.
		startPrefs().edit().putString("istart", "yes").putString("versionName", "1.0").commit();
		String token = TestBackend.logIn(context, "1");
		userPrefs().edit().putString(Constants.CURRENT_ACCOUNT, "13800000001").commit();
		if (!live) {
			// Ends the session on the server while the app still holds its token, so the splash's
			// login is refused.
			server.store.sessions.remove(token);
		}
		return token;
	}

	/** Runs the launcher; the returning user's splash, started by the Intent the launcher sent. */
	private LoginingAct splash() {
		NewStartAct start = Robolectric.buildActivity(NewStartAct.class).setup().get();
		// For a returning user the launcher finishes at once and only forwards to the splash.
		assertTrue(start.isFinishing());
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(LoginingAct.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(LoginingAct.class, next).setup().get();
	}

	@Test
	public void firstRunGuideStartStoresVersionAndOpensLogin() {
		NewStartAct act = Robolectric.buildActivity(NewStartAct.class).setup().get();
		// On a first run the launcher stays open on the guide until its start button is tapped.
		assertFalse(act.isFinishing());
		act.findViewById(R.id.app3).performClick();

		assertEquals("yes", startPrefs().getString("istart", null));
		assertEquals("1.0", startPrefs().getString("versionName", null));
		Intent login = shadowOf(act).getNextStartedActivity();
		assertEquals(LoginGaiAct.class.getName(), login.getComponent().getClassName());
		assertTrue(act.isFinishing());
		// cancelling the login opens the tabs
		LoginGaiAct cancelled = Robolectric.buildActivity(LoginGaiAct.class, login).setup().get();
		cancelled.findViewById(R.id.actionbar_side_right_text).performClick();
		assertEquals(MainTabAct.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void guideShowsAgainAfterAnUpdate() {
		startPrefs().edit().putString("istart", "yes").putString("versionName", "0.9").commit();
		NewStartAct act = Robolectric.buildActivity(NewStartAct.class).setup().get();
		assertFalse(act.isFinishing());
		assertNotNull(act.findViewById(R.id.app3));
	}

	@Test
	public void returningUserLogsInAgainAndOpensTabsAfterThreeSeconds() throws Exception {
		String oldToken = returningUser(true);
		long started = System.currentTimeMillis();
		LoginingAct act = splash();

		TestBackend.await(() -> act.isFinishing());
		// Timed from before the launcher is built, so the three seconds cover launcher and splash
		// together.
		assertTrue(System.currentTimeMillis() - started >= 3000);
		assertEquals(MainTabAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		String token = userPrefs().getString(Constants.TOKEN, "");
		// A token different from the old one and mapped to user 1 on the server shows the splash
		// logged in again.
		assertNotEquals(oldToken, token);
		assertEquals("1", server.store.sessions.get(token));
		assertEquals("1", userPrefs().getString(Constants.USER_ID, ""));
		// The real-name, pay-password-set and bank-bound flags are joined, so one assertion checks
		// that all three are 1.
		assertEquals("111", userPrefs().getString(Constants.KEY_REAL_NAME_STATUS, null) + userPrefs().getString(Constants.KEY_PAY_PASSWORD_SET, null)
				+ userPrefs().getString(Constants.KEY_BANK_BOUND, null));
		assertTrue(((com.rd.tbjf.custom.MyApplication) context).needsRefresh);
	}

	@Test
	public void refusedLoginKeepsTheSessionAndStillOpensTabs() throws Exception {
		String oldToken = returningUser(false);
		LoginingAct act = splash();

		TestBackend.await(() -> act.isFinishing());
		assertEquals(MainTabAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// When the server refuses the login, the stored token stays as it was.
		assertEquals(oldToken, userPrefs().getString(Constants.TOKEN, ""));
	}
}
