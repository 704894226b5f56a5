/*
 * Tests the notice list against the backend's notice rows: the first load and what it records as
 * read, paging by pull-up, reload by pull-down, and a failed load once the server is stopped. Each
 * test waits on the size of noticeList, because the rows arrive after setup.
 */
package com.rd.tbjf.more;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.app.R;
import com.rd.app.WebViewAct;
import com.rd.tbjf.tools.task.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MoreAnnouncementActTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void listsTheNoticesNewestFirstAndOpensTheNoticePage() throws Exception {
		MoreAnnouncementAct act = Robolectric.buildActivity(MoreAnnouncementAct.class).setup().get();
		TestBackend.await(() -> act.noticeList.size() == 2);
		assertFalse(act.progressDialog.isShowing());
		// read up to the newest: the home page's news dot waits for a newer one
		assertEquals("2026-12-10 09:00:00", act.getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.LATEST_NOTICE_DATE, ""));

		ListView list = act.pullListView.getRefreshableView();
		// Position 1 of the list adapter holds the notice that a reload puts at index 0 of
		// noticeList, so adapter positions run one ahead of the list. The row's time drops the
		// seconds.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("平台系统升级公告", ((TextView) row.findViewById(R.id.notice_title)).getText().toString());
		assertEquals("2026-12-10 09:00", ((TextView) row.findViewById(R.id.notice_time)).getText().toString());

		// The click opens the notice in WebViewAct, with a URL built from Constants.BASE_URL and
		// the notice's id.
		list.performItemClick(row, 1, 0);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());
		assertEquals("公告详情", next.getStringExtra("title"));
		assertEquals(Constants.BASE_URL + "/app/notice.html?id=801", next.getStringExtra("web_url"));
	}

	@Test
	public void pullUpAppendsTheNextPageAndPullDownReloadsTheFirst() throws Exception {
		// Ten notices older than the seeded two make twelve. The first page holds ten, so a
		// pull-up adds the last two as page 2, with the oldest last at index 11.
		for (int i = 0; i < 10; i++) {
			Map<String, String> notice = new LinkedHashMap<String, String>();
			notice.put("userId", "");
			notice.put("noticeTitle", "旧公告" + i);
			notice.put("noticeTime", "2026-11-1" + i + " 09:00:00");
			server.store.insert("notice", notice);
		}
		MoreAnnouncementAct act = Robolectric.buildActivity(MoreAnnouncementAct.class).setup().get();
		TestBackend.await(() -> act.noticeList.size() == 10);
		// The refresh callbacks are called directly on a listener built for the activity, rather
		// than through a gesture.
		AnnouncementRefreshListener pull = new AnnouncementRefreshListener(act);

		pull.onPullUpToRefresh(act.pullListView);
		TestBackend.await(() -> act.noticeList.size() == 12);
		assertEquals(2, act.page);
		assertEquals("旧公告0", act.noticeList.get(11).get(Constants.KEY_NOTICE_TITLE));

		// Pull-down drops the appended rows and reloads page 1 from the top.
		pull.onPullDownToRefresh(act.pullListView);
		TestBackend.await(() -> act.noticeList.size() == 10);
		assertEquals(1, act.page);
		assertEquals("平台系统升级公告", act.noticeList.get(0).get(Constants.KEY_NOTICE_TITLE));
	}

	@Test
	public void aFailedRequestLeavesTheListAndSaysWhy() throws Exception {
		// Stopping the server before the activity is built makes the very first load fail.
		// noticeList then stays empty and the dialog closes.
		server.stop();
		MoreAnnouncementAct act = Robolectric.buildActivity(MoreAnnouncementAct.class).setup().get();
		TestBackend.await(() -> ErrorMessages.getMessage(ApiClient.UNUSUAL).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(act.noticeList.isEmpty());
		assertFalse(act.progressDialog.isShowing());
	}
}
