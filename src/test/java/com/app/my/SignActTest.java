/*
 * Drives the card signing screen against a TestBackend rule built for user 1. Each test puts one
 * unsigned card in the server store, opens SignAct on it, asks for an SMS code and submits a code.
 * A correct code must mark the card signed in the store and set MyRechargeConfirmAct.signStatus to
 * 1. An empty or wrong code must leave the card unsigned and the screen open.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.rd.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SignActTest {
	@Rule public final TestBackend backend = new TestBackend("1");
	/**
	 * After the insert, the tests read this same map expecting the store's changes in it: open
	 * reads id and the first test reads isPact.
	 */
	private Map<String, String> card;

	@Before
	public void start() throws Exception {
		card = new LinkedHashMap<>();
		card.put("userId", "1");
		card.put("bankId", "01030000");
		card.put("cardNo", "6228480000005678");
		card.put("isDefault", "0");
		card.put("isPact", "0");
		// Inserted as neither default nor signed (isPact 0), so a 1 later can only come from the
		// signing.
		server.store.insert("card", card);
	}

	private SignAct open() {
		// The bankId extra carries the card's store id, not its bankId column. The screen joins
		// bankName with the last four digits of account, giving 农业银行5678 as the first test checks.
		Intent intent = new Intent().putExtra("bankId", card.get("id")).putExtra("account", "6228480000005678")
				.putExtra("reachTime", "0").putExtra("bankName", "农业银行");
		return MyRechargeActTest.open(SignAct.class, intent);
	}

	private static String toast() {
		// The toast uses a custom layout, so its text is read from the toast_txt view rather than
		// from the toast itself.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
	}

	@Test
	public void smsCodeSignsTheCard() throws Exception {
		// signStatus is static and outlives a test, so it is set to 0 first to make the later
		// check for 1 meaningful.
		MyRechargeConfirmAct.signStatus = "0";
		SignAct act = open();
		assertEquals("农业银行5678", ((TextView) act.findViewById(R.id.bank_name)).getText().toString());
		act.findViewById(R.id.sign_verify_btn).performClick();
		// tradeNo is set once the code request is answered, and only then is the code present in
		// the store's codes map.
		TestBackend.await(() -> act.tradeNo != null);
		((TextView) act.findViewById(R.id.sign_verify_edit)).setText(server.store.codes.get("13800000001"));
		act.findViewById(R.id.sign_secces_btn).performClick();
		TestBackend.await(act::isFinishing);
		assertEquals("签约成功", toast());
		assertEquals("1", MyRechargeConfirmAct.signStatus);
		assertEquals("1", card.get("isPact"));
	}

	@Test
	public void wrongOrMissingCodeLeavesTheCardUnsigned() throws Exception {
		SignAct act = open();
		act.findViewById(R.id.sign_secces_btn).performClick();
		// The empty-code check runs before any request, so the field's error is already set right
		// after the click.
		assertEquals("验证码不能为空", ((TextView) act.findViewById(R.id.sign_verify_edit)).getError().toString());
		act.findViewById(R.id.sign_verify_btn).performClick();
		TestBackend.await(() -> act.tradeNo != null);
		String code = server.store.codes.get("13800000001");
		((TextView) act.findViewById(R.id.sign_verify_edit)).setText(code.equals("000000") ? "111111" : "000000");
		act.findViewById(R.id.sign_secces_btn).performClick();
		// The dialog closing marks the refusal as handled; only after that can the screen staying
		// open be checked.
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertTrue(!act.isFinishing());
		assertEquals("0", card.get("isPact"));
	}
}
