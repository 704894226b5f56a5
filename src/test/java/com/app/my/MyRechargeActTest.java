/*
 * Robolectric tests for recharging. They cover the card slots on MyRechargeAct, amount checks
 * against each card's single limit, the pay password confirm screen, signing an unsigned card and
 * adding a recharge card. The backend rule is built for user 1, whose balance starts at 20000.00,
 * and addCard gives that user a second card. open and next are package-level helpers that the
 * other test classes in this package reuse.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.app.MainTabActTest;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyRechargeActTest {
	@Rule public final TestBackend backend = new TestBackend("1");

	/** A second signed card of user 1: 农业银行, single recharge limit 20000. */
	private Map<String, String> addCard(String isPact) {
		Map<String, String> card = new LinkedHashMap<>();
		card.put("userId", "1");
		card.put("bankId", "01030000");
		card.put("cardNo", "6228480000005678");
		card.put("isDefault", "0");
		// isPact "1" lets the confirm screen pay at once, while "0" sends it to SignAct first.
		card.put("isPact", isPact);
		return server.store.insert("card", card);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume with the given intent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent next(Activity act) {
		// Pops the next started intent, so each call returns a different one and null once none
		// are left.
		return shadowOf(act).getNextStartedActivity();
	}

	@Test
	public void rechargeFromTheChosenCardGrowsTheBalance() throws Exception {
		Map<String, String> card = addCard("1");
		RechargeAct menu = MainTabActTest.openFromMore(R.id.more_recharge, RechargeAct.class);
		menu.findViewById(R.id.recharge_to_recharge).performClick();
		Intent toRecharge = next(menu);
		assertEquals(MyRechargeAct.class.getName(), toRecharge.getComponent().getClassName());

		MyRechargeAct act = open(MyRechargeAct.class, toRecharge);
		TestBackend.await(() -> act.bankLayout1.getVisibility() == View.VISIBLE);
		// The 20000 limit is shown in units of ten thousand, 20000 / 10000 = 2万, after the card's
		// last four digits.
		assertEquals("尾号5678  单笔最高2万", act.bankTail1.getText().toString());
		// Tapping the second slot selects the added card for the amount checks below.
		act.bankLayout1.performClick();
		act.confirmBtn.performClick();
		assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
		EditText amount = (EditText) act.findViewById(R.id.recharge_amount);
		amount.setText(".");
		// A lone dot counts as no amount and gets the same toast as the empty field.
		act.confirmBtn.performClick();
		assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
		// 30000 is over the chosen card's single limit of 20000.
		amount.setText("30000");
		act.confirmBtn.performClick();
		assertEquals("该卡单笔最高充值2万", ShadowToast.getTextOfLatestToast());
		amount.setText("1000");
		act.confirmBtn.performClick();
		Intent toConfirm = next(act);
		// bankId carries the card's store row id, not the bank code.
		assertEquals(card.get("id"), toConfirm.getStringExtra("bankId"));
		assertEquals("1000", toConfirm.getStringExtra("money"));

		MyRechargeConfirmAct confirm = open(MyRechargeConfirmAct.class, toConfirm);
		confirm.passwordInput.setText("123456");
		confirm.findViewById(R.id.confirm_submit).performClick();
		TestBackend.await(confirm::isFinishing);
		// The expected balance is 20000.00 plus the 1000 recharged.
		assertEquals("21000.00", server.store.find("user", "id", "1").get("balance"));
		Intent toResult = next(confirm);
		MyRechargeConfirmSeccessAct result = open(MyRechargeConfirmSeccessAct.class, toResult);
		assertEquals("可用余额  21000.00元", ((TextView) result.findViewById(R.id.success_balance)).getText().toString());
		assertEquals("农业银行(5678)", ((TextView) result.findViewById(R.id.success_second)).getText().toString());
	}

	@Test
	public void cardSlotsFollowTheReloadedCardsAndTheirLimitsUnderTenThousand() throws Exception {
		Map<String, String> card = addCard("1");
		// Dropping the limit to 5000 makes it display as 5000 / 10000 = 0.5万, and an amount of
		// 6000 is then rejected.
		server.store.find("bank", "id", "01030000").put("bankLimit", "5000");
		ActivityController<MyRechargeAct> screen = Robolectric.buildActivity(MyRechargeAct.class, new Intent()).setup();
		MyRechargeAct act = screen.get();
		TestBackend.await(() -> act.bankLayout1.getVisibility() == View.VISIBLE);
		assertEquals("尾号5678  单笔最高0.5万", act.bankTail1.getText().toString());
		act.bankLayout1.performClick();
		((EditText) act.findViewById(R.id.recharge_amount)).setText("6000");
		act.confirmBtn.performClick();
		assertEquals("该卡单笔最高充值0.5万", ShadowToast.getTextOfLatestToast());

		// the card is removed elsewhere: back on this screen its slot is gone
		server.store.rows("card").remove(card);
		// The controller is kept so the screen can be paused and resumed; on resume the cards are
		// read again, so the removed card's slot hides while slot 0 stays.
		screen.pause().resume();
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertEquals(View.VISIBLE, act.bankLayout0.getVisibility());
		assertEquals(View.GONE, act.bankLayout1.getVisibility());
	}

	@Test
	public void userWithoutRealNameIsSentToRealNameFirst() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		MyRechargeAct act = open(MyRechargeAct.class, new Intent());
		TestBackend.await(() -> !act.loadingDialog.isShowing());
		assertEquals(View.VISIBLE, act.emptyView.getVisibility());
		act.findViewById(R.id.recharge_next).performClick();
		// This path leads to RealAct, not to the NewRealAct used by the management screens.
		assertEquals(RealAct.class.getName(), next(act).getComponent().getClassName());
	}

	@Test
	public void addingARechargeCardListsTheBanksWithTheirLimit() throws Exception {
		server.store.find("bank", "id", "01030000").put("bankLimit", "5000");
		MyRechargeAct act = open(MyRechargeAct.class, new Intent());
		TestBackend.await(() -> act.bankLayout0.getVisibility() == View.VISIBLE);
		act.addBankBtn.performClick();
		MyAddRechargeBankAct banks = open(MyAddRechargeBankAct.class, next(act));
		android.widget.ListView list = (android.widget.ListView) banks.findViewById(R.id.recharge_bank_list_view);
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("招商银行", ((TextView) row.findViewById(R.id.bank_name)).getText().toString());
		// Row 2 shows its own limit as 5万, while row 1 shows 0.5万, which matches the 5000 limit
		// set above.
		assertEquals("单笔最高5万", ((TextView) row.findViewById(R.id.bank_status)).getText().toString());
		assertEquals("单笔最高0.5万", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.bank_status)).getText().toString());
		list.performItemClick(row, 2, 0);
		Intent toForm = next(banks);
		assertEquals(MyAddBankSeccessAct.class.getName(), toForm.getComponent().getClassName());
		// The form receives the bank code, not a card id.
		assertEquals("03080000", toForm.getStringExtra("bankId"));
	}

	@Test
	public void wrongPayPasswordCountsDownAndKeepsTheBalance() throws Exception {
		// The extras build the confirm screen directly, without going through MyRechargeAct.
		Intent intent = new Intent().putExtra("bankId", "301").putExtra("money", "100").putExtra("bankName", "工商银行")
				.putExtra("account", "6222020000001234").putExtra("isPact", "1").putExtra("reachTime", "0");
		MyRechargeConfirmAct confirm = open(MyRechargeConfirmAct.class, intent);
		confirm.passwordInput.setText("654321");
		confirm.findViewById(R.id.confirm_submit).performClick();
		TestBackend.await(() -> confirm.errorDialog != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 654321 is not user 1's pay password, and one miss leaves 4 tries.
		assertEquals("支付密码错误,还可以输入4次", ((TextView) dialog.findViewById(R.id.error_text)).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		// Closing the error dialog clears the input for another try.
		assertEquals("", confirm.passwordInput.getText().toString());
		// The balance stays at its starting 20000.00.
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));
	}

	@Test
	public void unsignedCardIsSignedBeforePaying() throws Exception {
		Map<String, String> card = addCard("0");
		Intent intent = new Intent().putExtra("bankId", card.get("id")).putExtra("money", "100").putExtra("bankName", "农业银行")
				.putExtra("account", "6228480000005678").putExtra("isPact", "0").putExtra("reachTime", "0");
		MyRechargeConfirmAct confirm = open(MyRechargeConfirmAct.class, intent);
		confirm.passwordInput.setText("123456");
		confirm.findViewById(R.id.confirm_submit).performClick();
		Intent toSign = next(confirm);
		assertEquals(SignAct.class.getName(), toSign.getComponent().getClassName());
		assertEquals(card.get("id"), toSign.getStringExtra("bankId"));
		// Signing is started without finishing the confirm screen.
		assertTrue(!confirm.isFinishing());
	}
}
