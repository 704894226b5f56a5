/*
 * Robolectric tests for the security settings screen, run against TestBackend users in different
 * bound states. The first test reaches the screen through the intent the management hub starts and
 * reads the status labels once they are filled. It checks which entries start nothing and show a
 * toast, then drives the login password dialog through a wrong entry and a right one. The second
 * test opens the screen directly for a user whose phone is bound.
 */
package com.app.my;

import static backend.TestBackend.text;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ManagementSafeActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void aUserWithoutPhoneBindsOneFirstAndChecksTheLoginPassword() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "3");
		ManagementAct hub = Robolectric.buildActivity(ManagementAct.class).setup().get();
		hub.findViewById(R.id.management_safe).performClick();
		Intent intent = shadowOf(hub).getNextStartedActivity();
		ManagementSafeAct act = Robolectric.buildActivity(ManagementSafeAct.class, intent).setup().get();
		// The statuses are filled after the load, so the check waits for the phone label to turn
		// non-empty before it reads any label.
		TestBackend.await(() -> !text(act, R.id.safe_phone_status).isEmpty());
		assertEquals("未认证", text(act, R.id.safe_phone_status));
		assertEquals("未绑定", text(act, R.id.safe_email_status));
		act.findViewById(R.id.safe_real_name).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		assertEquals("请先手机认证", toast());
		act.findViewById(R.id.safe_pay_password).performClick();
		act.findViewById(R.id.safe_forget_password).performClick();
		// This one null covers both clicks above: getNextStartedActivity pops intents in order, so
		// neither entry may have started a screen.
		assertNull(shadowOf(act).getNextStartedActivity());
		act.findViewById(R.id.safe_phone).performClick();
		assertEquals(PhoneAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.safe_email).performClick();
		assertEquals(EmailAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		act.findViewById(R.id.safe_check_password).performClick();
		EditText password = (EditText) act.passwordDialog.findViewById(R.id.login_password);
		password.setText("wrong123");
		act.passwordDialog.findViewById(R.id.confirm).performClick();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertEquals("登录密码错误", toast());
		// A wrong password keeps the dialog open for another try, and the loading dialog closing
		// marks the end of that request.
		assertTrue(act.passwordDialog.isShowing());
		password.setText("abc12345");
		act.passwordDialog.findViewById(R.id.confirm).performClick();
		// With the right password, the dialog closing is what marks success.
		TestBackend.await(() -> !act.passwordDialog.isShowing());
		assertEquals("验证成功", toast());
	}

	@Test
	public void boundPhoneOpensNothingAndRealNameOpensOnceBound() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		ManagementSafeAct act = Robolectric.buildActivity(ManagementSafeAct.class).setup().get();
		TestBackend.await(() -> !text(act, R.id.safe_phone_status).isEmpty());
		assertEquals("13800000002", text(act, R.id.safe_phone_status));
		act.findViewById(R.id.safe_phone).performClick();
		// Once a phone is bound its entry starts nothing, while the real-name entry now opens.
		assertNull(shadowOf(act).getNextStartedActivity());
		act.findViewById(R.id.safe_real_name).performClick();
		assertEquals(NewRealAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.safe_reset_password).performClick();
		assertEquals(ForgetPasswordAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}
}
