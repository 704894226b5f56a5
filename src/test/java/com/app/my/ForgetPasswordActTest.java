/*
 * Robolectric tests of ForgetPasswordAct, which resets the pay password with an SMS code, each
 * logged in as user 1. sendCode requests a code for a phone and waits for the answer, and fill
 * submits code and passwords. The tests cover a successful reset, local password checks with a
 * wrong code, and a phone belonging to another user.
 */
package com.app.my;

import static backend.TestBackend.server;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
public class ForgetPasswordActTest {

	@Rule public final TestBackend backend = new TestBackend();

	private ForgetPasswordAct act;

	/**
	 * Does not wait, because length and mismatch checks answer synchronously; callers await when a
	 * request is sent.
	 */
	private void fill(String code, String password, String confirm) {
		act.verifyCodeEdit.setText(code);
		act.passwordEdit.setText(password);
		act.confirmPasswordEdit.setText(confirm);
		act.findViewById(R.id.forget_submit).performClick();
	}

	/**
	 * Builds a fresh screen into act, then taps the code button and waits until the progress
	 * dialog closes.
	 */
	private void sendCode(String phone) throws Exception {
		act = Robolectric.buildActivity(ForgetPasswordAct.class).setup().get();
		act.phoneEdit.setText(phone);
		act.codeButton.performClick();
		TestBackend.await(() -> !act.progressDialog.isShowing());
	}

	@Test
	public void aCodeToTheUsersPhoneSetsTheNewPayPassword() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.logIn(context, "1");
		sendCode("13800000001");
		// The countdown text and the unclickable button show that the code request succeeded.
		assertTrue(act.codeButton.getText().toString().endsWith("秒后重新获取"));
		assertFalse(act.codeButton.isClickable());
		// The code is read from the server's store for that phone, the same code the request saved
		// there.
		fill(server.store.codes.get("13800000001"), "newpay888", "newpay888");
		TestBackend.await(() -> act.isFinishing());
		assertEquals("修改成功", toast());
		assertEquals("newpay888", server.store.find("user", "id", "1").get("payPassword"));
		// After the reset, the token in preferences is an empty string rather than the one logIn
		// stored.
		assertEquals("", context.getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, null));
	}

	@Test
	public void shortOrMismatchedPasswordsStayAndAWrongCodeIsRefused() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		sendCode("13800000001");
		// A five-character password fails the 8–20 length check before any request is made.
		fill("000000", "short", "short");
		assertEquals("8-20个字符,使用数字与字母", toast());
		fill("000000", "newpay888", "newpay889");
		assertEquals("两次输入的密码不一致", toast());
		String code = server.store.codes.get("13800000001");
		// Picks whichever of 000000 and 111111 differs from the real code, so the wrong code can
		// never match by chance.
		fill(code.equals("000000") ? "111111" : "000000", "newpay888", "newpay888");
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals("验证码错误", toast());
		assertFalse(act.isFinishing());
		// The pay password stays at 123456, so the refused code changed nothing.
		assertEquals("123456", server.store.find("user", "id", "1").get("payPassword"));
	}

	@Test
	public void anotherUsersPhoneIsRefused() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		sendCode("13800000002");
		// A phone not matching the logged-in user is refused, and no code is stored for it.
		assertEquals("手机号与账户不符", toast());
		assertNull(server.store.codes.get("13800000002"));
		assertEquals("123456", server.store.find("user", "id", "1").get("payPassword"));
	}
}
