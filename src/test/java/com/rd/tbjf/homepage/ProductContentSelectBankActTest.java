/*
 * Tests choosing how to pay the part of a purchase the balance cannot cover, for user 31 who has a
 * 1000 balance and no usable card. `choose` opens the selection screen from the purchase screen,
 * and `addBank` opens the add-card screen from its first bank. Activity results are delivered by
 * hand with `receiveResult`, from add-card to selection and from selection to purchase, mirroring
 * the order the app chains them.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductContentSelectBankActTest {

	@Rule public final TestBackend backend = new TestBackend();

	/** The user without a card buys more than the balance and opens the choice of payment. */
	private ProductContentSelectBankAct choose(ProductContentPurchaseGaiAct act) {
		act.buyMoneyInput.setText("5000");
		assertFalse(act.purchaseButton.isClickable());
		act.bankUsedMoneyView.performClick();
		return Robolectric.buildActivity(ProductContentSelectBankAct.class, shadowOf(act).getNextStartedActivity())
				.setup().get();
	}

	/**
	 * The first entry in the list of all banks is ICBC, whose code travels to the add-card screen.
	 */
	private ProductAddBankAct addBank(ProductContentSelectBankAct select) {
		((ListView) select.findViewById(R.id.allbank_list)).performItemClick(null, 0, 0);
		Intent intent = shadowOf(select).getNextStartedActivity();
		assertEquals("ICBC", intent.getStringExtra("bankCode"));
		return Robolectric.buildActivity(ProductAddBankAct.class, intent).setup().get();
	}

	@Test
	public void addsACardOnTheWayAndPaysTheRestWithIt() throws Exception {
		ProductContentPurchaseGaiAct act = ProductContentPurchaseGaiActTest.open("31", "101", 60000, "100");
		ProductContentSelectBankAct select = choose(act);
		ProductAddBankAct add = addBank(select);
		add.cardNumberEdit.setText("6222020000005678");
		// The display groups the card number in fours.
		assertEquals("6222 0200 0000 5678", add.cardNumberDisplay.getText().toString());
		add.nextButton.performClick();
		TestBackend.await(() -> add.isFinishing());
		// A successful bind finishes with result code 301 and stores the card under user 31.
		assertEquals(301, shadowOf(add).getResultCode());
		assertEquals("31", server.store.find("card", "cardNo", "6222020000005678").get("userId"));

		shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent, 301,
				shadowOf(add).getResultIntent());
		assertTrue(select.isFinishing());
		// Selection passes the bind on with code 100 and only the last four digits.
		assertEquals(100, shadowOf(select).getResultCode());
		assertEquals("5678", shadowOf(select).getResultIntent().getStringExtra("hinddenCardNo"));

		shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, 100,
				shadowOf(select).getResultIntent());
		TestBackend.await(() -> act.hasBankCard);
		// Once `hasBankCard` is set, the card pays 5000 − 1000 = 4000 and purchase is enabled.
		assertEquals("4000.00元", act.bankUsedMoneyView.getText().toString());
		assertTrue(act.purchaseButton.isClickable());
	}

	@Test
	public void choosingTheBalanceOrABadCardAddsNothing() throws Exception {
		ProductContentPurchaseGaiAct act = ProductContentPurchaseGaiActTest.open("31", "101", 60000, "100");
		ProductContentSelectBankAct select = choose(act);
		ProductAddBankAct add = addBank(select);
		// A seven-digit number binds nothing. The next one is already bound, so the screen stays
		// open after the toast.
		add.cardNumberEdit.setText("6222020");
		add.nextButton.performClick();
		add.cardNumberEdit.setText("6222020000001234");
		add.nextButton.performClick();
		TestBackend.await(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());
		assertNull(server.store.find("card", "cardNo", "6222020"));

		((ListView) select.findViewById(R.id.mybank_list)).performItemClick(null, 0, 0);
		assertTrue(select.isFinishing());
		MyApplication app = (MyApplication) act.getApplication();
		assertTrue(app.tenderFlag);
		assertEquals("", app.cardId);
		assertEquals("1000.00", app.amountOrCardNo);
	}
}
