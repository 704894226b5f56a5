/*
 * Robolectric tests for the product detail screen, run against the in-process TestBackend whose
 * `server.store` rows the assertions read. Each test logs a user in through `TestBackend.logIn` or
 * leaves the user anonymous, then calls `open` to build the activity for a borrow id and wait for
 * its asynchronous load. Taps on the buy button, calculator and links are then checked by reading
 * the next started intent or the views they update. The last tests build the screens those links
 * lead to (more, bank, records) straight from an intent and check the URLs or lists they load.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.next;
import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductContentActTest {

	/**
	 * Declared as a JUnit rule so it wraps every test; the static `server` and `next` helpers used
	 * below belong to it.
	 */
	@Rule public final TestBackend backend = new TestBackend();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Waits until `saleStatus` is non-null, the sign that the detail response has been applied.
	 * Assertions made before that would read the layout's defaults.
	 */
	private ProductContentAct open(String id) throws Exception {
		Intent intent = new Intent(app, ProductContentAct.class).putExtra(Constants.KEY_BORROW_ID, id);
		ProductContentAct act = Robolectric.buildActivity(ProductContentAct.class, intent).setup().get();
		TestBackend.await(() -> act.saleStatus != null);
		return act;
	}

	@Test
	public void showsTheProductAndHandsItToThePurchase() throws Exception {
		// The login has to happen before `open`, because the activity is built afterwards and the
		// expected labels are those for a logged-in user with a real name.
		TestBackend.logIn(app, "1");
		ProductContentAct act = open("101");
		assertEquals("稳盈宝101期", act.nameView.getText().toString());
		assertEquals("40%", act.progressView.getText().toString());
		assertEquals("60000", act.remainMoneyView.getText().toString());
		assertEquals("立即申购", act.buyText.getText().toString());
		assertEquals(View.VISIBLE, act.vouchView.getVisibility()); // it has guarantees
		act.buyText.performClick();
		Intent purchase = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentPurchaseGaiAct.class.getName(), purchase.getComponent().getClassName());
		assertEquals("101", purchase.getStringExtra(Constants.PRODUCT_ID));
		// The purchase screen gets the open amount formatted to two decimals, while
		// `remainMoneyView` shows it as the integer "60000".
		assertEquals("60000.00", purchase.getStringExtra("balance"));
		assertEquals("3", purchase.getStringExtra(Constants.TERM_MONTHS));
		assertEquals("工商银行", purchase.getStringExtra(Constants.BANK_NAME));
		assertEquals("ICBC", purchase.getStringExtra(Constants.BANK_CODE));
	}

	@Test
	public void buyingAsksForLoginThenForTheRealName() throws Exception {
		// No login here, so the button asks the user to log in first.
		ProductContentAct act = open("101");
		assertEquals("请先登录", act.buyText.getText().toString());
		act.buyText.performClick();
		assertEquals(LoginGaiAct.class.getName(), next(act));

		// User "2" is logged in but not verified. A fresh activity is opened rather than reusing
		// the old one, since its label was set when it loaded.
		TestBackend.logIn(app, "2");
		act = open("101");
		assertEquals("请先实名认证", act.buyText.getText().toString());
		act.buyText.performClick();
		assertEquals(NewRealAct.class.getName(), next(act));
	}

	@Test
	public void aRepayingProductShowsItsInterestAndCannotBeBought() throws Exception {
		TestBackend.logIn(app, "1");
		ProductContentAct act = open("103");
		assertEquals("还款中", act.buyText.getText().toString());
		assertEquals(View.VISIBLE, act.infoLayout.getVisibility());
		assertEquals(View.GONE, act.vouchView.getVisibility()); // no guarantees
		act.buyText.performClick();
		// `next` yields null when nothing was started, so a repaying product's button leads
		// nowhere.
		assertNull(next(act));
	}

	@Test
	public void theCalculatorWorksOutTheInterestAndTheBankComparison() throws Exception {
		ProductContentAct act = open("101");
		act.findViewById(R.id.product_content_calculator).performClick();
		// The calculator opens as a dialog, found as the latest one. Typing into its field updates
		// the two rate texts on the activity at once, with no button press.
		EditText amount = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.qian_edit);
		amount.setText("10000");
		assertEquals("8.75", act.bankRateText.getText().toString()); // 10000 * 0.35% * 3 / 12
		assertEquals("212.50", act.qianRateText.getText().toString()); // 10000 * 8.5% * 3 / 12
		amount.setText("1000000");
		// An amount above the limit is cut back to "100000" in the field itself.
		assertEquals("100000", amount.getText().toString());
	}

	@Test
	public void opensRecordsSecurityRewardMoreAndBank() throws Exception {
		ProductContentAct act = open("103");
		act.findViewById(R.id.product_content_records).performClick();
		Intent records = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductRecordAct.class.getName(), records.getComponent().getClassName());
		assertEquals("103", records.getStringExtra(Constants.PRODUCT_ID));
		act.findViewById(R.id.product_content_security).performClick();
		assertEquals(WebViewAct.class.getName(), next(act));
		act.findViewById(R.id.product_content_reward).performClick();
		// The reward link is built from the `webRoot` of site row 1, followed by the service path
		// and the borrow id.
		assertEquals(server.store.find("site", "id", "1").get("webRoot") + "/app/page.html?service=reward&borrowId=103",
				shadowOf(act).getNextStartedActivity().getStringExtra("web_url"));
		act.findViewById(R.id.product_content_more).performClick();
		Intent more = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductMoreAct.class.getName(), more.getComponent().getClassName());
		// Product 103 carries category "3", which the more screen later passes on to the
		// franchisee page.
		assertEquals("3", more.getStringExtra(Constants.CATEGORY_ID_KEY));
		act.findViewById(R.id.product_content_bank).performClick();
		assertEquals(ProductContentBankAct.class.getName(), next(act));

		// the more screen shows the project, then the franchisee on its second tab
		ProductMoreAct moreAct = Robolectric.buildActivity(ProductMoreAct.class, more).setup().get();
		WebView project = (WebView) moreAct.findViewById(R.id.product_more_webview);
		assertTrue(shadowOf(project).getLastLoadedUrl().contains("service=projectDetail"));
		assertTrue(shadowOf(project).getLastLoadedUrl().contains("borrowId=103"));
		// The second tab's button loads a second WebView, so each tab's URL is checked on its own
		// view.
		moreAct.findViewById(R.id.product_active_btn).performClick();
		WebView franchisee = (WebView) moreAct.findViewById(R.id.product_more_linear);
		assertTrue(shadowOf(franchisee).getLastLoadedUrl().contains("service=franchisee"));
		assertTrue(shadowOf(franchisee).getLastLoadedUrl().contains("categoryId=3"));
	}

	@Test
	public void theBankPageShowsTheFranchisee() throws Exception {
		Intent intent = new Intent(app, ProductContentBankAct.class).putExtra(Constants.FRANCHISEE_ID, "12");
		ProductContentBankAct bank = Robolectric.buildActivity(ProductContentBankAct.class, intent).setup().get();
		// The bank page needs no backend round trip: the URL is loaded in `setup` from the
		// franchisee id extra.
		String url = shadowOf((WebView) bank.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url.contains("service=franchisee") && url.contains("franchiseeId=12"));
	}

	@Test
	public void recordsListTheTendersOrSayThereAreNone() throws Exception {
		Intent intent = new Intent(app, ProductRecordAct.class).putExtra(Constants.PRODUCT_ID, "103");
		ProductRecordAct act = Robolectric.buildActivity(ProductRecordAct.class, intent).setup().get();
		// The records screen hides its progress dialog once the list request has returned, so that
		// is the signal to wait for.
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals(1, act.records.size());
		// Investor names come back masked, and the money formatted to two decimals.
		assertEquals("z***", act.records.get(0).get(Constants.INVEST_USER));
		assertEquals("10000.00", act.records.get(0).get(Constants.INVEST_MONEY));

		// Product 102 has no tenders, so the empty layout replaces the record list.
		intent = new Intent(app, ProductRecordAct.class).putExtra(Constants.PRODUCT_ID, "102");
		ProductRecordAct empty = Robolectric.buildActivity(ProductRecordAct.class, intent).setup().get();
		TestBackend.await(() -> !empty.progressDialog.isShowing());
		assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
		assertEquals(View.GONE, empty.recordLayout.getVisibility());
	}
}
