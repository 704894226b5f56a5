/*
 * Tests the balance screen and the screens it opens: withdrawal, balance detail and withdrawal
 * records. The TestBackend rule answers requests from an in-memory store and starts here logged in
 * as user "1". Tests drive the activities through their views and exposed fields and wait with
 * TestBackend.await for the asynchronous answers. They then check both the UI and the rows in
 * server.store, so a change in request or field names shows up here. Each sub-screen is built
 * directly after checking that the balance screen started it.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.my.ForgetPasswordAct;
import com.app.my.NewRealAct;
import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class AccountBalanceActivityTest {
	/**
	 * The argument selects the logged-in user; TestBackend.logIn can switch to another user within
	 * a test.
	 */
	@Rule public final TestBackend backend = new TestBackend("1");
	private Context app;

	@Before
	public void start() throws Exception {
		app = MyApplication.getInstance();
	}

	@Test
	public void withdrawsFromTheBalanceToTheCard() throws Exception {
		AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
		// The balance arrives asynchronously, so the test waits for text before reading it.
		TestBackend.await(() -> balance.availableValueText.getText().length() > 0);
		assertEquals("20000.00", balance.availableValueText.getText().toString());
		assertEquals("20000.00", balance.withdrawValueText.getText().toString());
		balance.findViewById(R.id.account_balance_bottom_lift).performClick();
		assertEquals(MyBalanceWithdrawCash.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());

		MyBalanceWithdrawCash cash = Robolectric.buildActivity(MyBalanceWithdrawCash.class).setup().get();
		// The result line shows 100.5 with two decimals, and the stored balance drops from
		// 20000.00 to 19899.50.
		cash.amountEdit.setText("100.5");
		((EditText) cash.findViewById(R.id.balance_withdraw_password)).setText("123456");
		cash.findViewById(R.id.balance_withdraw_submit).performClick();
		// The pending step becomes selected once the submit answer has been handled.
		TestBackend.await(() -> cash.findViewById(R.id.balance_withdraw_step_pending).isSelected());
		assertEquals(View.VISIBLE, cash.findViewById(R.id.balance_withdraw_result_layout).getVisibility());
		assertEquals("提现 100.50 元至 工商银行 1234", ((TextView) cash.findViewById(R.id.balance_withdraw_result)).getText().toString());
		assertEquals("19899.50", server.store.find("user", "id", "1").get("balance"));
		Map<String, String> row = server.store.find("cash", "cashMoney", "100.50");
		// A new cash row starts with status "0", shown as the pending step.
		assertEquals("0", row.get("cashStatus"));
		// the bank pays it: the status now answers complete
		row.put("cashStatus", "1");
		// showSuccess is called again with the kept resultMap to query the status once more after
		// the row changed to "1".
		cash.showSuccess(cash, cash.resultMap);
		TestBackend.await(() -> cash.findViewById(R.id.balance_withdraw_step_complete).isSelected());
		assertEquals("提现已到账", ((TextView) cash.findViewById(R.id.balance_withdraw_state)).getText().toString());
	}

	@Test
	public void withdrawAsksForTheRealNameThenThePayPasswordFirst() throws Exception {
		// Logged in as user "2", the withdraw button opens the real-name screen instead of the
		// withdrawal.
		TestBackend.logIn(app, "2");
		AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
		balance.findViewById(R.id.account_balance_bottom_lift).performClick();
		assertEquals(NewRealAct.class.getName(), TestBackend.next(balance));
		// With user "1"'s pay password emptied in the store, the button opens the password screen
		// instead.
		server.store.find("user", "id", "1").put("payPassword", "");
		TestBackend.logIn(app, "1");
		balance.findViewById(R.id.account_balance_bottom_lift).performClick();
		assertEquals(ForgetPasswordAct.class.getName(), TestBackend.next(balance));
	}

	@Test
	public void withdrawalRules() throws Exception {
		MyBalanceWithdrawCash cash = Robolectric.buildActivity(MyBalanceWithdrawCash.class).setup().get();
		EditText password = (EditText) cash.findViewById(R.id.balance_withdraw_password);
		View submit = cash.findViewById(R.id.balance_withdraw_submit);
		// The local checks run in order: empty amount, invalid amount, missing password; only then
		// is the request sent.
		submit.performClick();
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		// Input is cut to two decimals, so 12.345 becomes 12.34.
		cash.amountEdit.setText("12.345");
		assertEquals("12.34", cash.amountEdit.getText().toString());
		// "05" is reduced to "0", which the next submit rejects as an invalid amount.
		cash.amountEdit.setText("05");
		assertEquals("0", cash.amountEdit.getText().toString());
		submit.performClick();
		assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
		// 30000 passes the local checks but exceeds the 20000.00 balance, so the server refuses it
		// and the stored balance is unchanged.
		cash.amountEdit.setText("30000");
		submit.performClick();
		assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
		password.setText("123456");
		submit.performClick();
		TestBackend.await(() -> "BALANCE_NOT_ENOUGH".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("20000.00", server.store.find("user", "id", "1").get("balance"));
	}

	@Test
	public void balanceDetailPagesTheRecords() throws Exception {
		AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
		balance.findViewById(R.id.account_balance_bottom_right).performClick();
		assertEquals(MyAccountBalanceListActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
		MyAccountBalanceListActivity list = Robolectric.buildActivity(MyAccountBalanceListActivity.class).setup().get();
		// Rows come back newest first: the investment row shows the balance after it, 20000.00,
		// and the older row shows 30000.00.
		TestBackend.await(() -> list.adapter.getCount() > 0);
		assertEquals(2, list.adapter.getCount());
		Map<String, String> newest = (Map<String, String>) list.adapter.getItem(0);
		assertEquals("投资", newest.get(Constants.KEY_RECORD_NAME));
		assertEquals("20000.00", newest.get(Constants.KEY_BALANCE));
		assertEquals("30000.00", ((Map<String, String>) list.adapter.getItem(1)).get(Constants.KEY_BALANCE));
		// Page 2 returns nothing new, so a toast says all data is loaded and the adapter keeps its
		// two rows.
		list.page = 2;
		list.loadData();
		TestBackend.await(() -> "已加载全部数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.adapter.getCount());
	}

	@Test
	public void withdrawalRecordsShowTheCardAndStatus() throws Exception {
		AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
		balance.findViewById(R.id.account_balance_goto).performClick();
		assertEquals(CrashRecordActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
		CrashRecordActivity records = Robolectric.buildActivity(CrashRecordActivity.class).setup().get();
		TestBackend.await(() -> records.adapter.getCount() > 0);
		// getView with a null convertView builds a fresh row, from which the bank label and status
		// text are read.
		View row = records.adapter.getView(0, null, null);
		assertEquals("工商银行 1234", ((TextView) row.findViewById(R.id.cash_record_item_bank_name)).getText().toString());
		assertEquals("提现成功", ((TextView) row.findViewById(R.id.cash_record_item_status)).getText().toString());
		assertEquals(View.GONE, records.emptyView.getVisibility());
	}

	@Test
	public void noRecordsShowTheEmptyViews() throws Exception {
		// User "2" has no records, so both lists end with their empty views shown.
		TestBackend.logIn(app, "2");
		AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
		balance.findViewById(R.id.account_balance_goto).performClick();
		// Building from the started intent passes on any extras the balance screen put in it.
		CrashRecordActivity records = Robolectric.buildActivity(CrashRecordActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
		TestBackend.await(() -> !records.progressDialog.isShowing());
		assertEquals(View.VISIBLE, records.emptyView.getVisibility());
		balance.findViewById(R.id.account_balance_bottom_right).performClick();
		MyAccountBalanceListActivity list = Robolectric.buildActivity(MyAccountBalanceListActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
		TestBackend.await(() -> !list.progressDialog.isShowing());
		assertEquals(View.VISIBLE, list.emptyView.getVisibility());
		// An empty first load shows no toast, unlike the load past the last page above.
		assertNull(ShadowToast.getLatestToast());
	}
}
