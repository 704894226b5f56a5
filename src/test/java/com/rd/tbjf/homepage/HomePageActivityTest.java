/*
 * Tests the home page, which loads one homepage answer from TestBackend: the featured product,
 * banners, the splash image address and a news broadcast. open builds the activity and waits for
 * homepageData, which is set once that answer is handled, so the views are filled before any
 * assertion. Tests change server.store before opening to pick a case: no wide campaign banner, a
 * stored login, a refreshed state or a stopped server.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.gustruelock.LockActivity;
import com.rd.tbjf.login.LoginGaiAct;
import com.rd.tbjf.more.MoreActiveAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

	/**
	 * No user is given, so tests start logged out unless they call logIn.
	 */
	@Rule public final TestBackend backend = new TestBackend();

	private HomePageActivity open() throws Exception {
		HomePageActivity act = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		TestBackend.await(() -> act.homepageData != null);
		return act;
	}

	@Test
	public void showsTheFeaturedProductAndOpensItsDetail() throws Exception {
		HomePageActivity act = open();
		assertEquals("101", act.homepageData.getProduct().getBorrowId());
		assertEquals("8.50", ((TextView) act.findViewById(R.id.homepage_first_product_earnings_rate)).getText().toString());
		assertEquals(2, act.bannerAdapter.getCount());
		// the splash address is kept for the next start
		Application app = RuntimeEnvironment.getApplication();
		// The stored address is SPLASH_IMAGE_ROOT plus the image path from the answer.
		assertEquals(Constants.SPLASH_IMAGE_ROOT + "images/start.png", app.getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.START_PAGE_URL, ""));

		// the news broadcast carries the latest notice date
		Intent news = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("1", news.getStringExtra("latestDate"));
		assertEquals("2026-12-10 09:00:00", ((MyApplication) act.getApplication()).noticeContent);

		act.findViewById(R.id.homepage_first_product_tag_more).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductDetailWebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra(Constants.PRODUCT_ID));
	}

	@Test
	public void buyingNeedsALoginAndTheCampaignOpensItsPage() throws Exception {
		// Removing the "hor" banner rows leaves the wide campaign view with nothing to open, as
		// checked below.
		server.store.rows("banner").removeIf(row -> "hor".equals(row.get("position")));
		HomePageActivity act = open();
		Button buy = (Button) act.findViewById(R.id.homepage_goto_buy);
		assertEquals(act.getString(R.string.goto_buy), buy.getText().toString());
		buy.performClick();
		// While logged out, the buy button leads to the login screen.
		assertEquals(LoginGaiAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// logged out: the one campaign view, the campaign page behind the right image
		assertEquals(View.VISIBLE, act.findViewById(R.id.homepage_campaign_all_image).getVisibility());
		// no campaign banner on the server: the wide view opens nothing
		act.findViewById(R.id.homepage_campaign_all_image).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());
		act.findViewById(R.id.homepage_campaign_right_image).performClick();
		assertEquals(MoreActiveAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aStoredTokenAsksForTheLockAndShowsTheLoggedInCampaign() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		// Marking product 101 as new makes it the new-hand product that the button buys.
		server.store.find("product", "id", "101").put("isNew", "1");
		HomePageActivity act = open();
		assertEquals(LockActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// lockRequested records that the lock screen was asked for.
		assertEquals(1, ((MyApplication) act.getApplication()).lockRequested);
		assertEquals(View.VISIBLE, act.findViewById(R.id.homepage_campaign_lift_image).getVisibility());
		// logged in, a new-hand product on sale is bought from the button
		act.findViewById(R.id.homepage_goto_buy).performClick();
		assertEquals(ProductContentPurchaseAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pullingDownShowsTheNewState() throws Exception {
		HomePageActivity act = open();
		server.store.find("product", "id", "101").put("investedAmount", "100000");
		server.store.find("product", "id", "102").put("investedAmount", "50000");
		// homepageData is cleared so that the wait below ends only after the refreshed answer has
		// been handled.
		act.homepageData = null;
		// The refresh listener is called directly, the same call a pull-down gesture makes.
		new HomePageRefreshListener(act).onPullDownToRefresh(act.refreshView);
		TestBackend.await(() -> act.homepageData != null);
		// nothing left on sale: the first product is shown for its detail only
		assertEquals(act.getString(R.string.show_detail), ((Button) act.findViewById(R.id.homepage_goto_buy)).getText().toString());
		act.findViewById(R.id.homepage_goto_buy).performClick();
		assertEquals(ProductDetailWebViewActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedConnectionShowsAToast() throws Exception {
		// With the server stopped the request fails, so a toast appears and homepageData stays
		// null; TestBackend.start brings the server back.
		server.stop();
		HomePageActivity act = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		TestBackend.await(() -> ShadowToast.getLatestToast() != null);
		assertNull(act.homepageData);
		TestBackend.start();
	}
}
