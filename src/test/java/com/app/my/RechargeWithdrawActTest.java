/*
 * Tests the recharge and withdrawal record list, plus a small screen that only closes. The main
 * test seeds one withdrawal and twelve recharges, then opens the list from the recharge menu. It
 * reads rows by asking the adapter for their views directly. Recharges arrive in pages of ten,
 * newest first, and switching to the withdraw tab reloads the list from the cash rows.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.CztxAct;
import com.rd.app.MainTabActTest;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawActTest {
	@Rule public final TestBackend backend = new TestBackend("1");

	/**
	 * Builds a fresh row view for the position and reads one child's text, so the check doesn't
	 * depend on which rows are on screen.
	 */
	private static String row(RechargeWithdrawAct act, int position, int id) {
		ListView list = act.refreshListView.getRefreshableView();
		View row = act.adapter.getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rechargeAndWithdrawTabsShowTheRecords() throws Exception {
		Map<String, String> cash = new LinkedHashMap<>();
		cash.put("userId", "1");
		cash.put("cardId", "301");
		cash.put("cashMoney", "300.00");
		cash.put("cashStatus", "0");
		cash.put("cashTime", "2026-12-10 10:00:00");
		server.store.insert("cash", cash);
		// Twelve rows are two more than one page, so the second page holds two.
		for (int i = 0; i < 12; i++) {
			Map<String, String> recharge = new LinkedHashMap<>();
			recharge.put("userId", "1");
			recharge.put("cardId", "301");
			recharge.put("money", (100 + i) + ".00");
			recharge.put("status", "1");
			// Times rise with i, so the last row inserted, 111.00, sorts first.
			recharge.put("time", "2026-12-01 10:" + (10 + i) + ":00");
			server.store.insert("recharge", recharge);
		}
		RechargeAct menu = MainTabActTest.openFromMore(R.id.more_recharge, RechargeAct.class);
		menu.findViewById(R.id.recharge_to_records).performClick();
		assertTrue(menu.isFinishing());
		RechargeWithdrawAct act = MyRechargeActTest.open(RechargeWithdrawAct.class, MyRechargeActTest.next(menu));
		TestBackend.await(() -> act.adapter.getCount() == 10);
		assertEquals("111.00", row(act, 0, R.id.rw_money));
		assertEquals("充值成功", row(act, 0, R.id.rw_status));
		// Moves to the next page by hand before reloading, as a pull-up would.
		act.rechargePage++;
		act.loadRecords();
		TestBackend.await(() -> act.adapter.getCount() == 12);
		// 12 rows span two pages, and the oldest, 100.00, is last at index 11.
		assertEquals("100.00", row(act, 11, R.id.rw_money));

		act.withdrawTab.performClick();
		// Counted from the store, since the fixture may already hold cash rows for user 1.
		int withdrawals = server.store.findAll("cash", "userId", "1").size();
		TestBackend.await(() -> act.adapter.getCount() == withdrawals);
		assertEquals("300.00", row(act, 0, R.id.rw_money));
		assertEquals("正在处理", row(act, 0, R.id.rw_status));
		// The bank column shows the card's bank with its last four digits in brackets.
		assertEquals("工商银行(1234)", row(act, 0, R.id.rw_bank));
	}

	@Test
	public void noRecordsIsSaid() throws Exception {
		RechargeWithdrawAct act = MyRechargeActTest.open(RechargeWithdrawAct.class, new Intent());
		TestBackend.await(() -> !act.progressDialog.isShowing());
		// Without seeded recharges the list stays empty, and a toast says there is no data.
		assertEquals("没有数据获取", ShadowToast.getTextOfLatestToast());
		assertEquals(0, act.adapter.getCount());
	}

	@Test
	public void cztxScreenCloses() {
		CztxAct act = MainTabActTest.openFromMore(R.id.more_cztx, CztxAct.class);
		act.findViewById(R.id.cztx_exit).performClick();
		assertTrue(act.isFinishing());
	}
}
