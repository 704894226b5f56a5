/*
 * Tests real-name authentication through NewRealAct. submit builds the screen, fills in the name,
 * ID card and trade password, and presses submit. Checks then read the user fields, the shared
 * preferences and the server store. Local checks reply with a toast at once, while server refusals
 * are read after the progress dialog closes.
 */
package com.app.my;

import static backend.TestBackend.server;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.app.tools.Constants;
import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class NewRealActTest {

	@Rule public final TestBackend backend = new TestBackend();

	private NewRealAct submit(String name, String idCard, String password) {
		NewRealAct act = Robolectric.buildActivity(NewRealAct.class).setup().get();
		act.nameEdit.setText(name);
		act.idCardEdit.setText(idCard);
		act.passwordEdit.setText(password);
		act.findViewById(R.id.new_real_submit).performClick();
		return act;
	}

	@Test
	public void theAuthenticationIsStoredWhereTheOtherScreensReadIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.logIn(context, "2");
		// The server stores the lower-case x in this ID card as upper-case, as checked below.
		NewRealAct act = submit("李四", "11010119900307001x", "paypass88");
		TestBackend.await(() -> act.isFinishing());
		assertEquals("李四", act.userInfo.realName);
		android.content.SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, 0);
		// Both the authentication status and the pay-password flag are written to preferences,
		// because other screens read them there.
		assertEquals("1", prefs.getString(Constants.KEY_REAL_NAME_STATUS, null));
		assertEquals("1", prefs.getString(Constants.KEY_PAY_PASSWORD_SET, null));
		assertEquals("李四", prefs.getString(Constants.REAL_NAME, null));
		Map<String, String> user = server.store.find("user", "id", "2");
		assertEquals("1", user.get("realNameStatus"));
		assertEquals("李四", user.get("realName"));
		assertEquals("11010119900307001X", user.get("idCard"));
		assertEquals("paypass88", user.get("payPassword"));
	}

	@Test
	public void nameCardAndTradePasswordRules() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		// An empty or short field is refused before any request is sent, so the toast can be read
		// at once.
		submit("", "110101199003070019", "paypass88");
		assertEquals("你的姓名不能为空", toast());
		submit("李四", "", "paypass88");
		assertEquals("你的身份证不能为空", toast());
		submit("李四", "110101199003070019", "pay88");
		assertEquals("交易密码长度太短", toast());
		// A ten-digit card passes the local checks but is refused by the server.
		NewRealAct bad = submit("李四", "1101011990", "paypass88");
		TestBackend.await(() -> !bad.progressDialog.isShowing());
		assertEquals("姓名或身份证号不正确", toast());
		// This card number is already authenticated elsewhere, so the screen stays open and user
		// 2's status stays "0".
		NewRealAct taken = submit("李四", "110101199001011234", "paypass88");
		TestBackend.await(() -> !taken.progressDialog.isShowing());
		assertEquals("该身份证已认证", toast());
		assertFalse(taken.isFinishing());
		assertEquals("0", server.store.find("user", "id", "2").get("realNameStatus"));
	}
}
