/*
 * Robolectric tests for the two card list screens, MyBankGaiAct and the older MyBankAct, where
 * swiping a row left shows its action buttons. Each test logs in user 1 in start and may insert a
 * second card through addCard. The rows are driven with real touch events built by drag. Deletions
 * and completions are checked against server.store, the started intents and the toast text.
 */
package com.app.my;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.app.WebViewAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyBankGaiActTest {
	@Rule public final TestBackend backend = new TestBackend();
	private String token;

	@Before
	public void start() throws Exception {
		// The token is kept because the link that completes a card must carry it.
		token = TestBackend.logIn(RuntimeEnvironment.getApplication(), "1");
	}

	private Map<String, String> addCard() {
		Map<String, String> card = new LinkedHashMap<>();
		card.put("userId", "1");
		card.put("bankId", "03080000");
		card.put("cardNo", "6225880000004321");
		card.put("isDefault", "0");
		card.put("isPact", "0");
		// The card is inserted beside user 1's existing card, so the list then holds 2 rows with
		// this one second; isDefault "0" keeps it out of the default slot.
		return server.store.insert("card", card);
	}

	/** Drags row `position` of the list to the left until its buttons show. */
	private static View swipeOpen(ListView list, int position) {
		return drag(list, position, -400, 0);
	}

	/** Drags row `position` of the list by (dx, dy) and lets go. */
	private static View drag(ListView list, int position, float dx, float dy) {
		// Only visible rows are children of a ListView, so the child index is the position minus
		// the first visible position; a row scrolled out of view gives null.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		int[] at = new int[2];
		list.getLocationOnScreen(at);
		// The touch lands on the row's vertical middle and the list's horizontal middle, in screen
		// coordinates, because the events go to the root view.
		float y = at[1] + row.getTop() + row.getHeight() / 2f;
		float x = at[0] + list.getWidth() / 2f;
		long now = SystemClock.uptimeMillis();
		list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down, move and up share one downTime and are 50 ms apart; the move jumps the whole (dx,
		// dy) in a single event.
		list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Advancing the looper by one second lets any slide started on release finish before the
		// row is read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return row;
	}

	@Test
	public void swipedCardIsDeletedOrCompleted() throws Exception {
		Map<String, String> card = addCard();
		MyBankGaiAct act = MyRechargeActTest.open(MyBankGaiAct.class, new Intent());
		TestBackend.await(() -> act.bankAdapter.getCount() == 2);
		ListView list = (ListView) act.findViewById(R.id.bank_gai_list);
		// Rows exist only after layout, so the looper is idled again before the first child is
		// read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("默认", ((TextView) list.getChildAt(0).findViewById(R.id.bank_moren)).getText().toString());
		View row = swipeOpen(list, 1);
		assertEquals("尾号4321", ((TextView) row.findViewById(R.id.bank_wei)).getText().toString());

		row.findViewById(R.id.bank_wanshan).performClick();
		Intent web = MyRechargeActTest.next(act);
		assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
		// The complete link is the configured URL with the card's store id and the login token
		// added as query parameters.
		assertEquals(Constants.BANK_CARD_COMPLETE_URL + "?id=" + card.get("id") + "&oauthToken=" + token, web.getStringExtra("web_url"));

		row.findViewById(R.id.bank_delete).performClick();
		TestBackend.await(() -> act.bankAdapter.getCount() == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertNull(server.store.find("card", "id", card.get("id")));
	}

	@Test
	public void touchingTheListWhileItHoldsNoCardDoesNothing() throws Exception {
		// With the server stopped the load fails and the list stays empty; the touches below check
		// that a swipe on a list with no rows does not crash and adds no rows.
		server.stop();
		MyBankGaiAct act = MyRechargeActTest.open(MyBankGaiAct.class, new Intent());
		TestBackend.await(() -> !act.progressDialog.isShowing());
		ListView list = (ListView) act.findViewById(R.id.bank_gai_list);
		int[] at = new int[2];
		list.getLocationOnScreen(at);
		float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
		list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void userWithoutCardSeesTheEmptyPage() throws Exception {
		TestBackend.logIn(RuntimeEnvironment.getApplication(), "2");
		MyBankGaiAct act = MyRechargeActTest.open(MyBankGaiAct.class, new Intent());
		TestBackend.await(() -> act.noDataLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, act.listLayout.getVisibility());
	}

	@Test
	public void oldCardListShowsTheCardsDeletesASwipedOneAndAddsOne() throws Exception {
		Map<String, String> card = addCard();
		MyBankAct act = MyRechargeActTest.open(MyBankAct.class, new Intent());
		TestBackend.await(() -> act.adapter.getCount() == 2);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// a vertical drag scrolls: no row opens
		assertEquals(0, drag(act.listView, 0, -60, 200).findViewById(R.id.show_item).getTranslationX(), 0);
		View row = swipeOpen(act.listView, 1);
		assertEquals("招商银行", ((TextView) row.findViewById(R.id.bank_name)).getText().toString());
		// an open row moves from where it stands: a nudge further left leaves it open
		drag(act.listView, 1, -20, 0);
		// An open row sits shifted left by exactly the width of its hidden button area.
		assertEquals(-row.findViewById(R.id.hide_item).getWidth(), row.findViewById(R.id.show_item).getTranslationX(), 0);
		row.findViewById(R.id.bank_delete).performClick();
		TestBackend.await(() -> act.adapter.getCount() == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertNull(server.store.find("card", "id", card.get("id")));
		act.findViewById(R.id.my_bank_add).performClick();
		Intent add = MyRechargeActTest.next(act);
		assertEquals(MyAddBankAct.class.getName(), add.getComponent().getClassName());
		// The add intent carries the user's real name on to the bank list.
		assertEquals("张三", add.getStringExtra("realName"));
	}
}
