/*
 * Checks RegGaiAct, the registration step that LoginGaiAct opens for an unknown phone. The phone
 * arrives as the mobile extra, a code is sent, and submit stays unclickable until a code is typed.
 * start() builds the activity with phone 13900000002, and each test either reads the sent code
 * from server.store.codes or types its own. Refusals for no network, an unticked agreement and a
 * missing password are checked in turn on one activity.
 */
package com.rd.tbjf.login;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.gustruelock.LockSetupActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RegGaiActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private RegGaiAct act;

	@Before
	public void start() throws Exception {
		// as LoginGaiAct starts it for a phone that is not registered
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegGaiAct.class).putExtra("mobile", "13900000002");
		act = Robolectric.buildActivity(RegGaiAct.class, intent).setup().get();
	}

	@Test
	public void phoneFromLoginRegistersWithItsCode() throws Exception {
		assertEquals("13900000002", act.phoneInput.getText().toString());
		assertFalse(act.submitButton.isClickable());
		act.sendCodeButton.performClick();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertTrue(act.sendCodeButton.getText().toString().contains("秒后重新获取"));

		act.codeInput.setText(server.store.codes.get("13900000002"));
		// Typing the code alone makes submit clickable; no password is needed for that.
		assertTrue(act.submitButton.isClickable());
		act.passwordInput.setText("pass1234");
		act.submitButton.performClick();
		TestBackend.await(() -> act.isFinishing());

		Map<String, String> user = server.store.find("user", "phone", "13900000002");
		assertEquals("pass1234", user.get("password"));
		assertEquals(user.get("id"), act.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
				.getString(Constants.KEY_USER_ID, null));
		assertEquals("1", act.app.redPacketOpen);
		assertTrue(act.app.isLoggedIn);
		assertEquals(LockSetupActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noNetworkUntickedAgreementAndMissingPasswordAreRefused() throws Exception {
		act.codeInput.setText("123456");
		ConnectivityManager manager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be put back after the no-network refusal, because
		// the later steps need it.
		NetworkInfo network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		act.submitButton.performClick();
		assertEquals(Constants.MSG_NO_NETWORK, ShadowToast.getTextOfLatestToast());
		shadowOf(manager).setActiveNetworkInfo(network);

		// The agreement starts ticked, so the first click unticks it and loadingDialog stays null
		// with no request begun. The second click ticks it again.
		act.agreeIcon.performClick();
		act.submitButton.performClick();
		assertEquals("未勾选示例平台注册协议", ShadowToast.getTextOfLatestToast());
		assertNull(act.loadingDialog);

		act.agreeIcon.performClick();
		act.submitButton.performClick();
		// With no password, the attempt ends in the 请填写完整信息 toast, which is awaited, and no user
		// is created.
		TestBackend.await(() -> "请填写完整信息".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.store.find("user", "phone", "13900000002"));

		// The agreement link opens RegXieAct, and the left icon then finishes the registration
		// screen.
		act.findViewById(R.id.reg_gai_agreement).performClick();
		assertEquals(RegXieAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertTrue(act.app.isLoggedIn);
		assertTrue(act.isFinishing());
	}
}
