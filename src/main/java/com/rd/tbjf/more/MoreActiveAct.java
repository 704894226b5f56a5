/*
 * Shows campaigns in a one-line list. The adapter is bound to the actives list itself:
 * MoreActiveHandler fills that list from a background ListFetchTask and refreshes the adapter, and
 * MoreActiveItemClickListener reads the tapped entry from it by position. The fetch runs once, in
 * onCreate, with no paging or reload.
 */
package com.rd.tbjf.more;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.tools.task.ListFetchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 精彩活动：服务器上的活动列表，点击打开活动页
 */
public class MoreActiveAct extends Activity {

	/**
	 * final and shared by reference with the adapter; the shown code only adds to it, so the list
	 * displayed stays the same object.
	 */
	final List<Map<String, String>> actives = new ArrayList<Map<String, String>>();
	SimpleAdapter adapter;

	private Handler handler = new MoreActiveHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_active);
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.more_active_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new MoreActiveBackListener(this));
		ListView list = (ListView) findViewById(R.id.more_active_list);
		adapter = new SimpleAdapter(this, actives, android.R.layout.simple_list_item_1,
				new String[] { Constants.KEY_TITLE }, new int[] { android.R.id.text1 });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MoreActiveItemClickListener(this));
		MyApplication application = (MyApplication) getApplication();
		SignedParams params = new SignedParams(application, "bannerList");
		new Thread(new ListFetchTask(this, application, handler, params.names, params.values)).start();
	}
}
