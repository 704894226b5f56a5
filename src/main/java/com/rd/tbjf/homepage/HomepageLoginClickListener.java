/*
 * Starts LoginAct from the homepage activity whenever the view it is attached to is clicked.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.rd.tbjf.login.LoginAct;

class HomepageLoginClickListener implements View.OnClickListener {
	final HomepageAct activity;
	
	HomepageLoginClickListener(HomepageAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginAct.class));
	}
}
