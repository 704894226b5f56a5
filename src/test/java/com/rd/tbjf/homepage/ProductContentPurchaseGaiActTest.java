/*
 * Tests the newer purchase screen, `ProductContentPurchaseGaiAct`, from opening through red-packet
 * choice, pay password, card top-up and the result pages. The static `open` starts it the way the
 * detail page does, keeps its controller in `lastController` and waits for the balance line.
 * `payWith` fills the latest dialog's password and confirms, and `hostDialog` waits for the alert
 * that follows a recharge order. The other test classes in this package reuse these helpers.
 * Product 101 starts with 40000 invested and 60000 open, which the assertions on `investedAmount`
 * count from.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.my.ForgetPasswordAct;
import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.app.WebViewPayResultActivity;
import com.yintong.pay.utils.MobileSecurePayer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductContentPurchaseGaiActTest {

	@Rule public final TestBackend backend = new TestBackend();
	/**
	 * Set by every `open`, so a test that needs the controller to pause and resume the screen
	 * copies it right after opening.
	 */
	static ActivityController<ProductContentPurchaseGaiAct> lastController;

	@After
	public void stop() {
		// The payer's paid flag is static state, so it is put back to unpaid after each test to
		// keep a card test from leaking into the next.
		MobileSecurePayer.setPaid(false);
	}

	/** The purchase screen as the product detail page opens it, with its data loaded. */
	static ProductContentPurchaseGaiAct open(String userId, String productId, double open, String lowest)
			throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), userId);
		Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
		ProductContentPurchaseGaiAct.start(detail, productId, null, null, null, null, lowest, open, null, "0", "0",
				null, "稳盈宝101期", null, null, null);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		lastController = Robolectric.buildActivity(ProductContentPurchaseGaiAct.class, intent).setup();
		ProductContentPurchaseGaiAct act = lastController.get();
		TestBackend.await(() -> act.readyAllView.getText().toString().startsWith("余额("));
		return act;
	}

	/**
	 * Relies on the purchase button having just opened the password dialog, so the latest dialog
	 * is that one.
	 */
	static void payWith(String password) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.login_password)).setText(password);
		dialog.findViewById(R.id.confirm).performClick();
	}

	/** The dialog BalanceOwnerDialogHost shows once the recharge order's state is in. */
	static AlertDialog hostDialog() throws InterruptedException {
		TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void buysWithTheSmallestRedPacketAndShowsTheResult() throws Exception {
		ProductContentPurchaseGaiAct act = open("1", "101", 60000, "100");
		assertEquals("余额(20000.00元)", act.readyAllView.getText().toString());
		assertEquals("红包(70元)", act.redPacketTitleView.getText().toString());

		act.buyMoneyInput.setText("1000");
		// Typing an amount picks a red packet by itself, here the 20-yuan one. That leaves 1000 −
		// 20 = 980 to take from the balance.
		assertEquals("20", act.redPacketMuchView.getText().toString());
		assertEquals("980.00元", act.readyUseView.getText().toString());
		act.purchaseButton.performClick();
		payWith("123456");
		TestBackend.await(() -> act.isFinishing());

		Intent result = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentPurchaseSeccessAct.class.getName(), result.getComponent().getClassName());
		assertEquals("1000.00", result.getStringExtra("tenderMoney"));
		// 20000 − 980 = 19020, and the invested amount goes from 40000 to 41000.
		assertEquals("19020.00", server.store.find("user", "id", "1").get("balance"));
		assertEquals("41000", server.store.find("product", "id", "101").get("investedAmount"));
		assertEquals("true", server.store.find("redpacket", "id", "701").get("isUsed"));
		// Only the automatically chosen packet 701 is spent; 702 stays free.
		assertEquals("false", server.store.find("redpacket", "id", "702").get("isUsed"));
	}

	@Test
	public void keepsTheAmountBetweenTheLowestAndWhatIsOpen() throws Exception {
		ProductContentPurchaseGaiAct act = open("1", "101", 60000, "100");
		act.buyMoneyInput.setText("50");
		act.purchaseButton.performClick();
		assertEquals("申购金额不能低于最低申购金额", ShadowToast.getTextOfLatestToast());

		act.buyMoneyInput.setText("70000");
		// An amount above what is open is cut back to 60000 while it is typed. The auto-picked red
		// packet ids are kept as a comma-ended list.
		assertEquals("60000", act.buyMoneyInput.getText().toString());
		assertEquals("701,", act.redPacketIds);
		act.buyMoneyInput.setText("12.345");
		// Input is cut, not rounded, to two decimals.
		assertEquals("12.34", act.buyMoneyInput.getText().toString());
	}

	@Test
	public void aUserWithoutAPayPasswordIsSentToSetOne() throws Exception {
		// An empty pay password on the user row sends the purchase to the screen for setting one
		// instead of the password dialog.
		server.store.find("user", "id", "1").put("payPassword", "");
		ProductContentPurchaseGaiAct act = open("1", "101", 60000, "100");
		act.buyMoneyInput.setText("1000");
		act.purchaseButton.performClick();
		assertEquals(ForgetPasswordAct.class.getName(), TestBackend.next(act));
	}

	@Test
	public void showsTheExpectedEarningsOfTheNativeDetailPage() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		// Built straight from an intent, without `start`, as the native detail page does. The
		// balance arrives with a thousands separator, and earnings are 1000 × 10% × 30 / 365 ≈
		// 8.22.
		Intent intent = new Intent().putExtra(Constants.PRODUCT_ID, "102").putExtra("balance", "40,000.00")
				.putExtra(Constants.RATE, "10.0").putExtra(Constants.RATE_MODE, "2")
				.putExtra(Constants.TERM_UNIT, "1").putExtra(Constants.TERM_DAYS, "30")
				.putExtra(Constants.TERM_MONTHS, "0");
		ProductContentPurchaseGaiAct act = Robolectric.buildActivity(ProductContentPurchaseGaiAct.class, intent)
				.setup().get();
		TestBackend.await(() -> act.readyAllView.getText().toString().startsWith("余额("));
		act.buyMoneyInput.setText("1000");
		assertEquals("8.22", ((TextView) act.findViewById(R.id.expected_earnings)).getText().toString());
	}

	@Test
	public void aManualRedPacketChoiceReplacesTheOneTheAmountPicked() throws Exception {
		ProductContentPurchaseGaiAct act = open("1", "101", 60000, "100");
		// Copied before anything else could replace the static `lastController`.
		ActivityController<ProductContentPurchaseGaiAct> controller = lastController;
		act.buyMoneyInput.setText("1000");
		act.findViewById(R.id.red_packet_layout).performClick();
		Intent intent = shadowOf(act).getNextStartedActivity();
		// The picker gets the typed amount as an int extra so it can judge which red packets fit.
		assertEquals(1000, intent.getIntExtra("buy_money", 0));

		ProductContentRedpacketAct picker = Robolectric.buildActivity(ProductContentRedpacketAct.class, intent)
				.setup().get();
		ListView list = (ListView) picker.findViewById(R.id.redpacket_list);
		list.performItemClick(null, 1, 0);
		assertEquals("70元", picker.amountView.getText().toString());
		// The last tap wins: 70 is chosen first, then replaced by 50.
		list.performItemClick(null, 0, 0);
		assertEquals("50元", picker.amountView.getText().toString());
		picker.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertTrue(picker.isFinishing());

		// The choice reaches the purchase screen only when it resumes, so the controller is paused
		// and resumed by hand.
		controller.pause().resume();
		assertEquals("50", act.redPacketMuchView.getText().toString());
		act.purchaseButton.performClick();
		payWith("123456");
		TestBackend.await(() -> act.isFinishing());
		// 20000 − (1000 − 50) = 19050, with packet 702 spent in place of 701.
		assertEquals("19050.00", server.store.find("user", "id", "1").get("balance"));
		assertEquals("true", server.store.find("redpacket", "id", "702").get("isUsed"));
		assertEquals("false", server.store.find("redpacket", "id", "701").get("isUsed"));
	}

	@Test
	public void aWrongPayPasswordOrMoreThanIsOpenBuysNothing() throws Exception {
		ProductContentPurchaseGaiAct act = open("1", "101", 60000, "100");
		act.buyMoneyInput.setText("1000");
		act.purchaseButton.performClick();
		payWith("654321");
		TestBackend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));
		assertEquals("false", server.store.find("redpacket", "id", "701").get("isUsed"));

		// someone else bought most of what was open meanwhile
		server.store.find("product", "id", "101").put("investedAmount", "99500");
		act.purchaseButton.performClick();
		payWith("123456");
		TestBackend.await(() -> act.isFinishing());
		assertEquals("申购金额超过剩余可投金额", ShadowToast.getTextOfLatestToast());
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));
	}

	@Test
	public void tooLittleBalanceNeedsACardAndThenPaysTheRestByCard() throws Exception {
		// User 31 has no card and too little balance for 5000, so purchase stays disabled and the
		// card line shows nothing chosen.
		ProductContentPurchaseGaiAct noCard = open("31", "101", 60000, "100");
		noCard.buyMoneyInput.setText("5000");
		assertFalse(noCard.purchaseButton.isClickable());
		assertEquals("未选择", noCard.bankUsedMoneyView.getText().toString());

		ProductContentPurchaseGaiAct act = open("1", "101", 60000, "100");
		act.buyMoneyInput.setText("30000");
		assertEquals("20000.00元", act.readyUseView.getText().toString());
		// The card pays what the balance and red packet leave: 30000 − 20000 − 20 = 9980.
		assertEquals("9980.00元", act.bankUsedMoneyView.getText().toString());
		act.purchaseButton.performClick();
		payWith("123456");
		// the card's recharge order is unpaid: 去充值 hands it to the payer, which answers unpaid
		AlertDialog unpaid = hostDialog();
		assertTrue(unpaid instanceof BalanceOwnerDialog);
		assertEquals("可用余额不足，请先充值9980.00元", shadowOf(unpaid).getMessage().toString());
		// Confirming the dialog creates a recharge order on card 301. The payer reports it unpaid,
		// so the order ends in status "2" and the balance is unchanged.
		unpaid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Map<String, String> order = server.store.findAll("recharge", "cardId", "301").get(0);
		TestBackend.await(() -> "2".equals(order.get("status")));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("9980.00", order.get("money"));
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));

		// the payer pays the new order and reports it: 3 seconds later the app asks how the purchase
		// goes on, and it goes on from the balance, shown again; a wrong pay password refuses it
		MobileSecurePayer.setPaid(true);
		act.purchaseButton.performClick();
		payWith("999999");
		hostDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Once paid, the order reaches status "1". The three-second idle fires the delayed query
		// that lets the purchase go on.
		TestBackend.await(() -> server.store.findAll("recharge", "status", "1").size() == 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		TestBackend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The top-up lands even though the wrong password refused the purchase: 20000 + 9980 =
		// 29980.
		assertEquals("余额(29980.00元)", act.readyAllView.getText().toString());
		// the retry pays from that balance: the card is not charged again
		act.purchaseButton.performClick();
		payWith("123456");
		TestBackend.await(() -> act.isFinishing());
		// Still one paid recharge, so the retry takes everything from the balance: 29980 − (30000
		// − 20) = 0, and 40000 + 30000 = 70000 is invested.
		assertEquals(1, server.store.findAll("recharge", "status", "1").size());
		assertEquals(ProductContentPurchaseSeccessAct.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals("0.00", server.store.find("user", "id", "1").get("balance"));
		assertEquals("70000", server.store.find("product", "id", "101").get("investedAmount"));
		List<Map<String, String>> tenders = server.store.findAll("tender", "borrowId", "101");
		assertEquals("30000.00", tenders.get(tenders.size() - 1).get("tenderMoney"));
	}

	/** User 31 buys 100 with its red packet of 100, chosen in the picker, and types the pay password. */
	static ProductContentPurchaseGaiAct buyWithRedPacketsAlone() throws Exception {
		ProductContentPurchaseGaiAct act = open("31", "101", 60000, "100");
		ActivityController<ProductContentPurchaseGaiAct> controller = lastController;
		act.buyMoneyInput.setText("100");
		act.findViewById(R.id.red_packet_layout).performClick();
		ProductContentRedpacketAct picker = Robolectric.buildActivity(ProductContentRedpacketAct.class,
				shadowOf(act).getNextStartedActivity()).setup().get();
		((ListView) picker.findViewById(R.id.redpacket_list)).performItemClick(null, 0, 0);
		picker.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		controller.pause().resume();
		act.purchaseButton.performClick();
		payWith("123456");
		return act;
	}

	@Test
	public void aPurchaseTheRedPacketsPayWhollyIsProcessedAndEndsOnItsResultPage() throws Exception {
		ProductContentPurchaseGaiAct act = buyWithRedPacketsAlone();
		// the first answer: still processing, so the app asks again 3 seconds later
		TestBackend.await(() -> act.tenderStatus == 2);
		assertFalse(act.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		TestBackend.await(() -> act.isFinishing());

		Intent result = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewPayResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("申购结果", result.getStringExtra("title"));
		String url = result.getStringExtra("web_url");
		assertEquals(Constants.RED_PACKET_URL + "?service=tenderResult&orderNo=" + act.orderNo + "&status=0", url);
		String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page.contains("申购订单" + act.orderNo + " 100.00元 红包100.00元 申购成功"));
		// User 31's balance stays at 1000.00, since the red packet paid it all, and 40000 + 100 is
		// invested.
		assertEquals("1000.00", server.store.find("user", "id", "31").get("balance"));
		assertEquals("40100", server.store.find("product", "id", "101").get("investedAmount"));
		assertEquals("true", server.store.find("redpacket", "id", "704").get("isUsed"));
	}

	@Test
	public void aRedPacketOrderTheProductCanNoLongerTakeFails() throws Exception {
		ProductContentPurchaseGaiAct act = buyWithRedPacketsAlone();
		// the order is made; before it is processed someone else buys all that was open
		for (int i = 0; i < 500 && server.store.rows("tenderOrder").isEmpty(); i++) {
			Thread.sleep(20);
		}
		server.store.find("product", "id", "101").put("investedAmount", "100000");
		TestBackend.await(() -> act.tenderStatus == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		TestBackend.await(() -> ShadowToast.showedToast("购买失败"));
		assertFalse(act.isFinishing());
		// The failed order releases packet 704, and the screen stays open.
		assertEquals("false", server.store.find("redpacket", "id", "704").get("isUsed"));
	}
}
