/*
 * Robolectric tests for MyGaiAct, the account summary tab. They cover its amounts, the red-packet
 * badge, a notice dialog, the entry buttons, the wallet's prerequisites and the token-expired
 * path. start puts a fresh TabHost on the shared MyApplication before any activity is built, and
 * open waits for one of three outcomes of the first load. Data is changed in server.store and
 * reloaded with MyGaiPullToRefreshListener.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.app.WebBannerViewAct;
import com.rd.app.WebViewAct;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.homepage.AccountBalanceActivity;
import com.rd.tbjf.homepage.BaoBaoOutActivity;
import com.rd.tbjf.homepage.RedpackageAndAwardActivity;
import com.rd.tbjf.login.LoginGaiAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyGaiActTest {
	@Rule public final TestBackend backend = new TestBackend();
	private MyApplication app;

	@Before
	public void start() throws Exception {
		app = MyApplication.getInstance();
		// MyApplication is shared across the run, so each test gets a fresh tabHost before it
		// builds the activity.
		app.tabHost = new TabHost(app);
	}

	private MyGaiAct open() throws Exception {
		MyGaiAct act = Robolectric.buildActivity(MyGaiAct.class).setup().get();
		// The first load ends in one of three ways: the tender amount is filled, the screen
		// finishes, or another activity is started. peek leaves that intent queued so the test can
		// still pop it.
		TestBackend.await(() -> act.tenderAccount.getText().length() > 0 || act.isFinishing()
				|| shadowOf(act).peekNextStartedActivity() != null);
		return act;
	}

	@Test
	public void showsTheSummaryAndTheNoticeThenOpensItsPageAndMarksItRead() throws Exception {
		TestBackend.logIn(app, "1");
		server.store.find("user", "id", "1").put("baobaoBalance", "1234.50");
		app.needsRefresh = true;
		MyGaiAct act = open();
		assertEquals("5000.00", act.fixedHolding.getText().toString());
		assertEquals("106.25", act.fixedPendingIncome.getText().toString());
		assertEquals("1234.50", act.babyHolding.getText().toString());
		assertEquals("6234.50", act.useMoneyText.getText().toString()); // the wallet and the fixed-term capital
		assertEquals("5000.00", act.tenderAccount.getText().toString());
		// The expected 5106.25 is the 5000.00 holding plus 106.25 of pending income.
		assertEquals("5106.25", act.repayAccount.getText().toString());
		// the two unused red packets, new to the user
		assertEquals(View.VISIBLE, act.redpacketCount.getVisibility());
		assertEquals("2", act.redpacketCount.getText().toString());

		TestBackend.await(() -> act.dialog != null);
		assertEquals("您的红包即将过期", ((TextView) act.dialog.findViewById(R.id.notice_title)).getText().toString());
		act.dialog.findViewById(R.id.confirm).performClick();
		// Confirming the notice must mark notice 803 as read on the server, so the wait ends once
		// its read field becomes "1".
		TestBackend.await(() -> "1".equals(server.store.find("notice", "id", "803").get("read")));
		assertFalse(act.dialog.isShowing());
		// the notice links to the user's red packets
		Intent page = shadowOf(act).getNextStartedActivity();
		assertEquals(WebBannerViewAct.class.getName(), page.getComponent().getClassName());
		// Only the path and query at the end of the URL are checked, so the host part may change.
		assertTrue(page.getStringExtra("web_url").endsWith("/app/page.html?service=redPacketH5&userId=1"));

		// pull to refresh asks again and shows the new state
		server.store.find("user", "id", "1").put("baobaoBalance", "100.00");
		new MyGaiPullToRefreshListener(act).onPullDownToRefresh(act.refreshScroll);
		TestBackend.await(() -> "100.00".equals(act.babyHolding.getText().toString()));
		// The new wallet balance of 100.00 plus the unchanged 5000.00 gives 5100.00.
		assertEquals("5100.00", act.useMoneyText.getText().toString());
	}

	@Test
	public void eachEntryOpensItsScreen() throws Exception {
		TestBackend.logIn(app, "1");
		MyGaiAct act = open();
		ShadowActivity shadow = shadowOf(act);
		act.findViewById(R.id.my_bank_btn).performClick();
		assertEquals(AccountBalanceActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.tender_btn).performClick();
		Intent records = shadow.getNextStartedActivity();
		assertEquals(MyTenderRecordListGaiAct.class.getName(), records.getComponent().getClassName());
		// isFlag is true from the tender entry and false from the repay entry; each read uses the
		// opposite default so that a missing extra fails the check.
		assertTrue(records.getBooleanExtra("isFlag", false));
		act.findViewById(R.id.repay_btn).performClick();
		assertFalse(shadow.getNextStartedActivity().getBooleanExtra("isFlag", true));
		act.findViewById(R.id.my_redpackets_btn).performClick();
		assertEquals(RedpackageAndAwardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.my_management_btn).performClick();
		assertEquals(ManagementSafeGaiAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.my_baobao_btn).performClick();
		Intent wallet = shadow.getNextStartedActivity();
		assertEquals(BaoBaoOutActivity.class.getName(), wallet.getComponent().getClassName());
		// The wallet screen receives the balance as a string extra under its own key.
		assertEquals("5000.00", wallet.getStringExtra(BaoBaoOutActivity.balanceExtraKey));
		act.findViewById(R.id.my_day_money).performClick();
		Intent interest = shadow.getNextStartedActivity();
		assertEquals(WebViewAct.class.getName(), interest.getComponent().getClassName());
		assertTrue(interest.getStringExtra("web_url").contains("service=yesterdayInterest"));
	}

	@Test
	public void theWalletAsksForTheRealNameThenThePayPasswordFirst() throws Exception {
		TestBackend.logIn(app, "2");
		MyGaiAct act = open();
		act.findViewById(R.id.my_baobao_btn).performClick();
		// User 2 has no real name, so the wallet entry sends that user to the real-name screen
		// first.
		assertEquals(NewRealAct.class.getName(), TestBackend.next(act));
		// Emptying user 1's pay password before logging in as that user sends the same entry to
		// ForgetPasswordAct instead.
		server.store.find("user", "id", "1").put("payPassword", "");
		TestBackend.logIn(app, "1");
		act.findViewById(R.id.my_baobao_btn).performClick();
		assertEquals(ForgetPasswordAct.class.getName(), TestBackend.next(act));
	}

	@Test
	public void aTokenErrorSendsTheUserToLogin() throws Exception {
		TestBackend.logIn(app, "1");
		// Clearing every session makes the first load fail on the token, which must open the login
		// screen and set pageIndex back to 0.
		server.store.sessions.clear();
		MyGaiAct act = open();
		assertEquals(LoginGaiAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, app.pageIndex);
	}
}
