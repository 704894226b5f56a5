/*
 * Receives item taps from the list on JYCenterListAct; onItemClick leaves both the activity and
 * the list unchanged.
 */
package com.app.my;

import android.view.View;
import android.widget.AdapterView;

class JYCenterItemClickListener implements AdapterView.OnItemClickListener{
	final JYCenterListAct activity;
	
	JYCenterItemClickListener(JYCenterListAct activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
