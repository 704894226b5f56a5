/*
 * Opens a tapped notice in WebViewAct, using a URL built by the activity from that notice's link
 * field and a fixed detail title.
 */
package com.rd.tbjf.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rd.app.WebViewAct;
import com.app.tools.Constants;

class AnnouncementItemClickListener implements AdapterView.OnItemClickListener{
	final MoreAnnouncementAct activity;

	AnnouncementItemClickListener(MoreAnnouncementAct act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(activity, WebViewAct.class);
		// The position is shifted down by one before indexing noticeList, so tapping position 1
		// opens entry 0.
		i.putExtra("web_url", activity.buildNoticeUrl(activity.noticeList.get(position-1).get(Constants.KEY_NOTICE_LINK)));
		i.putExtra("title", "公告详情");
		activity.startActivity(i);
	}
}
