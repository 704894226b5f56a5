package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rd.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ManagementSafeGaiActTest {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The text of the latest toast, custom (toast_txt) or plain. */
	static String toastText() {
		TextView text = ShadowToast.getLatestToast().getView() == null ? null
				: (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	private static String text(ManagementSafeGaiAct act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	public void statusesFromTheServerDecideWhereEachEntryGoesAndPullRefreshes() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		ManagementSafeGaiAct act = Robolectric.buildActivity(ManagementSafeGaiAct.class).setup().get();
		TestBackend.await(() -> !text(act, R.id.safe_gai_pay_status).isEmpty());
		assertEquals("未设置", text(act, R.id.safe_gai_pay_status));
		assertEquals("未认证", text(act, R.id.safe_gai_real_status));
		act.findViewById(R.id.safe_gai_pay_password).performClick();
		act.findViewById(R.id.safe_gai_forget_password).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		act.findViewById(R.id.safe_gai_real_name).performClick();
		assertEquals(NewRealAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		server.store.find("user", "id", "2").put("payPassword", "paypass88");
		new GaiRefreshListener(act).onPullDownToRefresh(act.scrollLoader);
		TestBackend.await(() -> text(act, R.id.safe_gai_pay_status).equals("已设置"));
		act.findViewById(R.id.safe_gai_pay_password).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(UpdatePasswordAct.class.getName(), next.getComponent().getClassName());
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
		assertEquals("已认证", toastText());

		server.store.sessions.remove(token);
		act.refreshData();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertEquals("TOKEN_EXPIRED", toastText());
	}
}
