/*
 * Tests binding a phone number for user 3, who starts without one. sendCode builds a new screen,
 * types the phone and waits for the code request to finish. submit then types the code held by the
 * fake server and the login password. The act field is shared, so submit always acts on the screen
 * that sendCode built last.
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
public class PhoneActTest {

	@Rule public final TestBackend backend = new TestBackend();

	private PhoneAct act;

	private void sendCode(String phone) throws Exception {
		act = Robolectric.buildActivity(PhoneAct.class).setup().get();
		act.phoneEdit.setText(phone);
		act.sendCodeButton.performClick();
		// The button press sends a request, and waiting on the dialog keeps the next steps from
		// racing its reply.
		TestBackend.await(() -> !act.progressDialog.isShowing());
	}

	private void submit(String code, String password) {
		act.codeEdit.setText(code);
		act.passwordEdit.setText(password);
		act.findViewById(R.id.phone_submit).performClick();
	}

	@Test
	public void theCodeAndLoginPasswordBindThePhone() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.logIn(context, "3");
		sendCode("13800000003");
		// After a code is sent, the button counts down in seconds and can't be clicked.
		assertTrue(act.sendCodeButton.getText().toString().endsWith("秒"));
		assertFalse(act.sendCodeButton.isClickable());
		// server.store.codes keeps the code sent to each phone.
		submit(server.store.codes.get("13800000003"), "abc12345");
		TestBackend.await(() -> act.isFinishing());
		assertEquals("认证成功", toast());
		assertEquals("13800000003", server.store.find("user", "id", "3").get("phone"));
		assertEquals("13800000003", context.getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.PREF_PHONE, null));
	}

	@Test
	public void emptyFieldsAWrongPasswordAndATakenPhoneAreRefused() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "3");
		act = Robolectric.buildActivity(PhoneAct.class).setup().get();
		act.sendCodeButton.performClick();
		// An empty phone is caught locally, so no progress dialog was ever created.
		assertEquals("手机号码不能为空", act.phoneEdit.getError().toString());
		assertNull(act.progressDialog);
		sendCode("13800000003");
		submit("", "abc12345");
		assertEquals("验证码不能为空", act.codeEdit.getError().toString());
		submit(server.store.codes.get("13800000003"), "wrong123");
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals("登录密码错误", toast());
		// A phone already bound to user 1 is refused. The button becomes clickable again, and user
		// 3's phone stays empty.
		sendCode("13800000001");
		assertEquals("该手机号已被绑定", toast());
		assertTrue(act.sendCodeButton.isClickable());
		assertEquals("", server.store.find("user", "id", "3").get("phone"));
	}
}
