/*
 * Receives user info messages and stores the first user map from the message bundle through
 * MyApplication.saveUserInfo.
 */
package com.rd.tbjf.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

class MessageHandler extends Handler {

	final MyApplication app;
	
	MessageHandler( MyApplication app ){
		this.app = app;
	}
	
	@Override
	public void handleMessage( Message msg ){
		Bundle bundle = msg.getData();
		ArrayList list = bundle.getParcelableArrayList( Constants.USER_INFO_LIST );
		if (list != null){
			// A non-null list must hold at least one element, and that element must be a Map, or
			// get or the cast throws.
			final Map<String,String> user = (Map<String,String>)list.get(0);
			this.app.saveUserInfo(user);
		}
	}
}
