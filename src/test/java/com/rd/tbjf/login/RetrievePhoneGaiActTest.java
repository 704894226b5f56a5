/*
 * Tests the reset screen for a phone, opened with a cardExist flag that shows or hides the
 * real-name fields. verify requests a code, copies it from server.store and submits it with a name
 * and ID number. A passed check reveals the new-password step. The first test then logs in with
 * the new password to show that the server stored it.
 */
package com.rd.tbjf.login;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.tbjf.gustruelock.LockSetupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RetrievePhoneGaiActTest {

	@Rule public final TestBackend backend = new TestBackend();

	/** As LoginGaiAct's "forgot password" starts it. */
	private RetrievePhoneGaiAct open(String phone, String cardExist) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetrievePhoneGaiAct.class)
				.putExtra("cardExist", cardExist).putExtra("phone", phone);
		return Robolectric.buildActivity(RetrievePhoneGaiAct.class, intent).setup().get();
	}

	/**
	 * Reads the text from the latest toast's own toast_txt view, since this screen's toasts are
	 * built on a custom view.
	 */
	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
	}

	private static void await(RetrievePhoneGaiAct act) throws Exception {
		TestBackend.await(() -> !act.loadingDialog.isShowing());
	}

	/**
	 * The code request must be answered before the lookup, or server.store.codes holds nothing for
	 * the phone taken from the Intent.
	 */
	private void verify(RetrievePhoneGaiAct act, String name, String card) throws Exception {
		act.verifyButton.performClick();
		await(act);
		act.verifyCodeInput.setText(server.store.codes.get(act.getIntent().getStringExtra("phone")));
		act.realNameInput.setText(name);
		act.realNumberInput.setText(card);
		act.successButton.performClick();
		await(act);
	}

	@Test
	public void realNamedUserResetsThePasswordAndLogsInWithIt() throws Exception {
		RetrievePhoneGaiAct act = open("13800000001", "1");
		assertEquals(View.VISIBLE, act.findViewById(R.id.retrieve_real_linear).getVisibility());
		// This user passed the real-name check, so the server compares the name and ID number too.
		// The countdown label and the reset step then show the code was sent and accepted.
		verify(act, "张三", "110101199001011234");
		assertTrue(act.verifyButton.getText().toString().contains("秒"));
		assertEquals(View.VISIBLE, act.phoneLayout.getVisibility());
		assertEquals("重置密码", act.titleText.getText().toString());

		act.passwordInput.setText("newpass88");
		act.confirmInput.setText("newpass88");
		act.retrieveButton.performClick();
		TestBackend.await(() -> act.isFinishing());
		assertEquals("修改成功", toast());
		assertTrue(act.app.passwordChanged);

		// A fresh login screen reaches the lock setup with the new password, so the server kept
		// it.
		LoginGaiAct login = Robolectric.buildActivity(LoginGaiAct.class).setup().get();
		login.phoneInput.setText("13800000001");
		login.nextButton.performClick();
		TestBackend.await(() -> login.loginMode);
		login.passwordInput.setText("newpass88");
		login.submitButton.performClick();
		TestBackend.await(() -> login.isFinishing());
		assertEquals(LockSetupActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongNameAndMismatchedPasswordsAreRefused() throws Exception {
		RetrievePhoneGaiAct act = open("13800000001", "1");
		verify(act, "李四", "110101199001011234");
		// The server checks the name before the code, and a wrong name keeps the verify step open.
		assertEquals("姓名或身份证号不正确", toast());
		assertEquals(View.VISIBLE, act.verifyLayout.getVisibility());

		RetrievePhoneGaiAct plain = open("13800000002", "0");
		assertEquals(View.GONE, plain.findViewById(R.id.retrieve_real_linear).getVisibility());
		// An empty name and ID number pass, because the server compares them only for users whose
		// realNameStatus is 1.
		verify(plain, "", "");
		plain.passwordInput.setText("newpass88");
		plain.confirmInput.setText("newpass89");
		plain.retrieveButton.performClick();
		assertEquals("两次密码不一致", toast());
		// The mismatch is caught on the screen, so it stays open and user 2 keeps its stored
		// password.
		assertFalse(plain.isFinishing());
		assertEquals("abc12345", server.store.find("user", "id", "2").get("password"));
	}

	@Test
	public void unregisteredPhoneGetsNoCode() throws Exception {
		RetrievePhoneGaiAct act = open("13900000003", "0");
		act.verifyButton.performClick();
		await(act);
		assertEquals("用户不存在", toast());
		// The unknown phone is refused before any code is stored for it.
		assertFalse(server.store.codes.containsKey("13900000003"));
	}
}
