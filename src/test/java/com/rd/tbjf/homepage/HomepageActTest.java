/*
 * Tests the older home screen: three product sections (che, fang, wei), a banner pager with its
 * dots, and a login button. It also covers the revised home screen and the campaigns list.
 * Sections and banners load through separate requests, so tests wait for both before asserting.
 * After reloads they check that the banner views end up on the pager whichever answer lands first.
 * Store rows are changed before building or reloading to pick a case: a section with no product,
 * sold-out entries, fewer banners or none.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.tools.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rd.app.MainTabActTest;
import com.rd.app.R;
import com.rd.app.WebBannerViewAct;
import com.rd.app.WebBannerViewNeedAccesTokenActivity;
import com.rd.tbjf.login.LoginAct;
import com.rd.tbjf.more.MoreActiveAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class HomepageActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees only the activity
	 * started since the previous call.
	 */
	private static Intent next(android.app.Activity act) {
		return shadowOf(act).getNextStartedActivity();
	}

	@Test
	public void sectionsOpenTheirProductOrTheirList() throws Exception {
		HomepageAct act = MainTabActTest.openFromMore(R.id.more_homepage, HomepageAct.class);
		// Waits for both the wei section and the two banners, since they arrive by separate
		// requests.
		TestBackend.await(() -> act.weiList.size() == 2 && act.bannerViews.size() == 2);
		assertEquals(2, act.cheState);
		assertEquals(1, act.weiState);
		assertEquals("稳盈宝101期", act.cheFirstName.getText().toString());
		assertEquals("100  元", act.cheFirstPrice.getText().toString());
		// With only one che product, the second slot is hidden.
		assertEquals(View.GONE, act.cheSecondContainer.getVisibility());

		act.cheFirstContainer.performClick();
		Intent product = next(act);
		assertEquals(ProductContentAct.class.getName(), product.getComponent().getClassName());
		assertEquals("101", product.getStringExtra(Constants.KEY_PRODUCT_ID));

		// neither wei product is on sale: the section opens the wei list
		act.weiFirstContainer.performClick();
		Intent list = next(act);
		assertEquals(ProductListAct.class.getName(), list.getComponent().getClassName());
		// The wei list opens with productType "3"; the fang list in a later test opens with "2".
		assertEquals("3", list.getStringExtra("productType"));

		act.bannerViews.get(1).performClick();
		Intent banner = next(act);
		assertEquals(WebBannerViewAct.class.getName(), banner.getComponent().getClassName());
		assertEquals("邀请好友", banner.getStringExtra("title"));

		act.findViewById(R.id.home_login).performClick();
		assertEquals(LoginAct.class.getName(), next(act).getComponent().getClassName());

		// a pull-down's reload on the last banner, one banner fewer, its banners landing before its sections
		act.bannerPager.setCurrentItem(1);
		server.store.rows("banner").removeIf(row -> "902".equals(row.get("id")));
		act.loadBanners();
		// First waits until the single remaining banner is attached; refreshData then reloads the
		// sections, and assertSame checks that the pager still holds the banner.
		TestBackend.await(() -> act.bannerViews.size() == 1 && act.bannerViews.get(0).getParent() != null);
		act.refreshData();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertSame(act.bannerPager, act.bannerViews.get(0).getParent());

		// the pull-down itself reloads both
		new HomepageRefreshListener(act).onPullDownToRefresh((PullToRefreshScrollView) act.findViewById(R.id.home_refresh));
		TestBackend.await(() -> !act.loadingDialog.isShowing() && act.bannerViews.size() == 1);

		// the banner answer handled before the sections answer, the dots rebuilt after both: one a banner
		View oldDot = act.pointViews.get(0);
		// The banner answer is replayed before the sections refresh; the wait ends when a new dot
		// view has replaced the old one, and there is one dot per banner.
		act.showBanners(new ArrayList<Map<String, String>>(act.bannerItems));
		act.refreshColumns();
		TestBackend.await(() -> act.pointViews.get(0) != oldDot);
		assertEquals(1, act.pointsLayout.getChildCount());

		// no banner on the server: none shown
		server.store.rows("banner").clear();
		act.loadBanners();
		TestBackend.await(() -> act.bannerItems.isEmpty() && act.pointsLayout.getChildCount() == 0);
		assertEquals(0, act.bannerViews.size());
	}

	@Test
	public void aSectionWithNoProductOpensItsList() throws Exception {
		// Removing every product in section "2" leaves fang with state 0 and its empty view
		// visible; clicking that view opens the list for type "2".
		server.store.rows("product").removeIf(p -> "2".equals(p.get("section")));
		HomepageAct act = Robolectric.buildActivity(HomepageAct.class).setup().get();
		TestBackend.await(() -> act.weiList.size() == 2);
		assertEquals(0, act.fangState);
		assertEquals(View.VISIBLE, act.fangEmptyView.getVisibility());
		act.fangEmptyView.performClick();
		assertEquals("2", next(act).getStringExtra("productType"));
	}

	@Test
	public void twoEntriesNotOnSaleAreBothGreyed() throws Exception {
		// che and fang: their product sold out and one more still to come, as wei has two
		for (String[] ids : new String[][] { { "101", "105" }, { "102", "106" } }) {
			// For products 101 and 102 the invested amount is set to the full amount, and a copy
			// of product 104 is added under a new id in the same section.
			Map<String, String> product = server.store.find("product", "id", ids[0]);
			product.put("investedAmount", product.get("amount"));
			Map<String, String> later = new HashMap<String, String>(server.store.find("product", "id", "104"));
			later.put("id", ids[1]);
			later.put("section", product.get("section"));
			server.store.insert("product", later);
		}
		HomepageAct act = Robolectric.buildActivity(HomepageAct.class).setup().get();
		TestBackend.await(() -> act.cheList.size() == 2 && act.fangList.size() == 2 && act.weiList.size() == 2);
		// the first slot shows the second entry, the second slot the first
		int grey = act.getResources().getColor(R.color.yugao_text);
		assertEquals(grey, act.cheFirstName.getCurrentTextColor());
		assertEquals(grey, act.cheSecondName.getCurrentTextColor());
		assertEquals(grey, act.fangFirstName.getCurrentTextColor());
		assertEquals(grey, act.fangSecondName.getCurrentTextColor());
		assertEquals(grey, act.weiFirstName.getCurrentTextColor());
		assertEquals(grey, act.weiSecondName.getCurrentTextColor());
	}

	@Test
	public void theRevisedHomeShowsBannersAndOpensTheOldHome() throws Exception {
		// Logged in as user "1", so the banner link carries that user id in its extras.
		TestBackend.logIn(app, "1");
		HomePageGaiAct act = MainTabActTest.openFromMore(R.id.more_homepage_gai, HomePageGaiAct.class);
		// Waits for both banner images and for scrollStarted before clicking.
		TestBackend.await(() -> act.bannerImages.size() == 2 && act.scrollStarted);
		act.bannerImages.get(0).performClick();
		Intent banner = next(act);
		assertEquals(WebBannerViewAct.class.getName(), banner.getComponent().getClassName());
		// The link is BASE_URL plus the path stored for the banner.
		assertEquals(Constants.BASE_URL + "/app/page.html?service=activity1", banner.getStringExtra("web_url"));
		assertEquals("1", banner.getStringExtra("userId"));
		act.findViewById(R.id.home_gai_action).performClick();
		assertEquals(HomePageActivity.class.getName(), next(act).getComponent().getClassName());
	}

	@Test
	public void theCampaignsPageListsTheCampaignsAndOpensOne() throws Exception {
		MoreActiveAct act = Robolectric.buildActivity(MoreActiveAct.class).setup().get();
		ListView list = (ListView) act.findViewById(R.id.more_active_list);
		TestBackend.await(() -> list.getAdapter().getCount() == 2);
		// Clicks the first row through the list's item click listener, passing a null view.
		list.performItemClick(null, 0, 0);
		Intent page = next(act);
		assertEquals(WebBannerViewNeedAccesTokenActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("年终活动", page.getStringExtra("title"));
	}
}
