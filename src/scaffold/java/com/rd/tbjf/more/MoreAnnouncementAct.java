// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.more;

import android.app.Activity;
import android.app.Dialog;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class MoreAnnouncementAct extends Activity {

	Dialog progressDialog;
	PullToRefreshListView pullListView;
	int page;
	List<Map<String, String>> noticeList;

	void handleResult(String json) {
		throw new UnsupportedOperationException("not written yet");
	}

	void requestNotices() {
		throw new UnsupportedOperationException("not written yet");
	}

	String buildNoticeUrl(String link) {
		throw new UnsupportedOperationException("not written yet");
	}
}
