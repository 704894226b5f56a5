/*
 * When a result message arrives, dismisses the activity's urlHelper if it exists and is showing.
 * The null check lets a message arrive before the helper has been created.
 */
package com.rd.tbjf.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

class ProductMoreHandler extends Handler{

	final ProductMoreAct activity;
	
	ProductMoreHandler(ProductMoreAct activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		data.getParcelableArrayList(Constants.RESULT);
		if (activity.urlHelper != null && activity.urlHelper.isShowing()) {
			activity.urlHelper.dismiss();
		}
		super.handleMessage(msg);
	}

}
