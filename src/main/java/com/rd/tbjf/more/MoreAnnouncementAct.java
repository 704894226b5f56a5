/*
 * Pages notices from the server into a pull-to-refresh list. page selects what requestNotices asks
 * for, ten notices per page, and a StringLoadTask on a new thread reports to AnnouncementHandler.
 * handleResult takes the JSON text, replaces or extends noticeList and hands it to the adapter.
 * After page one it records the newest notice time in shared preferences and sends a broadcast.
 * initActionBar is shared with MoreSuggestAct to set up the title bar.
 */
package com.rd.tbjf.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.StringLoadTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台公告列表: 下拉刷新第一页, 上拉加载下一页, 点击打开公告详情
 */
public class MoreAnnouncementAct extends KeyPatternActivity {
	private static final int PAGE_SIZE = 10;
	Dialog progressDialog;
	PullToRefreshListView pullListView;
	/**
	 * page starts at 1; requestNotices sends whatever value it holds, so page must be set before
	 * each request.
	 */
	int page = 1;
	List<Map<String, String>> noticeList = new ArrayList<Map<String, String>>();
	private AnnouncementAdapter adapter;
	private AnnouncementHandler handler;
	private MyApplication myApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_announcement);
		myApp = (MyApplication) getApplication();
		handler = new AnnouncementHandler(this);
		initActionBar(this, R.string.more_announcement_title, new AnnouncementBackListener(this));
		pullListView = (PullToRefreshListView) findViewById(R.id.announcement_list);
		pullListView.setMode(Mode.BOTH);
		adapter = new AnnouncementAdapter(this, noticeList);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(new AnnouncementRefreshListener(this));
		pullListView.setOnItemClickListener(new AnnouncementItemClickListener(this));
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		// The dialog is shown only for the first load; requestNotices itself shows none.
		progressDialog.show();
		requestNotices();
	}

	/** The more screens' title bar: the back icon, the title, no right parts. */
	static void initActionBar(Activity act, int titleId, View.OnClickListener backListener) {
		TextView back = (TextView) act.findViewById(R.id.actionbar_side_left_iconfont);
		back.setVisibility(View.VISIBLE);
		// The back control is a TextView drawing a glyph from the iconfont.ttf asset, which is why
		// its size is set as a text size.
		back.setTypeface(Typeface.createFromAsset(act.getAssets(), "iconfont.ttf"));
		back.setTextSize(25);
		back.setOnClickListener(backListener);
		act.findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);
		TextView title = (TextView) act.findViewById(R.id.actionbar_side_name);
		title.setVisibility(View.VISIBLE);
		title.setText(titleId);
		((LinearLayout) act.findViewById(R.id.actionbar_side_right_linear)).setVisibility(View.GONE);
		act.findViewById(R.id.actionbar_side_right_text).setVisibility(View.GONE);
	}

	/**
	 * 请求第page页公告
	 */
	void requestNotices() {
		// Both numbers are sent as strings: page 2 with PAGE_SIZE 10 sends currentPage "2" and
		// pernum "10".
		SignedParams params = new SignedParams(myApp, "noticeList", "currentPage", page + "", "pernum", PAGE_SIZE + "");
		new Thread(new StringLoadTask(this, myApp, handler, params.names, params.values)).start();
	}

	/**
	 * 第一页替换列表, 之后的页接在后面
	 */
	void handleResult(String json) {
		try {
			JSONObject result = new JSONObject(json);
			// Any resultCode other than "1", including a missing one, shows the message for
			// errorCode and leaves the list as it was.
			if (!"1".equals(ErrorMessages.getJsonString(result, "resultCode"))) {
				showToast(ErrorMessages.getMessage(ErrorMessages.getJsonString(result, "errorCode")));
				return;
			}
			JSONArray rows = result.getJSONArray("resultData");
			// The list is cleared only after a successful reply, so the old rows stay if a refresh
			// fails.
			if (page == 1) {
				noticeList.clear();
			}
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				Map<String, String> notice = new HashMap<String, String>();
				notice.put(Constants.KEY_NOTICE_TITLE, ErrorMessages.getJsonString(row, Constants.KEY_NOTICE_TITLE));
				notice.put(Constants.KEY_NOTICE_TIME, ErrorMessages.getJsonString(row, Constants.KEY_NOTICE_TIME));
				notice.put(Constants.KEY_NOTICE_LINK, ErrorMessages.getJsonString(row, Constants.KEY_NOTICE_LINK));
				noticeList.add(notice);
			}
			// noticeList.get(0) is the first row of page one, taken as the newest; an empty page
			// one writes nothing.
			if (page == 1 && !noticeList.isEmpty()) {
				// the newest notice is read: the news dot goes, and the home page's waits for a newer one
				getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).edit().putString(Constants.LATEST_NOTICE_DATE, noticeList.get(0).get(Constants.KEY_NOTICE_TIME)).commit();
				sendBroadcast(new Intent("\u6d88\u606f\u516c\u544a").putExtra("latestDate", "0"));
			}
			adapter.setNotices(noticeList);
		} catch (JSONException e) {
			// Text that is not a JSON object, or a reply without resultData, ends here, and the
			// raw text is looked up as an error message.
			showToast(ErrorMessages.getMessage(json));
		}
	}

	/**
	 * Joins with a single slash, so a link that starts with / yields a double slash.
	 */
	String buildNoticeUrl(String link) {
		return Constants.BASE_URL + "/" + link;
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
