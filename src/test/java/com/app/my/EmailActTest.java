/*
 * Robolectric tests of EmailAct's two-step email binding against the backend rule, each logged in
 * as user 1. The first binds an address and checks both the screen and the store. The second
 * checks local validation of empty fields and the server's refusal of a wrong login password.
 */
package com.app.my;

import static backend.TestBackend.server;
import static backend.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rd.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class EmailActTest {

	@Rule public final TestBackend backend = new TestBackend();

	/**
	 * Builds a new screen on each call, fills both fields and taps next, so one test can drive
	 * several independent screens.
	 */
	private EmailAct submit(String email, String password) {
		EmailAct act = Robolectric.buildActivity(EmailAct.class).setup().get();
		act.emailEdit.setText(email);
		act.statusEdit.setText(password);
		act.findViewById(R.id.email_next_btn).performClick();
		return act;
	}

	@Test
	public void theEmailIsBoundAndTheSecondStepClosesTheScreen() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		EmailAct act = submit("zhang@example.com", "abc12345");
		// Step two becoming visible marks that the server accepted the binding.
		TestBackend.await(() -> act.stepTwoLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, act.stepOneLayout.getVisibility());
		assertEquals("zhang@example.com", ((TextView) act.findViewById(R.id.email_text)).getText().toString());
		// The store check shows the server, not only the screen, recorded the email.
		assertEquals("zhang@example.com", server.store.find("user", "id", "1").get("email"));
		act.findViewById(R.id.email_seccess).performClick();
		// Tapping the success button on step two finishes the activity.
		assertTrue(act.isFinishing());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordStayOnTheFirstStep() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		// The empty-field cases are refused locally, setting an error on the EditText, so they are
		// asserted without await.
		EmailAct empty = submit("", "abc12345");
		assertEquals("请输入你要绑定的邮箱", empty.emailEdit.getError().toString());
		EmailAct noPassword = submit("zhang@example.com", "");
		assertEquals("你的登录密码不能为空", noPassword.statusEdit.getError().toString());
		EmailAct wrong = submit("zhang@example.com", "wrong123");
		// A refused answer shows no new step, so the test waits for the progress dialog to close
		// instead.
		TestBackend.await(() -> !wrong.progressDialog.isShowing());
		assertEquals("登录密码错误", toast());
		assertEquals(View.VISIBLE, wrong.stepOneLayout.getVisibility());
		// User 1's stored email stays empty after the refusal.
		assertEquals("", server.store.find("user", "id", "1").get("email"));
	}
}
