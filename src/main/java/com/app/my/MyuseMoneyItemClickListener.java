/*
 * Opens MyuseMoneyDetailAct for a tapped row, passing that row's TENDER_ID as tenderId and the
 * activity's token as oauthToken.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;

class MyuseMoneyItemClickListener implements AdapterView.OnItemClickListener {
	final MyuseMoneyAct activity;

	MyuseMoneyItemClickListener(MyuseMoneyAct activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Because of the header row, tapping the first data row gives position 1 and reads
		// items.get(0).
		Intent intent = new Intent(this.activity.context,
				MyuseMoneyDetailAct.class);
		// the list has a header row, so item positions are shifted by one
		intent.putExtra("tenderId",
				this.activity.items.get(position - 1).get(Constants.TENDER_ID));
		intent.putExtra("oauthToken", this.activity.token);
		this.activity.startActivity(intent);
	}
}
