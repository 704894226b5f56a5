/*
 * Robolectric tests for the account management hub, which they reach through
 * MainTabActTest.openFromMore with a TestBackend rule in place. One test logs out and then reads
 * the shared preferences and UserPrefs. The other clicks each entry in turn and reads the started
 * intents. It then logs in as another user while the same screen is still open and checks that the
 * bank entry changes its target.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.app.tools.Constants;
import com.rd.app.MainTabActTest;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ManagementActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void logOutClearsTheStoredLogin() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.logIn(context, "1");
		ManagementAct act = MainTabActTest.openFromMore(R.id.more_management, ManagementAct.class);
		act.findViewById(R.id.management_logout).performClick();
		assertTrue(act.isFinishing());
		android.content.SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, 0);
		// Each key is read with a null default, so an expected empty string means logout leaves
		// the key present with an empty value instead of removing it.
		assertEquals("", prefs.getString(Constants.KEY_TOKEN, null));
		assertEquals("", prefs.getString(Constants.KEY_USER_ID, null));
		assertEquals("", prefs.getString(Constants.REAL_NAME_STATUS, null));
		assertEquals("", com.rd.tbjf.custom.UserPrefs.getUserId());
	}

	@Test
	public void entriesOpenTheirScreensAndBankCardsWaitForTheRealName() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		ManagementAct act = MainTabActTest.openFromMore(R.id.more_management, ManagementAct.class);
		int[] ids = { R.id.management_assets, R.id.management_jy, R.id.management_bank };
		Class<?>[] screens = { AssetsStatisticsAct.class, JYCenterListAct.class, MyBankAct.class };
		// ids and screens are parallel arrays: click i must start screens[i].
		// getNextStartedActivity consumes each intent, so every loop step reads only the intent
		// its own click started.
		for (int i = 0; i < ids.length; i++) {
			act.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		}
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		act.findViewById(R.id.management_bank).performClick();
		assertEquals(NewRealAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}
}
