/*
 * Drives the tender-record screens against the fake backend. Each test logs a user in, builds the
 * activity, waits for the backend reply to fill its lists, then clicks rows and checks the Intent
 * that was started. The isFlag extra picks which pair of tabs the screen shows: true gives tender
 * and wallet records, false gives pending and received repayments. The last test instead goes
 * through the older list screen, opened from the More tab.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;
import com.rd.app.MainTabActTest;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.homepage.ProductContentAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MyTenderRecordListGaiActTest {
	@Rule public final TestBackend backend = new TestBackend();

	/**
	 * Logs in before building, so the token the activity reads during setup belongs to userId.
	 * setup() runs create, start and resume, which starts the first load.
	 */
	private MyTenderRecordListGaiAct open(String userId, boolean isFlag) {
		TestBackend.logIn(MyApplication.getInstance(), userId);
		Intent intent = new Intent(MyApplication.getInstance(), MyTenderRecordListGaiAct.class).putExtra("isFlag", isFlag);
		return Robolectric.buildActivity(MyTenderRecordListGaiAct.class, intent).setup().get();
	}

	@Test
	public void tenderRecordsOpenTheTenderDetail() throws Exception {
		MyTenderRecordListGaiAct act = open("1", true);
		// Loading is asynchronous, so without this wait the size checks would race the backend
		// reply.
		TestBackend.await(() -> act.projectList.size() == 2);
		assertEquals(2, act.tenderAdapter.getCount());
		assertEquals("502", act.projectList.get(0).get(Constants.TENDER_ID));
		// Position 1 is the first record, tender 502, as the extra checked below shows.
		act.listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(act).getNextStartedActivity();
		assertEquals(MyuseMoneyDetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("502", detail.getStringExtra("tenderId"));
		assertEquals(act.token, detail.getStringExtra("oauthToken"));

		// the other tab: the wallet records, whose rows open nothing
		act.rightTab.performClick();
		TestBackend.await(() -> act.projectAdapter.getCount() == 1);
		assertEquals(View.VISIBLE, act.contentView.getVisibility());
		act.listView.performItemClick(null, 1, 1);
		// A null from getNextStartedActivity shows that clicking a wallet row started nothing.
		assertEquals(null, shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void repaymentTabsPendingAndReceived() throws Exception {
		MyTenderRecordListGaiAct act = open("1", false);
		// With isFlag false the left tab holds pending repayments. 5106.25 is the capital plus
		// interest still owed on the running tender.
		TestBackend.await(() -> act.pendingList.size() == 1);
		assertEquals("5106.25", act.pendingList.get(0).get(Constants.RECORD_MONEY));
		act.rightTab.performClick();
		TestBackend.await(() -> act.repaidList.size() == 1);
		assertEquals("501", act.repaidList.get(0).get(Constants.TENDER_ID));
		assertEquals(1, act.tenderAdapter.getCount());
		act.listView.performItemClick(null, 1, 1);
		assertEquals("501", shadowOf(act).getNextStartedActivity().getStringExtra("tenderId"));
	}

	@Test
	public void noRecordsShowsTheEmptyView() throws Exception {
		MyTenderRecordListGaiAct act = open("2", true);
		// User 2 has no records, so the only event to wait for is the progress dialog closing.
		TestBackend.await(() -> !act.progressDialog.isShowing());
		assertEquals(View.VISIBLE, act.emptyView.getVisibility());
		assertEquals(View.GONE, act.contentView.getVisibility());
	}

	@Test
	public void oldRecordsOpenTheProduct() throws Exception {
		TestBackend.logIn(MyApplication.getInstance(), "1");
		MyTenderRecordListAct act = MainTabActTest.openFromMore(R.id.more_tender_record, MyTenderRecordListAct.class);
		TestBackend.await(() -> act.investList.size() == 2);
		act.repaymentTab.performClick();
		TestBackend.await(() -> act.repaymentList.size() == 1);
		assertEquals(1, act.adapter.getCount());
		act.investTab.performClick();
		assertEquals(2, act.adapter.getCount());
		// Calls the listener directly. Position 2 lands on the record whose product is 103.
		new TenderRecordItemClickListener(act).onItemClick(null, null, 2, 2);
		Intent product = shadowOf(act).getNextStartedActivity();
		assertEquals(ProductContentAct.class.getName(), product.getComponent().getClassName());
		assertEquals("103", product.getStringExtra(Constants.PRODUCT_ID));
	}
}
