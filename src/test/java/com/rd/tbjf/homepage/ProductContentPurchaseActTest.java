/*
 * Tests the older amount screen, `ProductContentPurchaseAct`, and the payment screen it leads to,
 * `ProductContentPurchaseZfAct`. The screen is never built directly: `open` has
 * `ProductContentPurchaseGaiAct.startOldPurchase` start it from a blank activity, then builds it
 * from that intent and waits for the balance load. `pay` types an amount, presses purchase, builds
 * the payment screen from the started intent and waits for its loading dialog to close. The tests
 * cover red packets, amount limits, share products and the lock-out after wrong pay passwords,
 * checking the server rows each step changes.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.app.my.MyRechargeAct;
import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.app.ShenGouSuccessAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductContentPurchaseActTest {

	@Rule public final TestBackend backend = new TestBackend();

	/** The old amount screen as the home page opens it for product 102, its balance loaded. */
	private ProductContentPurchaseAct open(String userId) throws Exception {
		// Defaults to borrow type "2" with price and count "0", so the product is bought by amount
		// rather than by share count.
		return open(userId, "2", "0", "0");
	}

	/** The same, for a product of that borrow type and share price and count. */
	private ProductContentPurchaseAct open(String userId, String borrowType, String price, String count) throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), userId);
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ProductContentPurchaseGaiAct.startOldPurchase(home, "102", "1", "新手专享102期", borrowType, price, count, 40000, "1", "30",
				"0", "100", "", "2", "10.0", "");
		// The purchase screen is built from the intent `startOldPurchase` handed to the blank home
		// activity, so the extras are exactly those the helper sets.
		ProductContentPurchaseAct act = Robolectric.buildActivity(ProductContentPurchaseAct.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		TestBackend.await(() -> !act.progressDialog.isShowing());
		return act;
	}

	private ProductContentPurchaseZfAct pay(ProductContentPurchaseAct act, String money) throws Exception {
		act.moneyInput.setText(money);
		act.findViewById(R.id.purchase_btn).performClick();
		Intent intent = shadowOf(act).getNextStartedActivity();
		ProductContentPurchaseZfAct zf = Robolectric.buildActivity(ProductContentPurchaseZfAct.class, intent)
				.setup().get();
		// The payment screen loads its red packets before it is usable; its loading dialog closing
		// marks that.
		TestBackend.await(() -> !zf.loadingDialog.isShowing());
		return zf;
	}

	@Test
	public void buysWithARedPacketAndShowsTheRedPacketGiven() throws Exception {
		ProductContentPurchaseAct act = open("1");
		assertEquals("20000.00", act.usableMoney);
		act.moneyInput.setText("1000");
		// Earnings update as the amount is typed. With the 10.0 rate and 30-day term passed to
		// `startOldPurchase`, 1000 × 10% × 30 / 365 ≈ 8.22.
		assertEquals("8.22", act.moneyEarningsText.getText().toString());
		assertEquals("30天", act.periodText);

		ProductContentPurchaseZfAct zf = pay(act, "1000");
		// The bracket shows the total of user 1's red packets, 70 yuan.
		assertEquals("(70元)", zf.redPacketCountView.getText().toString());
		zf.findViewById(R.id.red_packet_layout).performClick();
		ProductContentRedpacketAct picker = Robolectric.buildActivity(ProductContentRedpacketAct.class,
				shadowOf(zf).getNextStartedActivity()).setup().get();
		((ListView) picker.findViewById(R.id.redpacket_list)).performItemClick(null, 0, 0);
		assertEquals("20元", picker.amountView.getText().toString());
		// Leaving the picker by its back icon is what hands the chosen red packet back to the
		// payment screen.
		picker.findViewById(R.id.actionbar_side_left_iconfont).performClick();

		zf.passwordView.setText("123456");
		zf.findViewById(R.id.purchase_btn).performClick();
		TestBackend.await(() -> zf.isFinishing());
		Intent result = shadowOf(zf).getNextStartedActivity();
		assertEquals(ShenGouSuccessAct.class.getName(), result.getComponent().getClassName());
		// The 20-yuan red packet covers part of the price, so the balance drops by 980: 20000 −
		// (1000 − 20) = 19020.
		assertEquals("19020.00", server.store.find("user", "id", "1").get("balance"));
		assertEquals("11000", server.store.find("product", "id", "102").get("investedAmount"));
		assertEquals("true", server.store.find("redpacket", "id", "701").get("isUsed"));

		Robolectric.buildActivity(ShenGouSuccessAct.class, result).setup();
		Dialog redPacket = ShadowDialog.getLatestDialog();
		// The success screen opens a dialog for the red packet the purchase earned, 10 yuan here.
		assertEquals("10元", ((TextView) redPacket.findViewById(R.id.toast_txt1)).getText().toString());
		assertEquals("1000元", result.getStringExtra("zf_money") + "元");
	}

	@Test
	public void refusesAnAmountOutsideTheLimitsAndOffersARechargeBeyondTheBalance() throws Exception {
		// User 31 has a smaller balance, so an amount that passes the limits can still exceed what
		// the user holds.
		ProductContentPurchaseAct act = open("31");
		act.moneyInput.setText("50");
		act.findViewById(R.id.purchase_btn).performClick();
		assertEquals("申购金额不能低于最低申购金额", act.moneyInput.getError().toString());
		act.moneyInput.setText("50000");
		act.findViewById(R.id.purchase_btn).performClick();
		// The amount 50000 is above the 40000 passed to `startOldPurchase`, hence the maximum
		// error.
		assertEquals("申购金额不可以超过最大可申购金额", act.moneyInput.getError().toString());

		act.moneyInput.setText("2000");
		act.findViewById(R.id.purchase_btn).performClick();
		AlertDialog recharge = ShadowAlertDialog.getLatestAlertDialog();
		recharge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button posts its work to the main looper, so the looper is idled before the
		// recharge intent can be seen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MyRechargeAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aShareProductTakesTheCountTyped() throws Exception {
		// Borrow type "110" with a price and count makes this a share product, where the count
		// field and not the amount decides the purchase.
		ProductContentPurchaseAct act = open("1", "110", "400", "100");
		act.findViewById(R.id.purchase_btn).performClick();
		// With no count typed, pressing purchase starts nothing.
		assertNull(shadowOf(act).getNextStartedActivity());
		act.flowCountInput.setText("3");
		act.findViewById(R.id.purchase_btn).performClick();
		Intent zf = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentPurchaseZfAct.class.getName(), zf.getComponent().getClassName());
		// For a share product `zf_money` carries the share count, not a money amount.
		assertEquals("3", zf.getStringExtra("zf_money"));
	}

	@Test
	public void fiveWrongPayPasswordsLogTheUserOut() throws Exception {
		ProductContentPurchaseZfAct zf = pay(open("1"), "1000");
		for (int tries = 1; tries <= 5; tries++) {
			zf.passwordView.setText("000000");
			zf.findViewById(R.id.purchase_btn).performClick();
			// Each try is a server round trip; the error dialog is read only after the loading
			// dialog closes.
			TestBackend.await(() -> !zf.loadingDialog.isShowing());
			if (tries == 1) {
				assertEquals("支付密码错误,还可以输入4次",
						((TextView) zf.errorDialog.findViewById(R.id.error_text)).getText().toString());
			}
			if (tries < 5) {
				zf.errorDialog.findViewById(R.id.confirm).performClick();
				// Confirming the error clears the password field for the next try.
				assertEquals("", zf.passwordView.getText().toString());
			}
		}
		// The fifth failure finishes the screen and empties the stored token, logging the user
		// out. The balance is untouched because nothing was paid.
		assertTrue(zf.isFinishing());
		assertEquals("", zf.getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, null));
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));
	}
}
