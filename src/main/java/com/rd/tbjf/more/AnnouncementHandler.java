/*
 * Delivers a request's reply. It closes the loading dialog if it is showing and passes non-null
 * JSON to the activity. It then ends the pull-to-refresh animation even when no result came back,
 * so the list never stays stuck refreshing.
 */
package com.rd.tbjf.more;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

class AnnouncementHandler extends Handler {
		final MoreAnnouncementAct activity;

		AnnouncementHandler(MoreAnnouncementAct act) {
			this.activity = act;
		}

		@Override
		public void handleMessage(Message msg) {
			String jsonString = msg.getData().getString(Constants.KEY_RESULT);
			if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			if(jsonString != null) {
				activity.handleResult(jsonString);
			}
			activity.pullListView.onRefreshComplete();
			super.handleMessage(msg);
		}

	}
