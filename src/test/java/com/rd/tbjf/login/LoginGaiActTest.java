/*
 * Checks LoginGaiAct, a two-step login. The phone is entered and checked first; a registered phone
 * then shows the password panel, while an unknown one goes to RegGaiAct with the number.
 * enterPhone types the phone, presses next and waits for the loading dialog to close, and every
 * later step depends on that wait. A login writes the session to the preferences and to
 * sessionState. The action bar steps back to the phone step before it closes the screen.
 */
package com.rd.tbjf.login;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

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
public class LoginGaiActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private LoginGaiAct act;

	@Before
	public void start() throws Exception {
		act = Robolectric.buildActivity(LoginGaiAct.class).setup().get();
	}

	private void enterPhone(String phone) throws Exception {
		act.phoneInput.setText(phone);
		act.nextButton.performClick();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
	}

	@Test
	public void registeredPhoneLogsInWithItsPassword() throws Exception {
		enterPhone("13800000001");
		// User 1's phone is registered, so the login panel replaces registerPanel and the title
		// becomes 登录.
		assertEquals(View.VISIBLE, act.loginPanel.getVisibility());
		assertEquals(View.GONE, act.registerPanel.getVisibility());
		assertEquals("登录", act.titleText.getText().toString());

		act.passwordInput.setText("abc12345");
		act.submitButton.performClick();
		TestBackend.await(() -> act.isFinishing());

		SharedPreferences prefs = act.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		String token = prefs.getString(Constants.KEY_TOKEN, null);
		assertEquals("1", server.store.sessions.get(token));
		// The same token is kept under KEY_SESSION as under KEY_TOKEN, and the phone is kept under
		// CURRENT_ACCOUNT.
		assertEquals(token, prefs.getString(Constants.KEY_SESSION, null));
		assertEquals("1", prefs.getString(Constants.KEY_USER_ID, null));
		assertEquals("13800000001", prefs.getString(Constants.CURRENT_ACCOUNT, null));
		assertTrue(act.sessionState.isLoggedIn);
		// what later screens read: the real name, the pay password and the card are all there
		assertEquals("111", prefs.getString(Constants.KEY_REAL_NAME_STATUS, null) + prefs.getString(Constants.KEY_PAY_PASSWORD_SET, null)
				+ prefs.getString(Constants.KEY_BANK_BOUND, null));
		assertTrue(act.sessionState.needsRefresh);
		assertEquals(LockSetupActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newPhoneOpensRegistrationWithIt() throws Exception {
		enterPhone("13900000009");
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(RegGaiAct.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000009", next.getStringExtra("mobile"));
	}

	@Test
	public void phoneIsShownGroupedCutToElevenDigitsAndCleared() {
		act.phoneInput.setText("1380000");
		// The display groups digits 3-4-4 with spaces, so seven digits show as "138 0000".
		assertEquals("138 0000", act.phoneDisplay.getText().toString());
		// Thirteen digits are cut to the first eleven, "13800000001", shown as "138 0000 0001".
		// Eleven digits make next clickable.
		act.phoneInput.setText("1380000000123");
		assertEquals("13800000001", act.phoneInput.getText().toString());
		assertEquals("138 0000 0001", act.phoneDisplay.getText().toString());
		assertTrue(act.nextButton.isClickable());

		// Clearing empties the field, hides the grouped display and makes next unclickable again.
		act.clearAccountButton.performClick();
		assertEquals("", act.phoneInput.getText().toString());
		assertEquals(View.GONE, act.phoneDisplay.getVisibility());
		assertFalse(act.nextButton.isClickable());
	}

	@Test
	public void wrongPasswordIsShownAndForgotOpensThePhoneResetWithThePhone() throws Exception {
		enterPhone("13800000001");
		act.passwordInput.setText("wrong");
		act.submitButton.performClick();
		TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(act.isFinishing());

		act.findViewById(R.id.login_gai_retrieve).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(RetrievePhoneGaiAct.class.getName(), next.getComponent().getClassName());
		assertEquals("13800000001", next.getStringExtra("phone"));
		// The reset screen gets the entered phone and cardExist "1", since user 1 has a bound
		// card.
		assertEquals("1", next.getStringExtra("cardExist"));
	}

	@Test
	public void cancelAndBackReturnToThePhoneStepThenClose() throws Exception {
		enterPhone("13800000002");
		// The right action-bar text returns from the password step to registerPanel. It keeps the
		// phone and leaves the activity open.
		act.findViewById(R.id.actionbar_side_right_text).performClick();
		assertEquals(View.VISIBLE, act.registerPanel.getVisibility());
		assertEquals("13800000002", act.phoneInput.getText().toString());
		assertFalse(act.isFinishing());

		enterPhone("13800000002");
		// From the password step with isFirstStart set, the left icon opens MainTabAct, clears the
		// phone and keeps the activity open. Pressed again at the phone step, it finishes the
		// activity.
		act.sessionState.isFirstStart = true;
		act.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertEquals(MainTabAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", act.phoneInput.getText().toString());
		assertFalse(act.isFinishing());
		act.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertTrue(act.isFinishing());
	}
}
