/*
 * Robolectric tests for adding a bank card: choosing a bank from the list, filling in the card
 * form and submitting it against TestBackend. The form's fields depend on the user. A user with a
 * pay password is asked only for that password, while a user without one must set a new one and
 * confirm it. Results are read back from server.store and, in the first test, from the recharge
 * screen that lists the new card. The open and next helpers come from MyRechargeActTest.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyAddBankActTest {
	@Rule public final TestBackend backend = new TestBackend("1");

	private static void click(ListView list, int position) {
		// The row view is built straight from the adapter, so the click works even when the list
		// has not laid out its children; the item id passed is 0.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private static MyAddBankSeccessAct form(String bankId, String bankName) {
		return MyRechargeActTest.open(MyAddBankSeccessAct.class, new Intent().putExtra("bankId", bankId).putExtra("bankName", bankName));
	}

	/** Picks 广东省, 深圳市 from the area table's popup. */
	private static void pickRegion(MyAddBankSeccessAct act) {
		act.regionEdit.performClick();
		assertTrue(act.cityPopup.isShowing());
		ListView provinces = (ListView) act.cityPopup.getContentView().findViewById(R.id.popup_province);
		// The popup lists 5 provinces and index 2 is chosen; the city list then holds 3 entries
		// and index 1 is taken.
		assertEquals(5, provinces.getAdapter().getCount());
		click(provinces, 2);
		ListView cities = (ListView) act.cityPopup.getContentView().findViewById(R.id.popup_city);
		assertEquals(3, cities.getAdapter().getCount());
		click(cities, 1);
	}

	@Test
	public void addedCardAppearsInTheLists() throws Exception {
		MyAddBankAct banks = MyRechargeActTest.open(MyAddBankAct.class, new Intent());
		ListView list = (ListView) banks.findViewById(R.id.add_bank_list);
		TestBackend.await(() -> list.getAdapter().getCount() == 3);
		click(list, 2);
		// Clicking the third bank row starts the form, and its intent carries the chosen bank into
		// MyAddBankSeccessAct.
		Intent toForm = MyRechargeActTest.next(banks);
		MyAddBankSeccessAct act = MyRechargeActTest.open(MyAddBankSeccessAct.class, toForm);
		act.cardNumberEdit.setText("6225880000004321");
		pickRegion(act);
		// The chosen province and city are joined by a comma in the region field.
		assertEquals("广东省,深圳市", act.regionEdit.getText().toString());
		// the user has a pay password: the form asks for it alone
		assertEquals("交易密码", act.passwordEdit.getHint().toString());
		act.passwordEdit.setText("123456");
		act.findViewById(R.id.form_submit).performClick();
		TestBackend.await(act::isFinishing);
		Map<String, String> card = server.store.find("card", "cardNo", "6225880000004321");
		// The saved card keeps the bank id of the chosen row, and the picked city is stored as
		// cityCode "440300".
		assertEquals("03080000", card.get("bankId"));
		assertEquals("440300", card.get("cityCode"));

		MyRechargeAct recharge = MyRechargeActTest.open(MyRechargeAct.class, new Intent());
		TestBackend.await(() -> recharge.bankLayout1.getVisibility() == View.VISIBLE);
		assertEquals("招商银行", recharge.bankName1.getText().toString());
	}

	@Test
	public void formRules() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		MyAddBankSeccessAct act = form("03080000", "招商银行");
		act.findViewById(R.id.form_submit).performClick();
		// The checks run in order and stop at the first failure: an empty number, then a 12-digit
		// number that is refused, then a missing region shown as a toast, then the password pair.
		assertEquals("银行卡号不能为空", act.cardNumberEdit.getError().toString());
		act.cardNumberEdit.setText("622588000000");
		act.findViewById(R.id.form_submit).performClick();
		assertEquals("请输入正确银行卡号", act.cardNumberEdit.getError().toString());
		act.cardNumberEdit.setText("6225880000004321");
		act.findViewById(R.id.form_submit).performClick();
		assertEquals("请选择开户省和市", ShadowToast.getTextOfLatestToast());
		pickRegion(act);
		act.passwordEdit.setText("abc12345");
		act.payPasswordEdit.setText("123456");
		act.confirmPasswordEdit.setText("654321");
		act.findViewById(R.id.form_submit).performClick();
		assertEquals("两次密码不一致", act.confirmPasswordEdit.getError().toString());
		// The confirmation mismatch stops the submit, so no card row exists for the number.
		assertNull(server.store.find("card", "cardNo", "6225880000004321"));
	}

	@Test
	public void wrongPayPasswordDialogCloses() throws Exception {
		MyAddBankSeccessAct act = form("03080000", "招商银行");
		act.cardNumberEdit.setText("6225880000004321");
		pickRegion(act);
		act.passwordEdit.setText("000000");
		act.findViewById(R.id.form_submit).performClick();
		TestBackend.await(() -> act.errorDialog != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// One wrong pay password leaves 4 more tries, and the error dialog shows that count.
		assertEquals("支付密码错误,还可以输入4次", ((TextView) dialog.findViewById(R.id.error_text)).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		assertTrue(!dialog.isShowing());
		assertNull(server.store.find("card", "cardNo", "6225880000004321"));
	}
}
