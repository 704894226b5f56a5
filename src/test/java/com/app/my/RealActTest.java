/*
 * Tests the real-name screen, which also binds a phone when the user has none. The phone block is
 * shown only to users without a phone. So user 3 must give a phone, a code and the login password
 * besides the name and ID card, while user 2 submits only the name and ID card. Success is checked
 * in the preferences and in the server's user row.
 */
package com.app.my;

import static backend.TestBackend.server;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;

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
public class RealActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void withoutAPhoneTheAuthenticationBindsOneToo() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.logIn(context, "3");
		RealAct act = Robolectric.buildActivity(RealAct.class).setup().get();
		assertEquals(View.VISIBLE, act.findViewById(R.id.real_phone_layout).getVisibility());
		act.nameEdit.setText("王五");
		act.idCardEdit.setText("110101199205050011");
		act.findViewById(R.id.real_submit).performClick();
		// While the phone block is shown, an empty phone blocks submission before any request is
		// sent.
		assertEquals("手机号码不能为空", act.phoneEdit.getError().toString());
		act.phoneEdit.setText("13800000003");
		act.codeButton.performClick();
		TestBackend.await(() -> !act.progressDialog.isShowing());
		// After the code is sent, the button stays disabled while it counts down.
		assertFalse(act.codeButton.isClickable());
		// Reads the code the fake server issued for this phone.
		act.codeEdit.setText(server.store.codes.get("13800000003"));
		act.passwordEdit.setText("abc12345");
		act.findViewById(R.id.real_submit).performClick();
		TestBackend.await(() -> act.isFinishing());
		assertEquals("实名认证成功", toast());
		android.content.SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, 0);
		// These are the keys that other screens read after the activity finishes.
		assertEquals("1", prefs.getString(Constants.REAL_NAME_STATUS, null));
		assertEquals("王五", prefs.getString(Constants.REAL_NAME, null));
		Map<String, String> user = server.store.find("user", "id", "3");
		assertEquals("13800000003", user.get("phone"));
		assertEquals("王五", user.get("realName"));
	}

	@Test
	public void aBoundPhoneSkipsThePhoneStepAndAnEmptyNameIsRefused() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		RealAct act = Robolectric.buildActivity(RealAct.class).setup().get();
		// User 2 already has a phone, so the block is hidden and its fields are not required.
		assertEquals(View.GONE, act.findViewById(R.id.real_phone_layout).getVisibility());
		act.idCardEdit.setText("110101199003070019");
		act.findViewById(R.id.real_submit).performClick();
		// The name is checked before any request, so the error is set at once.
		assertEquals("你的姓名不能为空", act.nameEdit.getError().toString());
		act.nameEdit.setText("李四");
		act.findViewById(R.id.real_submit).performClick();
		TestBackend.await(() -> act.isFinishing());
		assertEquals("1", server.store.find("user", "id", "2").get("realNameStatus"));
	}
}
