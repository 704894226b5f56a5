/*
 * Drives the password-retrieval screens under Robolectric against the TestBackend server. query
 * looks an account up, choose follows one way of retrieval into the screen it starts, and reset
 * completes the new password, which the test then reads back from server.store. Every click that
 * reaches the server is followed by TestBackend.await, because its answer comes later and an
 * earlier assertion would read the old views.
 */
package com.rd.tbjf.login;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rd.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RetrieveActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private RetrieveAct act;

	@Before
	public void start() throws Exception {
		// setup takes the activity through create, start and resume, so its views exist and take
		// clicks.
		act = Robolectric.buildActivity(RetrieveAct.class).setup().get();
	}

	private void query(String account) throws Exception {
		act.queryView.setText(account);
		act.findViewById(R.id.retrieve_query_btn).performClick();
		TestBackend.await(() -> !act.progressDialog.isShowing());
	}

	/** The screen the option opened, started by the Intent it sent. */
	private <T extends android.app.Activity> T choose(int option, Class<T> type) {
		act.findViewById(option).performClick();
		// Robolectric hands out each started Intent only once, so later calls see only newer ones,
		// or null.
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// The screen is built from the captured Intent, so it gets the extras the chooser set,
		// such as mode.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static void await(RetrievePhoneAct phone) throws Exception {
		TestBackend.await(() -> !phone.loadingDialog.isShowing());
	}

	/**
	 * Needs the screen on its new-password step. Equal texts pass the match check, and the toast
	 * is read only once the screen is finishing.
	 */
	private static void reset(RetrievePhoneAct phone, String password) throws Exception {
		assertEquals("重置密码", phone.titleText.getText().toString());
		phone.passwordInput.setText(password);
		phone.repasswordInput.setText(password);
		phone.findViewById(R.id.retrieve_phone_next_btn).performClick();
		TestBackend.await(() -> phone.isFinishing());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Found by user name, the account offers a security question. A right answer leads to the
	 * reset, and the new password lands on user 61.
	 */
	@Test
	public void accountFoundThenResetBySecurityQuestion() throws Exception {
		query("wangwu");
		assertEquals(View.VISIBLE, act.findViewById(R.id.retrieve_step2).getVisibility());
		// The server sends the phone and email whole, so the screen does the masking.
		assertEquals("138****0061", act.phoneView.getText().toString());
		assertEquals("w***@example.com", act.emailView.getText().toString());
		assertEquals("您母亲的姓名？", act.questionView.getText().toString());

		RetrievePhoneAct phone = choose(R.id.retrieve_by_question, RetrievePhoneAct.class);
		// Mode "2" is the type that checkRetrievePwd treats as a question answer; the phone way
		// gets "1".
		assertEquals("2", phone.mode);
		phone.answerInput.setText("李梅");
		phone.findViewById(R.id.retrieve_phone_answer_submit).performClick();
		await(phone);
		reset(phone, "newpass61");
		assertEquals("newpass61", server.store.find("user", "id", "61").get("password"));
	}

	@Test
	public void resetByPhoneCodeNeedsTheAccountsPhoneAndCode() throws Exception {
		query("13800000001");
		RetrievePhoneAct phone = choose(R.id.retrieve_by_phone, RetrievePhoneAct.class);
		assertEquals("1", phone.mode);
		phone.phoneInput.setText("13800000001");
		phone.countdownButton.performClick();
		await(phone);
		// A label ending in 秒 means the resend countdown is running.
		assertTrue(phone.countdownButton.getText().toString().endsWith("秒"));

		phone.codeInput.setText("0");
		phone.findViewById(R.id.retrieve_phone_verify_submit).performClick();
		await(phone);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// A wrong code leaves the reset step hidden.
		assertEquals(View.GONE, phone.findViewById(R.id.retrieve_phone_step2).getVisibility());

		phone.codeInput.setText(server.store.codes.get("13800000001"));
		phone.findViewById(R.id.retrieve_phone_verify_submit).performClick();
		await(phone);
		phone.passwordInput.setText("newpass01");
		phone.findViewById(R.id.retrieve_phone_next_btn).performClick();
		// Only the first field is filled, so the click itself flags the mismatch on the confirm
		// field, with no request to await.
		assertEquals("两次密码不一致", phone.repasswordInput.getError());
		reset(phone, "newpass01");
		assertEquals("newpass01", server.store.find("user", "id", "1").get("password"));
	}

	@Test
	public void resetMailIsSentToTheAccountsAddress() throws Exception {
		query("wangwu");
		RetrieveEmailAct email = choose(R.id.retrieve_by_email, RetrieveEmailAct.class);
		email.actionButton.performClick();
		TestBackend.await(() -> !email.progressDialog.isShowing());
		assertEquals("验证信息已发送至邮箱", email.messageView.getText().toString());
		assertEquals(View.VISIBLE, email.successLayout.getVisibility());
		assertTrue(server.store.codes.containsKey("wangwu@example.com"));
		email.actionButton.performClick();
		assertTrue(email.isFinishing());
		// Finishing after a sent mail asks for no refresh, unlike going back after a wrong answer.
		assertFalse(email.app.needsRefresh);
	}

	@Test
	public void unknownAccountMissingWaysAndWrongAnswerAreRefused() throws Exception {
		query("nobody");
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, act.findViewById(R.id.retrieve_step1).getVisibility());

		query("lisi");
		act.findViewById(R.id.retrieve_by_email).performClick();
		assertEquals("未绑定邮箱", ShadowToast.getTextOfLatestToast());
		act.findViewById(R.id.retrieve_by_question).performClick();
		assertEquals("没有设置密保问题", ShadowToast.getTextOfLatestToast());
		// Null means neither refused click started a screen.
		assertNull(shadowOf(act).getNextStartedActivity());

		query("wangwu");
		RetrievePhoneAct phone = choose(R.id.retrieve_by_question, RetrievePhoneAct.class);
		phone.answerInput.setText("王芳");
		phone.findViewById(R.id.retrieve_phone_answer_submit).performClick();
		await(phone);
		assertEquals("密保答案不正确", ShadowToast.getTextOfLatestToast());
		phone.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertTrue(phone.app.needsRefresh);
		assertTrue(phone.isFinishing());
	}
}
