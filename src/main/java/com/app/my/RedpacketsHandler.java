/*
 * Runs on the red packets screen after a load completes. It dismisses any progress dialog that is
 * showing and toasts the error if the message carries one. It always ends the pull-to-refresh
 * animation, so the list can be pulled again.
 */
package com.app.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.FinalVariable;

class RedpacketsHandler extends Handler{
	final RedpacketsAct activity;
	
	RedpacketsHandler(RedpacketsAct activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data  = msg.getData();
		String error  = data.getString(FinalVariable.ERROR_MESSAGE);
		if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (error!=null) {
			activity.showToast(error);
		}
		// Call onRefreshComplete when the list has been refreshed.
		activity.refreshListView.onRefreshComplete();
		super.handleMessage(msg);
	}
}
