/*
 * Drives the main tab screen. Tab taps must switch the TabHost's content activity, icons and label
 * colours. The account tab must send a logged-out user to login and keep the current tab. The news
 * dot must follow unread announcements, and back must exit only on a second press within two
 * seconds. Robolectric's TabHost records each tab's Intent without starting it, so tab content is
 * read from the current TabSpec. Activities started outright are read from the activity shadow's
 * queue.
 */
package com.rd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.my.MyGaiAct;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.homepage.HomePageActivity;
import com.rd.tbjf.homepage.ProductListGaiAct;
import com.rd.tbjf.login.LoginGaiAct;
import com.rd.tbjf.more.MoreAnnouncementAct;
import com.rd.tbjf.more.MoreSuggestAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MainTabActTest {

	@Rule public final TestBackend backend = new TestBackend();
	private MainTabAct act;

	@Before
	public void start() throws Exception {
		// isExit is static and survives between tests, so it is cleared before each activity is
		// built.
		MainTabAct.isExit = false;
		act = Robolectric.buildActivity(MainTabAct.class).setup().get();
	}

	private Intent nextStarted() {
		return shadowOf(act).getNextStartedActivity();
	}

	/** The activity the current tab shows (Robolectric's TabHost records it without starting it). */
	private String currentTabActivity() {
		return shadowOf(shadowOf(act.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
	}

	private void assertSelected(ImageView image, int drawable, TextView text, boolean selected) {
		// The icon is checked by the drawable resource it was created from, and the label by its
		// tab_select or tab_default colour.
		assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(act.getResources().getColor(selected ? R.color.tab_select : R.color.tab_default), text.getCurrentTextColor());
	}

	/** Taps the more tab's entry and builds the screen it starts, which must be of the given type. */
	public static <T extends Activity> T openFromMore(int entry, Class<T> type) {
		MoreTabAct more = Robolectric.buildActivity(MoreTabAct.class).setup().get();
		more.findViewById(entry).performClick();
		Intent intent = shadowOf(more).getNextStartedActivity();
		// Fails if the entry started a different screen, before anything is built from the Intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void tabsSwitchAndMyAccountNeedsLogin() {
		MyApplication app = (MyApplication) act.getApplication();
		// MainTabAct must publish its TabHost on the application object; the check of the current
		// tab after the login redirect reads it there.
		assertSame(act.getTabHost(), app.tabHost);
		assertEquals(HomePageActivity.class.getName(), currentTabActivity());
		assertSelected(act.homeImage, R.drawable.tab_bar_button_home_selected, act.homeText, true);

		act.findViewById(R.id.main_tab1).performClick();
		assertEquals(ProductListGaiAct.class.getName(), currentTabActivity());
		assertSelected(act.homeImage, R.drawable.tab_bar_button_home_default, act.homeText, false);
		assertSelected(act.listImage, R.drawable.tab_bar_button_list_selected, act.listText, true);

		// Drains every started activity queued so far, so the next nextStarted returns only what
		// the account tab starts.
		while (nextStarted() != null) {
		}
		act.findViewById(R.id.main_tab2).performClick();
		assertEquals(LoginGaiAct.class.getName(), nextStarted().getComponent().getClassName());
		// A logged-out tap on the account tab leaves tab 1, the product list, selected.
		assertEquals(1, app.tabHost.getCurrentTab());
		assertSelected(act.listImage, R.drawable.tab_bar_button_list_selected, act.listText, true);

		TestBackend.logIn(act, "1");
		act.findViewById(R.id.main_tab2).performClick();
		assertEquals(MyGaiAct.class.getName(), currentTabActivity());
		assertSelected(act.myBankImage, R.drawable.tab_bar_button_mybank_selected, act.myBankText, true);
		assertSelected(act.listImage, R.drawable.tab_bar_button_list_default, act.listText, false);

		act.findViewById(R.id.main_tab3).performClick();
		assertSelected(act.moreImage, R.drawable.tab_bar_button_more_selected, act.moreText, true);
		assertEquals(MoreTabAct.class.getName(), currentTabActivity());
		// The more tab's screen is built separately, because the TabHost only recorded its Intent.
		MoreTabAct more = Robolectric.buildActivity(MoreTabAct.class).setup().get();
		more.findViewById(R.id.more_announcement).performClick();
		assertEquals(MoreAnnouncementAct.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		more.findViewById(R.id.more_suggest).performClick();
		assertEquals(MoreSuggestAct.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newsDotShowsANewNoticeUntilTheAnnouncementsAreRead() throws Exception {
		// Only the home page is built; the dot on the tab screen must turn visible once the
		// backend's notices arrive.
		Robolectric.buildActivity(HomePageActivity.class).setup();
		TestBackend.await(() -> act.newsDot.getVisibility() == View.VISIBLE);
		act.findViewById(R.id.main_tab3).performClick();
		openFromMore(R.id.more_announcement, MoreAnnouncementAct.class);
		// Opening the announcements from the more tab is what must hide the dot again.
		TestBackend.await(() -> act.newsDot.getVisibility() == View.GONE);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());

		// 2300 ms is past the two-second window, so the next press counts as a new first press,
		// not the second.
		Thread.sleep(2300);
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(act.isFinishing());
		// Comes right after the previous press, so it is the second press inside the window and
		// must finish the screen.
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(act.isFinishing());
	}
}
