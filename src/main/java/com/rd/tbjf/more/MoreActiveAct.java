package com.rd.tbjf.more;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.app.tools.FileUtils;
import com.rd.app.R;
import com.rd.app.WebBannerViewNeedAccesTokenActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.tools.task.ListFetchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 精彩活动：服务器上的活动列表，点击打开活动页
 */
public class MoreActiveAct extends Activity implements AdapterView.OnItemClickListener {

	private final List<Map<String, String>> actives = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			List<Map<String, String>> rows = (List<Map<String, String>>) msg.getData()
					.getParcelableArrayList(Constants.LIST_LOAD_RESULT).get(0);
			if ("1".equals(rows.get(0).get("resultCode"))) {
				actives.addAll(rows);
				adapter.notifyDataSetChanged();
			} else {
				ErrorMessages.handleErrorResult(rows.get(0), MoreActiveAct.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_active);
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.more_active_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		ListView list = (ListView) findViewById(R.id.more_active_list);
		adapter = new SimpleAdapter(this, actives, android.R.layout.simple_list_item_1,
				new String[] { Constants.KEY_TITLE }, new int[] { android.R.id.text1 });
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		MyApplication application = (MyApplication) getApplication();
		SignedParams params = new SignedParams(application, "bannerList");
		new Thread(new ListFetchTask(this, application, handler, params.names, params.values)).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> active = actives.get(position);
		WebBannerViewNeedAccesTokenActivity.start(this, Constants.BASE_URL + "/" + active.get(Constants.KEY_LINK_URL),
				active.get(Constants.KEY_TITLE), "3", Constants.l, FileUtils.getAppFilePath(active.get(Constants.KEY_IMAGE_URL)));
	}
}
