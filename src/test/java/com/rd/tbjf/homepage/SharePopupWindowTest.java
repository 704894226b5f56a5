/*
 * Checks the share flow from two screens. The action bar's right text on the product detail and on
 * the banner page starts SharePopupWindow, which the test then builds from that intent.
 * Tencent.lastShare holds the bundle of the last QQ share, so its title, summary and target URL
 * can be read back. The banner case also taps Weibo and waits for the access token to be saved.
 */
package com.rd.tbjf.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.app.WebBannerViewNeedAccesTokenActivity;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {

	@Rule public final TestBackend backend = new TestBackend();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Asserts the intent targets SharePopupWindow before building it, so a wrong screen fails here
	 * rather than later as a missing view.
	 */
	private SharePopupWindow openShare(Intent intent) {
		assertEquals(SharePopupWindow.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SharePopupWindow.class, intent).setup().get();
	}

	@Test
	public void theDetailSharesTheAppToQq() throws Exception {
		Intent intent = new Intent(app, ProductDetailWebViewActivity.class).putExtra(Constants.PRODUCT_ID, "101");
		ProductDetailWebViewActivity detail = Robolectric.buildActivity(ProductDetailWebViewActivity.class, intent).setup().get();
		detail.findViewById(R.id.actionbar_side_right_text).performClick();
		SharePopupWindow share = openShare(shadowOf(detail).getNextStartedActivity());
		share.findViewById(R.id.share_qq).performClick();
		// Whatever product is open, the detail page shares the site root with the app's
		// share_title string, and the success toast follows.
		assertEquals(Constants.BASE_URL, Tencent.lastShare.getString("targetUrl"));
		assertEquals(app.getString(R.string.share_title), Tencent.lastShare.getString("title"));
		assertEquals(app.getString(R.string.weibosdk_demo_toast_share_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBannerSharesItsPageAndWeiboSignsIn() throws Exception {
		// The banner's extras decide what is shared: title becomes the title, message the summary,
		// and web_url the target.
		Intent intent = new Intent(app, WebBannerViewNeedAccesTokenActivity.class).putExtra("web_url", Constants.BASE_URL + "/app/page.html?service=activity1")
				.putExtra("title", "年终活动").putExtra("type", "3").putExtra("message", "来看看").putExtra("imageUrl", Constants.BASE_URL + "/images/banner1.png");
		WebBannerViewNeedAccesTokenActivity banner = Robolectric.buildActivity(WebBannerViewNeedAccesTokenActivity.class, intent).setup().get();
		banner.findViewById(R.id.actionbar_side_right_text).performClick();
		SharePopupWindow share = openShare(shadowOf(banner).getNextStartedActivity());
		share.findViewById(R.id.share_qq).performClick();
		assertEquals("年终活动", Tencent.lastShare.getString("title"));
		assertEquals("来看看", Tencent.lastShare.getString("summary"));
		assertEquals(Constants.BASE_URL + "/app/page.html?service=activity1", Tencent.lastShare.getString("targetUrl"));

		share.findViewById(R.id.share_weibo).performClick();
		// The Weibo sign-in finishes later, so the test waits until the weibo_token preferences
		// hold a non-empty access_token.
		TestBackend.await(() -> !app.getSharedPreferences("weibo_token", 0).getString("access_token", "").isEmpty());
		// the sign-in is told, its token is not shown
		assertEquals("onAuthorizeComplete", ShadowToast.getTextOfLatestToast());
	}
}
