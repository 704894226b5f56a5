/*
 * Tests the red-packet and award lists, and the web page screen that shows both. start logs in
 * user 1 before each test and keeps the token, which the web screen must put into every URL it
 * loads. The list screen has two tabs that share one adapter and one list. Switching tabs reloads
 * the data and shows either the list or the empty view. The award test also fetches the award page
 * from the test server to check its text.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.app.tools.Constants;
import com.rd.app.MainTabActTest;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.homepage.RedpackageAndAwardActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RedpacketsActTest {
	@Rule public final TestBackend backend = new TestBackend();
	private String token;

	@Before
	public void start() throws Exception {
		token = TestBackend.logIn(MyApplication.getInstance(), "1");
	}

	@Test
	public void redPacketsAndAwardTabs() throws Exception {
		RedpacketsAct act = MainTabActTest.openFromMore(R.id.more_redpackets, RedpacketsAct.class);
		// The fixture gives user 1 three red packets.
		TestBackend.await(() -> act.redpackets.size() == 3);
		assertEquals(3, act.adapter.getCount());
		act.findViewById(R.id.redpackets_help).performClick();
		// The help button opens a web page; only the end of its URL is checked.
		assertTrue(shadowOf(act).getNextStartedActivity().getStringExtra("web_url").endsWith("returnUrl=redpacketHelp"));

		act.rewardTab.performClick();
		TestBackend.await(() -> act.rewards.size() == 1);
		assertEquals(1, act.adapter.getCount());
		// Position 1 is the single award, 1201.
		act.refreshListView.getRefreshableView().performItemClick(null, 1, 1);
		Intent award = shadowOf(act).getNextStartedActivity();
		assertEquals(Constants.WEB_URL + "/app/page.html?service=award&id=1201", award.getStringExtra("web_url"));
		assertEquals("11月投资奖励", award.getStringExtra("title"));
		// the page the award's screen loads
		String page = new Scanner(new URL(award.getStringExtra("web_url")).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page.contains("11月投资奖励 25.00元 2026-12-01 10:00:00 工商银行(1234)"));
	}

	@Test
	public void eachTabShowsItsListOrTheEmptyView() throws Exception {
		// Removes user 1's red packets, so the first tab is empty while the award tab is not.
		TestBackend.server.store.rows("redpacket").removeIf(row -> "1".equals(row.get("userId")));
		RedpacketsAct act = MainTabActTest.openFromMore(R.id.more_redpackets, RedpacketsAct.class);
		TestBackend.await(() -> act.contentList.getVisibility() == View.GONE);
		act.rewardTab.performClick();
		// Waits for both the data and the visibility, because the list becomes visible only once
		// the rewards arrive.
		TestBackend.await(() -> act.rewards.size() == 1 && act.contentList.getVisibility() == View.VISIBLE);
		act.redpacketTab.performClick();
		// Going back to the emptied tab shows the empty view without any wait.
		assertEquals(View.VISIBLE, act.emptyView.getVisibility());
		act.rewardTab.performClick();
		assertEquals(View.VISIBLE, act.contentList.getVisibility());
		assertEquals(View.GONE, act.emptyView.getVisibility());
	}

	@Test
	public void redPacketAndAwardPagesLoadForTheUser() throws Exception {
		RedpackageAndAwardActivity act = Robolectric.buildActivity(RedpackageAndAwardActivity.class).setup().get();
		WebView web = (WebView) act.findViewById(R.id.my_redpackets_webView);
		// Requiring an & right after the token shows that the whole token is in the query, not
		// just a prefix of a longer value.
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("oauthToken=" + token + "&"));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("service=redPacketH5"));
		Button redPackets = (Button) act.findViewById(R.id.my_redpackets_btn);
		// Kept so the test can check later that clicking back restores this button's text colour.
		int text = redPackets.getCurrentTextColor();
		// Switching to awards turns the red-packet button's text white. Clicking it again brings
		// back the saved text colour and gives it a white background.
		act.findViewById(R.id.my_action_btn).performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("service=cashAwardRecordH5"));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("oauthToken=" + token + "&"));
		assertEquals(Color.WHITE, redPackets.getCurrentTextColor());
		redPackets.performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("service=redPacketH5"));
		assertEquals(text, redPackets.getCurrentTextColor());
		assertEquals(Color.WHITE, ((ColorDrawable) redPackets.getBackground()).getColor());
	}
}
