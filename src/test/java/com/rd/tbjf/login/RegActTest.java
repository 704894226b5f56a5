/*
 * Checks RegAct, the one-page registration. A code is requested for the phone, then phone,
 * password, confirmation and code are submitted together. A good submit creates the user on the
 * server, gives it two welcome red packets, stores the session and opens the gesture-lock setup.
 * Bad input is refused field by field, and the code to type is read back from server.store.codes,
 * which sendCode fills.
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
import android.text.InputType;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.gustruelock.LockSetupActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RegActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private RegAct act;

	@Before
	public void start() throws Exception {
		act = Robolectric.buildActivity(RegAct.class).setup().get();
	}

	/**
	 * Sets all four fields at once and leaves the submit to the caller.
	 */
	private void fill(String phone, String password, String confirm, String code) {
		act.phoneInput.setText(phone);
		act.passwordInput.setText(password);
		act.confirmInput.setText(confirm);
		act.codeInput.setText(code);
	}

	private void sendCode(String phone) throws Exception {
		act.phoneInput.setText(phone);
		act.sendCodeButton.performClick();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
	}

	@Test
	public void registrationStoresTheSessionAndTheWelcomeRedPackets() throws Exception {
		sendCode("13900000001");
		// After sending, the button shows a countdown in seconds and cannot be pressed.
		assertTrue(act.sendCodeButton.getText().toString().endsWith("秒"));
		assertFalse(act.sendCodeButton.isClickable());

		fill("13900000001", "pass1234", "pass1234", server.store.codes.get("13900000001"));
		act.findViewById(R.id.reg_submit).performClick();
		TestBackend.await(() -> act.isFinishing());

		Map<String, String> user = server.store.find("user", "phone", "13900000001");
		assertEquals("pass1234", user.get("password"));
		SharedPreferences prefs = act.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		assertEquals(user.get("id"), prefs.getString(Constants.KEY_USER_ID, null));
		assertEquals(user.get("id"), server.store.sessions.get(prefs.getString(Constants.KEY_TOKEN, null)));
		// The server gives the new user two red packets. The app records them with redPacketOpen
		// "1", redPacketMoney "30" and redPacketCount "2".
		assertEquals(2, server.store.findAll("redpacket", "userId", user.get("id")).size());
		assertEquals("1", act.app.redPacketOpen);
		assertEquals("30", act.app.redPacketMoney);
		assertEquals("2", act.app.redPacketCount);
		assertTrue(act.app.isLoggedIn);
		assertEquals(LockSetupActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void phonePasswordAndAgreementAreCheckedInTurn() {
		act.sendCodeButton.performClick();
		assertEquals("手机号码不能为空", act.phoneInput.getError());
		// Ten digits starting with 2 pass the empty check but fail the format check.
		act.phoneInput.setText("2380000000");
		act.sendCodeButton.performClick();
		assertEquals("手机号码格式不对", act.phoneInput.getError());

		fill("13900000001", "", "", "123456");
		act.findViewById(R.id.reg_submit).performClick();
		assertEquals("密码不能为空", act.passwordInput.getError());

		fill("13900000001", "pass1234", "pass1234", "123456");
		// The agreement box starts ticked, so one click unticks it. Submit then stops with a
		// toast, and loadingDialog stays null because no request is made.
		act.protocolCheckbox.performClick();
		act.findViewById(R.id.reg_submit).performClick();
		assertEquals("未勾选示例平台注册协议", ShadowToast.getTextOfLatestToast());
		assertNull(act.loadingDialog);
	}

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		sendCode("13900000001");
		String code = server.store.codes.get("13900000001");
		// Picks a code certain to differ from the one sent: 111111 if the sent code is 000000, and
		// 000000 otherwise.
		fill("13900000001", "pass1234", "pass1234", "000000".equals(code) ? "111111" : "000000");
		act.findViewById(R.id.reg_submit).performClick();
		TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.store.find("user", "phone", "13900000001"));
		assertFalse(act.isFinishing());
	}

	@Test
	public void eyeShowsThePasswordAndTheAgreementOpensAndCloses() {
		act.eyeButton.performClick();
		// The eye switches the password field between plain TYPE_CLASS_TEXT and text with the
		// password variation.
		assertEquals(InputType.TYPE_CLASS_TEXT, act.passwordInput.getInputType());
		act.eyeButton.performClick();
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, act.passwordInput.getInputType());

		act.findViewById(R.id.reg_protocol_open).performClick();
		assertEquals(RegXieAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// RegXieAct is built on its own, without the started intent, and still shows the agreement
		// text with no extras.
		RegXieAct agreement = Robolectric.buildActivity(RegXieAct.class).setup().get();
		assertTrue(((android.widget.TextView) agreement.findViewById(R.id.reg_xie_text)).getText().toString().contains("注册协议"));
		agreement.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertTrue(agreement.isFinishing());
	}
}
