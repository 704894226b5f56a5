/*
 * Tests the feedback screen. A sent suggestion is trimmed and stored in the backend's suggest rows
 * under the logged-in user. A counter shows how many of 150 characters are left and cuts longer
 * text. Blank text or a stopped server leaves the screen open.
 */
package com.rd.tbjf.more;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.app.tools.ErrorMessages;
import com.rd.app.R;
import com.rd.tbjf.tools.task.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MoreSuggestActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void aSuggestionIsSentAndKeptWithTheUser() throws Exception {
		// The user logs in as user 1 first, so the stored row carries that userId.
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
		MoreSuggestAct act = Robolectric.buildActivity(MoreSuggestAct.class).setup().get();
		((EditText) act.findViewById(R.id.suggest_edit)).setText("  希望增加更多新手标  ");
		act.findViewById(R.id.suggest_submit).performClick();
		TestBackend.await(() -> act.isFinishing());

		List<Map<String, String>> rows = server.store.rows("suggest");
		assertEquals(1, rows.size());
		assertEquals("希望增加更多新手标", rows.get(0).get("content"));
		assertEquals("1", rows.get(0).get("userId"));
		assertEquals("提交成功, 感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTextIsCountedAndCutAt150Characters() {
		MoreSuggestAct act = Robolectric.buildActivity(MoreSuggestAct.class).setup().get();
		EditText edit = (EditText) act.findViewById(R.id.suggest_edit);
		TextView count = (TextView) act.findViewById(R.id.suggest_count);

		edit.setText(repeat(140));
		// Typing 140 characters leaves 150 - 140 = 10 to show.
		assertEquals("10", count.getText().toString());

		// 151 characters are cut to the first 150, the cursor goes to the end, the count reads 0
		// and a toast warns.
		edit.setText(repeat(151));
		assertEquals(repeat(150), edit.getText().toString());
		assertEquals(150, edit.getSelectionEnd());
		assertEquals("0", count.getText().toString());
		assertEquals("字数已经超过", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void blankTextIsRefusedAndAFailedSendKeepsTheScreen() throws Exception {
		MoreSuggestAct act = Robolectric.buildActivity(MoreSuggestAct.class).setup().get();
		EditText edit = (EditText) act.findViewById(R.id.suggest_edit);
		edit.setText("   ");
		act.findViewById(R.id.suggest_submit).performClick();
		// Blank text needs no server wait; idling the main looper is enough to show its refusal
		// toast.
		ShadowLooper.idleMainLooper();
		assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.rows("suggest").isEmpty());

		// With the server stopped the send fails, the toast carries the message for
		// ApiClient.UNUSUAL, and the screen stays open.
		server.stop();
		edit.setText("意见");
		act.findViewById(R.id.suggest_submit).performClick();
		TestBackend.await(() -> ErrorMessages.getMessage(ApiClient.UNUSUAL).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(act.isFinishing());
	}

	/**
	 * Sixteen copies of the ten digits give 160 characters, so n may go up to 160; the largest
	 * value used is 151.
	 */
	private static String repeat(int n) {
		return "0123456789".repeat(16).substring(0, n);
	}
}
