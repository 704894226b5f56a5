/*
 * Robolectric tests for binding a card through MyAddYiBankAct for user 31, starting from the
 * balance screen's withdraw button. submit walks that path, enters a card number and waits until a
 * recordId is set. Each test then chooses whether MobileSecurePayer reports the payment as made,
 * and checks the card store and the screen.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rd.app.R;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.homepage.AccountBalanceActivity;
import com.yintong.pay.utils.MobileSecurePayer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyAddYiBankActTest {
	@Rule public final TestBackend backend = new TestBackend("31");

	@After
	public void stop() {
		// The paid flag is static, so it is reset after each test to keep one test's payment
		// result from reaching the next.
		MobileSecurePayer.setPaid(false);
	}

	private MyAddYiBankAct submit() throws Exception {
		// a real-named user with a pay password but no card is sent from the balance's withdraw to binding one
		AccountBalanceActivity balance = MyRechargeActTest.open(AccountBalanceActivity.class, new Intent());
		balance.findViewById(R.id.account_balance_bottom_lift).performClick();
		Intent next = MyRechargeActTest.next(balance);
		assertEquals(MyAddYiBankAct.class.getName(), next.getComponent().getClassName());
		MyAddYiBankAct act = MyRechargeActTest.open(MyAddYiBankAct.class, next);
		act.cardNumberEdit.setText("6222020000009999");
		// The typed digits are echoed in groups of four, so 6222020000009999 shows as 6222 0200
		// 0000 9999.
		assertEquals("6222 0200 0000 9999", act.cardNumberView.getText().toString());
		act.submitButton.performClick();
		TestBackend.await(() -> act.recordId != null);
		return act;
	}

	@Test
	public void cardIsBoundOncePaid() throws Exception {
		MobileSecurePayer.setPaid(true);
		MyAddYiBankAct act = submit();
		TestBackend.await(act::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", UserPrefs.getNickname());
		assertEquals("31", server.store.find("card", "cardNo", "6222020000009999").get("userId"));
		MyBankGaiAct cards = MyRechargeActTest.open(MyBankGaiAct.class, new Intent());
		TestBackend.await(() -> cards.bankAdapter.getCount() == 1);
	}

	@Test
	public void unpaidBindingStaysOpen() throws Exception {
		MyAddYiBankAct act = submit();
		// The pending main looper tasks are run so that anything queued after submit has happened
		// before the checks.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertTrue(!act.isFinishing());
		assertNull(server.store.find("card", "cardNo", "6222020000009999"));
		act.findViewById(R.id.yi_clear).performClick();
		assertEquals("", act.cardNumberEdit.getText().toString());
		// Clearing the number also makes the submit button unclickable.
		assertTrue(!act.submitButton.isClickable());
	}
}
