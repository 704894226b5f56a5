/*
 * Checks the withdrawal screen with user 1, who is logged in by the rule. openLoaded reaches the
 * screen the way a user does: the More tab, the recharge menu, then the withdraw button. It builds
 * the activity from the started Intent and waits for the bank block to become visible, which marks
 * the card and balance load as done. Tests then type an amount and a pay password and read back
 * the server store, so the balance and the cash rows show whether a withdrawal really happened.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.MainTabActTest;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyWithdrawActTest {
	@Rule public final TestBackend backend = new TestBackend("1");

	/**
	 * MyRechargeActTest.next returns the Intent the given activity started, and open builds the
	 * target activity from it.
	 */
	private MyWithdrawAct openLoaded() throws Exception {
		RechargeAct menu = MainTabActTest.openFromMore(R.id.more_recharge, RechargeAct.class);
		menu.findViewById(R.id.recharge_to_withdraw).performClick();
		MyWithdrawAct act = MyRechargeActTest.open(MyWithdrawAct.class, MyRechargeActTest.next(menu));
		TestBackend.await(() -> act.bankLayout.getVisibility() == View.VISIBLE);
		return act;
	}

	@Test
	public void withdrawToTheChosenCardShrinksTheBalance() throws Exception {
		// Counted before opening, so the new row is found at index before whatever rows the
		// fixture already holds.
		int before = server.store.findAll("cash", "userId", "1").size();
		MyWithdrawAct act = openLoaded();
		assertEquals("20000.00", act.balanceText.getText().toString());
		assertEquals("工商银行  尾号1234", act.bankText.getText().toString());
		act.findViewById(R.id.withdraw_bank).performClick();
		MyWithdrawBankAct picker = MyRechargeActTest.open(MyWithdrawBankAct.class, MyRechargeActTest.next(act));
		ListView list = (ListView) picker.findViewById(R.id.withdraw_bank_list);
		// Picking row 0 hands that card back to the withdrawal screen and closes the picker.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(picker.isFinishing());

		act.amountEdit.setText("500");
		// No fee is charged yet, so the actual amount equals the typed 500.
		assertEquals("500.00", act.actualAmountText.getText().toString());
		act.payPasswordEdit.setText("123456");
		act.findViewById(R.id.withdraw_submit).performClick();
		TestBackend.await(act::isFinishing);
		// 20000.00 minus 500 leaves 19500.00 in the store.
		assertEquals("19500.00", server.store.find("user", "id", "1").get("balance"));
		List<Map<String, String>> cash = server.store.findAll("cash", "userId", "1");
		assertEquals(before + 1, cash.size());
		assertEquals("500.00", cash.get(before).get("cashMoney"));
		// A new withdrawal is stored with status "0".
		assertEquals("0", cash.get(before).get("cashStatus"));
	}

	@Test
	public void amountRules() throws Exception {
		MyWithdrawAct act = openLoaded();
		assertEquals("每月前5笔提现免手续费，当前你已经提现0笔", act.feeHintText.getText().toString());
		act.amountEdit.setText("20000.01");
		assertEquals("提现金额不足", act.amountEdit.getError().toString());
		// An empty amount gives a different error than an amount above the balance, so both cases
		// are checked.
		act.amountEdit.setText("");
		assertEquals("提现金额不能为空", act.amountEdit.getError().toString());
		// A lone dot must not break parsing; it is shown as 0.00.
		act.amountEdit.setText(".");
		assertEquals("0.00", act.actualAmountText.getText().toString());
		act.findViewById(R.id.withdraw_submit).performClick();
		assertEquals("交易密码不能为空", act.payPasswordEdit.getError().toString());
	}

	@Test
	public void feeFromTheSixthWithdrawalOfTheMonth() throws Exception {
		// Five withdrawals dated today use up the month's free ones, so the next one counts as the
		// sixth.
		for (int i = 0; i < 5; i++) {
			server.store.insert("cash", new HashMap<>(Map.of("userId", "1", "cardId", "301", "cashMoney", "100.00", "cashStatus", "0",
					"cashTime", LocalDate.now() + " 10:00:00")));
		}
		MyWithdrawAct act = openLoaded();
		assertEquals("本月提现次数超过5次,将收取手续费", act.feeHintText.getText().toString());
		act.amountEdit.setText("100");
		// The 5.00 fee comes out of the amount: 100 - 5.00 = 95.00 actually paid out.
		assertEquals("5.00", act.feeText.getText().toString());
		assertEquals("95.00", act.actualAmountText.getText().toString());
	}

	@Test
	public void wrongPayPasswordOpensTheRetryDialog() throws Exception {
		MyWithdrawAct act = openLoaded();
		act.amountEdit.setText("100");
		act.payPasswordEdit.setText("000000");
		act.findViewById(R.id.withdraw_submit).performClick();
		// payDialog is set only after the server answers, so it signals when to look at the latest
		// dialog.
		TestBackend.await(() -> act.payDialog != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("支付密码错误", ((TextView) dialog.findViewById(R.id.error_text)).getText().toString());
		// The error dialog's cancel button leads to the password reset screen rather than only
		// closing the dialog.
		dialog.findViewById(R.id.cancel).performClick();
		assertEquals(ForgetPasswordAct.class.getName(), MyRechargeActTest.next(act).getComponent().getClassName());
		// The refused payment leaves the balance untouched.
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));
	}

	@Test
	public void userWithoutCardIsOfferedToAddOne() throws Exception {
		// User 2 has no bound card. Logging in again replaces the rule's user 1.
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		MyWithdrawAct act = MyRechargeActTest.open(MyWithdrawAct.class, new Intent());
		TestBackend.await(() -> act.noBankLayout.getVisibility() == View.VISIBLE);
		act.findViewById(R.id.withdraw_add_bank).performClick();
		assertEquals(RealAct.class.getName(), MyRechargeActTest.next(act).getComponent().getClassName());
	}
}
