/*
 * When a bank row is tapped, opens MyAddBankSeccessAct with that bank's bankId and bankName taken
 * from the activity's bankList.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class RechargeBankItemClickListener implements AdapterView.OnItemClickListener {

	final MyAddRechargeBankAct activity;
	
	RechargeBankItemClickListener(MyAddRechargeBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, MyAddBankSeccessAct.class);
		// position indexes bankList directly, so the list must line up one-to-one with the rows
		// shown, with no header rows before it.
		intent.putExtra("bankId", (String) ((Map) activity.bankList.get(position)).get(
				"bankId"));
		intent.putExtra("bankName", (String) ((Map) activity.bankList.get(position)).get(
				"bankName"));

		activity.startActivity(intent);
	}
}
