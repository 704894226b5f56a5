package com.rd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.app.tools.Constants;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.homepage.SharePopupWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import backend.TestBackend;

/**
 * The web screens load their page and route the page's app commands. Robolectric's WebView runs
 * no page: the URLs a page would send are handed to the screen's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebScreensTest.ShadowSharePopupWindow.class, instrumentedPackages = "com.rd.tbjf.homepage")
public class WebScreensTest {

	/** The share window belongs to another area: only the call to it is checked. */
	@Implements(SharePopupWindow.class)
	public static class ShadowSharePopupWindow extends ShadowActivity {
		/**
		 * Static because show is static: it holds the last call's arguments in show's order, and
		 * is reset to null before each test so a missing call fails the comparison.
		 */
		static List<String> shown;

		@Implementation
		protected static void show(Activity activity, String title, String link, String type, String desc, String imageUrl) {
			shown = Arrays.asList(title, link, type, desc, imageUrl);
		}
	}

	/**
	 * Already carries a query, so the tests append further parameters with &.
	 */
	private static final String PAGE = Constants.WEB_PAGE_URL + "?service=activity1";
	@Rule public final TestBackend backend = new TestBackend();

	@Before
	public void start() throws Exception {
		ShadowSharePopupWindow.shown = null;
	}

	private static Intent page(Class<? extends Activity> screen, String url, String title) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("web_url", url).putExtra("title", title);
	}

	private static WebView webView(Activity act) {
		return (WebView) act.findViewById(R.id.webview);
	}

	/**
	 * The commands every web screen routes: a link loads in place, a new page opens WebViewAct,
	 * share calls the share window, and a named app screen closes this one.
	 */
	private static void routesTheCommands(Activity act) {
		WebView view = webView(act);
		// True means the screen took the URL itself, and it must load it into the same view.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, PAGE + "&id=801"));
		assertEquals(PAGE + "&id=801", shadowOf(view).getLastLoadedUrl());

		// url and title are percent-encoded into the command, so the screen must decode them to
		// match the plain values asserted.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
				"app://newWebView?url=" + Uri.encode(PAGE + "&id=802") + "&title=" + Uri.encode("新页面"));
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());
		assertEquals(PAGE + "&id=802", next.getStringExtra("web_url"));
		assertEquals("新页面", next.getStringExtra("title"));

		// No type is sent, yet show must receive type 3; title, link, desc and imageUrl must
		// arrive decoded.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://share?title=" + Uri.encode("年终活动")
				+ "&link=" + Uri.encode(PAGE) + "&desc=" + Uri.encode("快来") + "&imageUrl=" + Uri.encode(Constants.SHARE_IMAGE_URL));
		assertEquals(Arrays.asList("年终活动", PAGE, "3", "快来", Constants.SHARE_IMAGE_URL), ShadowSharePopupWindow.shown);
		assertFalse(act.isFinishing());

		// Run last, because this command finishes the activity.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://myBank");
		assertTrue(act.isFinishing());
	}

	@Test
	public void webViewActLoadsItsPageAndRoutesItsCommands() {
		WebViewAct act = Robolectric.buildActivity(WebViewAct.class, page(WebViewAct.class, PAGE, "公告详情")).setup().get();
		assertEquals(PAGE, shadowOf(webView(act)).getLastLoadedUrl());
		routesTheCommands(act);
	}

	@Test
	public void webViewAct2LoadsItsPageAndRoutesItsCommands() {
		WebViewAct2 act = Robolectric.buildActivity(WebViewAct2.class, page(WebViewAct2.class, PAGE, "标题")).setup().get();
		assertEquals(PAGE, shadowOf(webView(act)).getLastLoadedUrl());
		routesTheCommands(act);
	}

	@Test
	public void bannerPageSharesTheAccountsLinkAndRoutesItsCommands() {
		UserPrefs.setCurrentAccount("13800000001");
		Intent intent = page(WebBannerViewAct.class, PAGE, "年终活动").putExtra("type", "1").putExtra("message", "分享");
		WebBannerViewAct act = Robolectric.buildActivity(WebBannerViewAct.class, intent).setup().get();
		assertEquals(PAGE, shadowOf(webView(act)).getLastLoadedUrl());

		// The action-bar button starts SharePopupWindow as an activity with extras, unlike the
		// share command, which calls its static show.
		act.findViewById(R.id.actionbar_side_right_text).performClick();
		Intent share = shadowOf(act).getNextStartedActivity();
		assertEquals(SharePopupWindow.class.getName(), share.getComponent().getClassName());
		// The current account is appended to the page URL; PAGE already has a query, so it follows
		// as &share=.
		assertEquals(PAGE + "&share=13800000001", share.getStringExtra("web_url"));
		assertEquals("年终活动", share.getStringExtra("title"));
		assertEquals("1", share.getStringExtra("type"));
		routesTheCommands(act);
	}

	@Test
	public void tokenBannerPageCarriesTheStoredTokenToThePage() throws Exception {
		String token = TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		// A plain activity is used only to catch the Intent that start builds.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		WebBannerViewNeedAccesTokenActivity.start(home, Constants.BASE_URL + "/app/activity.html", "标题", "3",
				Constants.ACCESS_TOKEN, Constants.SHARE_IMAGE_URL);
		Intent intent = shadowOf(home).getNextStartedActivity();
		WebBannerViewNeedAccesTokenActivity act = Robolectric.buildActivity(WebBannerViewNeedAccesTokenActivity.class, intent).setup().get();
		String loaded = shadowOf(webView(act)).getLastLoadedUrl();
		// This URL has no query, so access_token opens it with ? and carries the token logIn
		// stored, followed by native_view=true.
		assertEquals(Constants.BASE_URL + "/app/activity.html?access_token=" + token + "&native_view=true", loaded);

		act.findViewById(R.id.actionbar_side_right_text).performClick();
		Intent share = shadowOf(act).getNextStartedActivity();
		assertEquals(SharePopupWindow.class.getName(), share.getComponent().getClassName());
		assertEquals(Constants.SHARE_IMAGE_URL, share.getStringExtra("imageUrl"));
		routesTheCommands(act);
	}

	@Test
	public void tokenBannerPageWithoutLoginSendsNoToken() {
		Intent intent = page(WebBannerViewNeedAccesTokenActivity.class, PAGE, "标题");
		WebBannerViewNeedAccesTokenActivity act = Robolectric.buildActivity(WebBannerViewNeedAccesTokenActivity.class, intent).setup().get();
		// With no login no access_token is added; only native_view=true follows PAGE's own query.
		assertEquals(PAGE + "&native_view=true", shadowOf(webView(act)).getLastLoadedUrl());
	}

	@Test
	public void payResultPageLoadsItsPageAndRoutesItsCommands() {
		// the page the purchase screen opens when the recharge is slow
		String result = Constants.WEB_PAGE_URL + "?service=rechargeResult&orderNo=1&status=0";
		Activity purchase = Robolectric.buildActivity(Activity.class).setup().get();
		// start builds the Intent, and the screen is then built from it, so the test uses the
		// extras the app itself sends.
		WebViewPayResultActivity.start(purchase, "申购结果", result);
		Intent intent = shadowOf(purchase).getNextStartedActivity();
		WebViewPayResultActivity act = Robolectric.buildActivity(WebViewPayResultActivity.class, intent).setup().get();
		assertEquals(result, shadowOf(webView(act)).getLastLoadedUrl());
		routesTheCommands(act);
	}
}
