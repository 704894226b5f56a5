/*
 * Covers the list of running investments and their detail screen. The list test opens the screen
 * from the More tab, waits for one item and checks the summed capital and interest. It then builds
 * the detail activity from the Intent the row click started and checks its figures and links.
 * Other tests cover a tender that belongs to another user, a pull-up load that fails, and the
 * empty state.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rd.app.MainTabActTest;
import com.rd.app.R;
import com.rd.app.WebViewAct;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.homepage.ProductDetailWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyuseMoneyActTest {
	@Rule public final TestBackend backend = new TestBackend("1");

	@Test
	public void runningTendersOpenTheirDetail() throws Exception {
		MyuseMoneyAct act = MainTabActTest.openFromMore(R.id.more_use_money, MyuseMoneyAct.class);
		// 5000.00 capital and 106.25 interest are the totals over the single running tender.
		TestBackend.await(() -> act.items.size() == 1);
		assertEquals("5000.00", ((TextView) act.findViewById(R.id.myusemoney_allCapital)).getText().toString());
		assertEquals("106.25", ((TextView) act.findViewById(R.id.myusemoney_allinterest)).getText().toString());
		// The pull-to-refresh wrapper holds the real ListView. Position 1 is the first tender,
		// 502.
		act.listView.getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = shadowOf(act).getNextStartedActivity();
		assertEquals(MyuseMoneyDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("502", detail.getStringExtra("tenderId"));

		// Built from the captured Intent, so the detail screen sees the same tenderId and token
		// that the list passed.
		MyuseMoneyDetailAct shown = Robolectric.buildActivity(MyuseMoneyDetailAct.class, detail).setup().get();
		// productId is filled only after the detail reply arrives.
		TestBackend.await(() -> shown.productId != null);
		assertEquals("还款中", shown.statusLabel.getText().toString());
		assertEquals("8.5%", shown.rateView.getText().toString());
		assertEquals("106.25", shown.interestView.getText().toString());
		// Repayment is capital plus interest: 5000.00 + 106.25 = 5106.25.
		assertEquals("5106.25", shown.repaymentView.getText().toString());
		assertEquals("到期还本付息", shown.repayTypeView.getText().toString());
		assertEquals(View.GONE, shown.bankInfoView.getVisibility());
		shown.findViewById(R.id.usemoney_detail_agreement).performClick();
		Intent agreement = shadowOf(shown).getNextStartedActivity();
		assertEquals(WebViewAct.class.getName(), agreement.getComponent().getClassName());
		assertTrue(agreement.getStringExtra("web_url").contains("service=tenderAgreement"));
		shown.productName.performClick();
		Intent product = shadowOf(shown).getNextStartedActivity();
		assertEquals(ProductDetailWebViewActivity.class.getName(), product.getComponent().getClassName());
		// Opening the product page also finishes the detail screen.
		assertTrue(shown.isFinishing());
	}

	@Test
	public void anotherUsersTenderIsRefused() throws Exception {
		// The tender belongs to user 1 but the token is user 2's, so the server must refuse it.
		Intent intent = new Intent(MyApplication.getInstance(), MyuseMoneyDetailAct.class).putExtra("tenderId", "502")
				.putExtra("oauthToken", TestBackend.logIn(MyApplication.getInstance(), "2"));
		MyuseMoneyDetailAct shown = Robolectric.buildActivity(MyuseMoneyDetailAct.class, intent).setup().get();
		TestBackend.await(() -> !shown.loadingDialog.isShowing());
		assertEquals("投资记录不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// productId stays null because the refused reply fills nothing.
		assertEquals(null, shown.productId);
	}

	@Test
	public void aPullUpThatCannotReachTheServerEndsAndAsksForTheSamePageAgain() throws Exception {
		MyuseMoneyAct act = Robolectric.buildActivity(MyuseMoneyAct.class).setup().get();
		TestBackend.await(() -> act.items.size() == 1);
		// Stopping the server after the first page has loaded makes the next request fail to
		// connect.
		TestBackend.server.stop();
		// Clears the refreshing state, so the wait below passes only once the failed load has
		// ended it again.
		act.listView.setRefreshing(false);
		new MyuseMoneyRefreshListener(act).onPullUpToRefresh(act.listView);
		TestBackend.await(() -> !act.listView.isRefreshing());
		// The page counter stays at 1, so the next pull-up asks for the same page again.
		assertEquals(1, act.currentPage);
		assertEquals("连接服务器异常", TestBackend.toast());
	}

	@Test
	public void noRunningTenderShowsTheEmptyView() throws Exception {
		TestBackend.logIn(MyApplication.getInstance(), "2");
		MyuseMoneyAct act = Robolectric.buildActivity(MyuseMoneyAct.class).setup().get();
		TestBackend.await(() -> act.findViewById(R.id.no_note).getVisibility() == View.VISIBLE);
		// With no tenders, the totals still show as 0.00.
		assertEquals("0.00", ((TextView) act.findViewById(R.id.myusemoney_allCapital)).getText().toString());
	}
}
