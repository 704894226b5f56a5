/*
 * Checks LoginAct, the account-and-password login screen. A good login fills the preferences that
 * later screens read and opens the gesture-lock setup. Empty fields and a missing network are
 * refused on the device before any request is made. Each test starts from a fresh activity built
 * in start(), and logIn fills both fields and presses the button.
 */
package com.rd.tbjf.login;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.app.tools.Constants;
import com.rd.app.MainTabAct;
import com.rd.app.R;
import com.rd.tbjf.gustruelock.LockSetupActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private LoginAct act;

	@Before
	public void start() throws Exception {
		act = Robolectric.buildActivity(LoginAct.class).setup().get();
	}

	private void logIn(String account, String password) {
		((EditText) act.findViewById(R.id.login_account)).setText(account);
		((EditText) act.findViewById(R.id.login_password)).setText(password);
		act.findViewById(R.id.login_btn).performClick();
	}

	@Test
	public void loginStoresTheSessionAndOpensTheGestureLockSetup() throws Exception {
		logIn("zhangsan", "abc12345");
		// A successful login finishes the activity, so waiting for isFinishing marks the end of
		// the request.
		TestBackend.await(() -> act.isFinishing());

		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = act.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		assertEquals("1", prefs.getString(Constants.KEY_USER_ID, null));
		// The stored token must be a live session on the server, mapped to user 1.
		assertEquals("1", server.store.sessions.get(prefs.getString(Constants.KEY_TOKEN, null)));
		assertEquals("13800000001", prefs.getString(Constants.KEY_ACCOUNT, null));
		assertEquals("张三", prefs.getString(Constants.KEY_REAL_NAME, null));
		// The three status flags are joined so one assertion checks that real name, pay password
		// and bank card all read "1".
		assertEquals("111", prefs.getString(Constants.KEY_REAL_NAME_STATUS, null) + prefs.getString(Constants.KEY_PAY_PASSWORD_SET, null)
				+ prefs.getString(Constants.KEY_BANK_BOUND, null));
		assertTrue(act.app.needsRefresh);
		assertEquals(LockSetupActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyFieldsAndNoNetworkAreRefusedBeforeAnyRequest() {
		logIn("", "abc12345");
		assertEquals("账号不能为空", act.accountInput.getError());
		// A password of one space is refused as empty, so blank input does not pass the check.
		logIn("13800000001", " ");
		assertEquals("密码不能为空", act.passwordInput.getError());

		ConnectivityManager manager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the login refuse with the no-network toast.
		// loadingDialog stays null, which shows no request was begun.
		shadowOf(manager).setActiveNetworkInfo(null);
		logIn("13800000001", "abc12345");
		assertEquals(Constants.MSG_NO_NETWORK, ShadowToast.getTextOfLatestToast());
		assertNull(act.loadingDialog);
	}

	@Test
	public void aWrongPasswordIsShownAndNothingIsStored() throws Exception {
		logIn("13800000001", "wrong");
		TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(act.isFinishing());
		assertNull(act.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN, null));
	}

	@Test
	public void linksOpenRegistrationAndRetrievalAndCloseOpensTheTabsOnce() {
		act.findViewById(R.id.login_reg).performClick();
		assertEquals(RegAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.login_retrieve).performClick();
		assertEquals(RetrieveAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// With isFirstStart set, closing opens MainTabAct, clears the flag and finishes. A later
		// tap on actionbar_side_left starts nothing, so the tabs open only once.
		act.app.isFirstStart = true;
		act.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertEquals(MainTabAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertFalse(act.app.isFirstStart);
		assertTrue(act.isFinishing());
		act.findViewById(R.id.actionbar_side_left).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
