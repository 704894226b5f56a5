/*
 * Tests moving money out of the wallet back to the account balance. open passes a wallet balance
 * of 5000.00 in the intent and waits until the daily limit has arrived from the backend. submit
 * fills in the amount and password and presses confirm. Results are read from the views, from the
 * store and from the custom toast layout.
 */
package com.rd.tbjf.homepage;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class BaoBaoOutActivityTest {
	@Rule public final TestBackend backend = new TestBackend("1");

	private BaoBaoOutActivity open() throws Exception {
		Intent intent = new Intent(MyApplication.getInstance(), BaoBaoOutActivity.class).putExtra(BaoBaoOutActivity.balanceExtraKey, "5000.00");
		BaoBaoOutActivity act = Robolectric.buildActivity(BaoBaoOutActivity.class, intent).setup().get();
		// dailyLimit becomes positive only after the limit request has been answered.
		TestBackend.await(() -> act.dailyLimit > 0);
		return act;
	}

	private void submit(BaoBaoOutActivity act, String money, String password) {
		((EditText) act.findViewById(R.id.baobao_out_input_money_edit)).setText(money);
		((EditText) act.findViewById(R.id.baobao_out_input_password_edit)).setText(password);
		act.findViewById(R.id.baobao_out_bottom_sure_btn).performClick();
	}

	@Test
	public void transfersOutAndPollsTheResult() throws Exception {
		BaoBaoOutActivity act = open();
		assertTrue(((TextView) act.findViewById(R.id.baobao_out_top_intro)).getText().toString().contains("5000.00"));
		submit(act, "100", "123456");
		// extraText is set when the submit answer is handled; idleMainLooper then advances three
		// seconds, so the delayed result check can run.
		TestBackend.await(() -> act.extraText != null);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		TestBackend.await(() -> act.findViewById(R.id.baobao_out_success_lay).getVisibility() == View.VISIBLE);
		// 5000.00 - 100 leaves 4900.00 in the wallet, and the account goes from 20000.00 to
		// 20100.00.
		assertEquals("恒信钱包剩余：4900.00元", ((TextView) act.findViewById(R.id.baobao_out_success_baobao_money)).getText().toString());
		assertEquals("账户最新余额：20100.00元", ((TextView) act.findViewById(R.id.baobao_out_success_balance_money)).getText().toString());
		assertEquals("4900.00", server.store.find("user", "id", "1").get("baobaoBalance"));
	}

	@Test
	public void amountAndPasswordRules() throws Exception {
		BaoBaoOutActivity act = open();
		submit(act, "", "123456");
		assertEquals("金额不能为空", latestToast());
		submit(act, "100", "");
		assertEquals("密码不能为空", latestToast());
		// Local checks come first, in order: empty amount, empty password, an amount that does not
		// parse, and an amount above the wallet balance. Only the wrong password needs the server.
		submit(act, ".", "123456");
		assertEquals("请输入正确的金额", latestToast());
		submit(act, "6000", "123456");
		assertEquals("转出金额不能大于当前恒信钱包余额", latestToast());
		submit(act, "100", "000000");
		TestBackend.await(() -> "PAYPASSWORD_WRONG".equals(latestToast()));
		assertEquals("5000.00", server.store.find("user", "id", "1").get("baobaoBalance"));
	}

	private static String latestToast() {
		android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
		// Reads toast_txt from the toast's custom view; returns null when no toast has been shown.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_txt)).getText().toString();
	}
}
