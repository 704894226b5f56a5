/*
 * Closes the red packet dialog when its close icon is tapped, using whatever dialog the activity's
 * redPacketDialog field holds at that moment.
 */
package com.rd.tbjf.custom;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

	final KeyPatternActivity activity;
	DismissClickListener( KeyPatternActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.redPacketDialog.dismiss();
	}	
}
