/*
 * Tests the purchase result screen twice: once reached through a real purchase via the
 * `ProductContentPurchaseGaiActTest` helpers, and once built from an intent that asks for missing
 * card information.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.app.WebViewAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductContentPurchaseSeccessActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void showsTheTenderTheServerRecordedAndTheRedPacketItGave() throws Exception {
		// Product 102 with 40000 open; 2000 is bought from user 1's balance.
		ProductContentPurchaseGaiAct act = ProductContentPurchaseGaiActTest.open("1", "102", 40000, "100");
		act.buyMoneyInput.setText("2000");
		act.purchaseButton.performClick();
		ProductContentPurchaseGaiActTest.payWith("123456");
		TestBackend.await(() -> act.isFinishing());
		ProductContentPurchaseSeccessAct success = Robolectric.buildActivity(ProductContentPurchaseSeccessAct.class,
				shadowOf(act).getNextStartedActivity()).setup().get();
		assertEquals("新手专享102期", ((TextView) success.findViewById(R.id.tender_name)).getText().toString());
		assertEquals("2000.00元", ((TextView) success.findViewById(R.id.tender_money)).getText().toString());
		// The red packet dialog shows the 20 yuan the server recorded as the type "2" packet for
		// this tender.
		assertEquals("20元", ((TextView) success.dialog.findViewById(R.id.toast_txt1)).getText().toString());
		assertEquals("20", server.store.find("redpacket", "redPacketType", "2").get("redPacketAmount"));
		success.dialog.findViewById(R.id.close).performClick();
		assertFalse(success.dialog.isShowing());
		// Once the dialog is closed, the button just finishes the screen when no card information
		// is needed.
		success.findViewById(R.id.purchase_btn).performClick();
		assertTrue(success.isFinishing());
	}

	@Test
	public void aCardWithInformationMissingOpensItsPage() {
		// "isneed" set to "1" makes the button open the bank information page before finishing.
		// "redPacketOpen" "0" keeps the red packet dialog from showing.
		Intent intent = new Intent().putExtra("isneed", "1").putExtra("redPacketOpen", "0");
		ProductContentPurchaseSeccessAct success = Robolectric.buildActivity(ProductContentPurchaseSeccessAct.class,
				intent).setup().get();
		success.findViewById(R.id.purchase_btn).performClick();
		Intent page = shadowOf(success).getNextStartedActivity();
		assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("web_url").startsWith(success.getBankInfoUrl()));
		assertTrue(success.isFinishing());
	}
}
