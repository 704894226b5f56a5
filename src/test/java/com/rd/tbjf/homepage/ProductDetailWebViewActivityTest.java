package com.rd.tbjf.homepage;

import static backend.TestBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.my.ForgetPasswordAct;
import com.app.my.MyBankGaiAct;
import com.app.my.NewRealAct;
import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.app.WebViewAct;
import com.rd.tbjf.login.LoginGaiAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailWebViewActivityTest {

	@Rule public final TestBackend backend = new TestBackend();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds the activity from an intent that carries the product id and runs it through setup().
	 * It returns only once status is non-null, so callers always see the button already set from
	 * the loaded product.
	 */
	private ProductDetailWebViewActivity open(String id) throws Exception {
		Intent intent = new Intent(app, ProductDetailWebViewActivity.class).putExtra(Constants.PRODUCT_ID, id);
		ProductDetailWebViewActivity act = Robolectric.buildActivity(ProductDetailWebViewActivity.class, intent).setup().get();
		TestBackend.await(() -> act.status != null);
		return act;
	}

	@Test
	public void showsThePageAndTheButtonOfAProductOnSale() throws Exception {
		TestBackend.logIn(app, "31");
		ProductDetailWebViewActivity act = open("102");
		WebView web = (WebView) act.findViewById(R.id.webview);
		assertEquals(true, shadowOf(web).getLastLoadedUrl().contains("service=getProductDetail2"));
		assertEquals("仅限新客投资", act.tenderButton.getText().toString());
		assertEquals(40000.0, act.interestRate, 0.001); // what is left to buy
		// no bank card yet
		act.tenderButton.performClick();
		// next(act) is compared as a class name. Here it names the bank-card screen that the click
		// started.
		assertEquals(MyBankGaiAct.class.getName(), next(act));
	}

	@Test
	public void aUserAsTheLoginLeavesHimGoesOnToBuyFromTheLowestAmount() throws Exception {
		TestBackend.logIn(app, "1");
		ProductDetailWebViewActivity act = open("101");
		act.tenderButton.performClick();
		Intent buy = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentPurchaseGaiAct.class.getName(), buy.getComponent().getClassName());
		// The buy intent carries maxMoney as "100" and the user's balance as "60000.00", both as
		// strings.
		assertEquals("100", buy.getStringExtra("maxMoney"));
		assertEquals("60000.00", buy.getStringExtra("balance"));
		// the purchase screen reckons the earnings from the detail's rate and term: 8.5% for 3 months
		ProductContentPurchaseGaiAct purchase = Robolectric.buildActivity(ProductContentPurchaseGaiAct.class, buy).setup().get();
		// Waits until the purchase screen shows its balance line, so the rate and term it computes
		// with are loaded before any amount is typed.
		TestBackend.await(() -> purchase.readyAllView.getText().toString().startsWith("余额("));
		purchase.buyMoneyInput.setText("1000");
		// 1000 at 8.5% a year for 3 months works out as 1000 × 0.085 = 85 a year, then 85 × 3 / 12
		// = 21.25, shown with two decimals.
		assertEquals("21.25", ((TextView) purchase.findViewById(R.id.expected_earnings)).getText().toString());
	}

	@Test
	public void theButtonAsksForLoginRealNameOrPayPasswordAndClosesWhenRepaying() throws Exception {
		// With nobody logged in, the button asks for login before anything else.
		ProductDetailWebViewActivity act = open("101");
		assertEquals("请先登录", act.tenderButton.getText().toString());
		act.tenderButton.performClick();
		assertEquals(LoginGaiAct.class.getName(), next(act));

		TestBackend.logIn(app, "2");
		act = open("101");
		assertEquals("请先实名认证", act.tenderButton.getText().toString());
		act.tenderButton.performClick();
		assertEquals(NewRealAct.class.getName(), next(act));

		// Clears user 1's payPassword in the server store before logging in. User 1 passes the
		// other checks, so the click is stopped at the pay-password step and sent to
		// ForgetPasswordAct.
		TestBackend.server.store.find("user", "id", "1").put("payPassword", "");
		TestBackend.logIn(app, "1");
		act = open("101");
		act.tenderButton.performClick();
		assertEquals(ForgetPasswordAct.class.getName(), next(act));

		// Product 103 is being repaid. The button says so, and its click starts nothing, which
		// next(act) reports as null.
		act = open("103");
		assertEquals("还款中", act.tenderButton.getText().toString());
		act.tenderButton.performClick();
		assertNull(next(act));
	}

	@Test
	public void pageLinksOpenRecordsMoreAndTheGuaranteeTabs() throws Exception {
		ProductDetailWebViewActivity act = open("101");
		// A client is made over the open activity so links can be fed to shouldOverrideUrlLoading
		// directly, as the page would on a tap.
		DetailWebViewClient client = new DetailWebViewClient(act);
		WebView web = (WebView) act.findViewById(R.id.webview);
		client.shouldOverrideUrlLoading(web, "app://view?url=record.html&title=x");
		Intent records = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductRecordAct.class.getName(), records.getComponent().getClassName());
		assertEquals("101", records.getStringExtra(Constants.PRODUCT_ID));
		client.shouldOverrideUrlLoading(web, "app://view?url=explain.html&title=x");
		Intent more = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductMoreAct.class.getName(), more.getComponent().getClassName());
		// explain.html opens ProductMoreAct with category id "1" for product 101.
		assertEquals("1", more.getStringExtra(Constants.CATEGORY_ID_KEY));
		client.shouldOverrideUrlLoading(web, "app://view?url=ensure.html&title=x");
		Intent ensure = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentGuaranteeAct.class.getName(), ensure.getComponent().getClassName());
		ProductContentGuaranteeAct guarantee = Robolectric.buildActivity(ProductContentGuaranteeAct.class, ensure).setup().get();
		WebView first = (WebView) guarantee.findViewById(R.id.guarantee_first_page);
		// The guarantee screen loads the security detail page into its first web view at once.
		// Switching to the second tab hides that view and shows a second one that loads the
		// guarantee service.
		assertEquals(Constants.BASE_URL + "/api/common/securityDetail.html", shadowOf(first).getLastLoadedUrl());
		guarantee.secondTab.performClick();
		assertEquals(View.GONE, first.getVisibility());
		WebView second = (WebView) guarantee.findViewById(R.id.guarantee_second_page);
		assertEquals(View.VISIBLE, second.getVisibility());
		assertTrue(shadowOf(second).getLastLoadedUrl().endsWith("service=guarantee"));
		// the repayment page opens its screen, and the detail page does not load the link as well
		assertTrue(client.shouldOverrideUrlLoading(web, "app://view?url=repayment.html&title=x"));
		assertEquals(WebViewAct.class.getName(), next(act));
	}
}
