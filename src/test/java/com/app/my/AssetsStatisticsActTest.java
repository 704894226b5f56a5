/*
 * Robolectric tests of AssetsStatisticsAct against the backend rule. One checks the asset figures
 * shown for user 1 after a cash row is added to the store. The other checks that a session the
 * server no longer knows sends the user to LoginGaiAct.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.login.LoginGaiAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class AssetsStatisticsActTest {
	/**
	 * The rule is built without a user, so each test calls logIn itself.
	 */
	@Rule public final TestBackend backend = new TestBackend();

	@Before
	public void start() throws Exception {
		// Runs after the rule has started the backend and before either test builds the activity.
		MyApplication.getInstance().tabHost = new TabHost(MyApplication.getInstance());
	}

	@Test
	public void showsTheAssetsOfTheState() throws Exception {
		TestBackend.logIn(MyApplication.getInstance(), "1");
		Map<String, String> cash = new LinkedHashMap<>();
		cash.put("userId", "1");
		cash.put("cardId", "301");
		cash.put("cashMoney", "300.00");
		cash.put("cashTime", "2026-12-13 10:00:00");
		cash.put("cashStatus", "0");
		// Inserted after logIn but before the screen is built, so the screen's first request
		// already sees this cash row.
		server.store.insert("cash", cash);
		AssetsStatisticsAct act = Robolectric.buildActivity(AssetsStatisticsAct.class).setup().get();
		// Waits until the first figure is filled in, which marks that the answer has been applied
		// to the screen.
		TestBackend.await(() -> act.assetsText1.getText().length() > 0);
		assertEquals("20000.00", act.assetsText1.getText().toString());
		assertEquals("5106.25", act.assetsText2.getText().toString());
		assertEquals("10900.00", act.assetsText12.getText().toString());
		// Both 300.00 values match the inserted cashMoney.
		assertEquals("300.00", act.assetsText5.getText().toString());
		assertEquals("300.00", act.assetsText345.getText().toString());
	}

	@Test
	public void anExpiredTokenOpensLogin() throws Exception {
		TestBackend.logIn(MyApplication.getInstance(), "1");
		// Clearing the server's sessions makes the token that logIn stored unknown to the server.
		server.store.sessions.clear();
		AssetsStatisticsAct act = Robolectric.buildActivity(AssetsStatisticsAct.class).setup().get();
		// peek leaves the intent in place for the getNextStartedActivity call that follows.
		TestBackend.await(() -> shadowOf(act).peekNextStartedActivity() != null);
		assertEquals(LoginGaiAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}
}
