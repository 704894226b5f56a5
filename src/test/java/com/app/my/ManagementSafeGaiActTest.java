/*
 * Robolectric tests for the newer security settings screen, where each entry's target depends on
 * the statuses the server returns. The tests change the data directly in server.store and reload
 * it, either with a GaiRefreshListener pull or with refreshData. That way one open activity is
 * checked both before and after the change.
 */
package com.app.my;

import static backend.TestBackend.server;
import static backend.TestBackend.text;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ManagementSafeGaiActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void statusesFromTheServerDecideWhereEachEntryGoesAndPullRefreshes() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		ManagementSafeGaiAct act = Robolectric.buildActivity(ManagementSafeGaiAct.class).setup().get();
		TestBackend.await(() -> !text(act, R.id.safe_gai_pay_status).isEmpty());
		assertEquals("未设置", text(act, R.id.safe_gai_pay_status));
		assertEquals("未认证", text(act, R.id.safe_gai_real_status));
		act.findViewById(R.id.safe_gai_pay_password).performClick();
		act.findViewById(R.id.safe_gai_forget_password).performClick();
		// With no pay password set, neither the pay password entry nor the forgot entry starts
		// anything; one null covers both because started intents are popped in order.
		assertNull(shadowOf(act).getNextStartedActivity());
		act.findViewById(R.id.safe_gai_real_name).performClick();
		assertEquals(NewRealAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.safe_gai_reset_password).performClick();
		// Without a real name, the reset password entry also leads to the real-name screen.
		assertEquals(NewRealAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		server.store.find("user", "id", "2").put("payPassword", "paypass88");
		// The listener is built on the activity and driven by hand with its scrollLoader, in place
		// of a real pull gesture.
		new GaiRefreshListener(act).onPullDownToRefresh(act.scrollLoader);
		TestBackend.await(() -> text(act, R.id.safe_gai_pay_status).equals("已设置"));
		act.findViewById(R.id.safe_gai_pay_password).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(UpdatePasswordAct.class.getName(), next.getComponent().getClassName());
		// The login extra tells the update screen which password to change: "2" comes from the pay
		// entry and "1" from the login entry below.
		assertEquals("2", next.getStringExtra("login"));
		act.findViewById(R.id.safe_gai_login_password).performClick();
		assertEquals("1", shadowOf(act).getNextStartedActivity().getStringExtra("login"));
	}

	@Test
	public void realNamedUserIsToldSoAndAnExpiredLoginIsShown() throws Exception {
		String token = TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		ManagementSafeGaiAct act = Robolectric.buildActivity(ManagementSafeGaiAct.class).setup().get();
		TestBackend.await(() -> !text(act, R.id.safe_gai_real_status).isEmpty());
		assertEquals("已认证 张三", text(act, R.id.safe_gai_real_status));
		act.findViewById(R.id.safe_gai_real_name).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		assertEquals("已认证", toast());

		// Removing the session token makes the next refresh fail with the server's TOKEN_EXPIRED
		// message, which is shown as a toast.
		server.store.sessions.remove(token);
		act.refreshData();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertEquals("TOKEN_EXPIRED", toast());
	}
}
