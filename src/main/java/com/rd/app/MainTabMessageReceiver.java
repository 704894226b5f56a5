/*
 * Broadcast receiver that shows or hides MainTabAct's news dot. For its one matched action, a
 * latestDate extra of "1" makes the dot visible and any other value hides it.
 */
package com.rd.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class MainTabMessageReceiver extends BroadcastReceiver {


	final MainTabAct activity;

	MainTabMessageReceiver(MainTabAct mainTabAct) {
		activity = mainTabAct;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Broadcasts with any other action are ignored; a missing latestDate extra makes equals
		// throw.
		if (action.equals("\u6d88\u606f\u516c\u544a")) {
			String latestDate = intent.getExtras().getString("latestDate");
			if (latestDate.equals("1")) {//收到1时显示红点
				activity.newsDot.setVisibility(View.VISIBLE);
			} else {//否则隐藏红点
				activity.newsDot.setVisibility(View.GONE);
			}
		}
	}
}
