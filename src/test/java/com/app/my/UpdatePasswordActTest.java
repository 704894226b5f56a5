/*
 * Tests the password change screen for the login password (login extra 1) and the pay password
 * (login extra 2). The open helper builds the screen, fills the three fields and taps submit. Each
 * test therefore only logs in, calls open and checks the toast, the server store and preferences.
 * Empty or mismatched input must be stopped before any request. A wrong old password is refused by
 * the server and leaves the stored password unchanged.
 */
package com.app.my;

import static backend.TestBackend.server;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.app.tools.Constants;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActTest {

	@Rule public final TestBackend backend = new TestBackend();

	/**
	 * Returns right after the submit tap without waiting, so callers await the reply themselves.
	 * The login extra chooses which password these tests change.
	 */
	private UpdatePasswordAct open(String login, String old, String password, String repeat) {
		UpdatePasswordAct act = Robolectric.buildActivity(UpdatePasswordAct.class,
				new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordAct.class).putExtra("login", login)).setup().get();
		act.oldPasswordEdit.setText(old);
		act.newPasswordEdit.setText(password);
		act.repeatPasswordEdit.setText(repeat);
		act.findViewById(R.id.update_submit).performClick();
		return act;
	}

	@Test
	public void theChangedLoginPasswordIsTheOneTheServerChecks() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		UpdatePasswordAct act = open("1", "abc12345", "newpass88", "newpass88");
		TestBackend.await(() -> act.isFinishing());
		assertEquals("修改成功", toast());
		// Only the login password may change: payPassword still at 123456 shows the pay password
		// was left alone.
		assertEquals("newpass88", server.store.find("user", "id", "1").get("password"));
		assertEquals("123456", server.store.find("user", "id", "1").get("payPassword"));
	}

	@Test
	public void aChangedPayPasswordResetsTheErrorCount() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.logIn(context, "1");
		// An error count of 3 is stored first so that reading 0 afterwards proves the screen reset
		// it. The -1 default would show up if the key were removed instead.
		context.getSharedPreferences(Constants.PREFS_NAME, 0).edit().putInt(Constants.PAY_PASSWORD_ERROR_COUNT, 3).commit();
		UpdatePasswordAct act = open("2", "123456", "654321", "654321");
		TestBackend.await(() -> act.isFinishing());
		assertEquals("654321", server.store.find("user", "id", "1").get("payPassword"));
		assertEquals(0, context.getSharedPreferences(Constants.PREFS_NAME, 0).getInt(Constants.PAY_PASSWORD_ERROR_COUNT, -1));
	}

	@Test
	public void emptyOrMismatchedNewPasswordSendsNothingAndAWrongOldOneIsRefused() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		UpdatePasswordAct empty = open("1", "abc12345", "", "");
		assertEquals("请填写新密码", toast());
		// progressDialog is still null, which shows validation stopped the submit before a request
		// was started.
		assertNull(empty.progressDialog);
		UpdatePasswordAct mismatched = open("1", "abc12345", "newpass88", "newpass89");
		// The mismatch error on the repeat field uses the same text as the empty-password toast.
		assertEquals("请填写新密码", mismatched.repeatPasswordEdit.getError().toString());
		assertNull(mismatched.progressDialog);
		UpdatePasswordAct wrong = open("1", "wrongpass", "newpass88", "newpass88");
		// A wrong old password does reach the server, so the test waits for the dialog to close
		// before checking the refusal and the unchanged password.
		TestBackend.await(() -> !wrong.progressDialog.isShowing());
		assertEquals("原密码错误", toast());
		assertFalse(wrong.isFinishing());
		assertEquals("abc12345", server.store.find("user", "id", "1").get("password"));
	}
}
