/*
 * Click listener that finishes the announcement activity it was given.
 */
package com.rd.tbjf.more;

import android.view.View;

class AnnouncementBackListener implements View.OnClickListener{
	final MoreAnnouncementAct activity;

	AnnouncementBackListener(MoreAnnouncementAct act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
