/*
 * Clicking a bank in the full list opens ProductAddBankAct with that bank's name and code.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;

import java.util.Map;

class SelectBankAddItemClickListener implements AdapterView.OnItemClickListener {
	final ProductContentSelectBankAct activity;

	SelectBankAddItemClickListener(ProductContentSelectBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.activity, ProductAddBankAct.class);
		intent.putExtra("bankName", (String) ((Map) activity.allBanks.get(position)).get(Constants.KEY_BANK_NAME));
		intent.putExtra("bankCode", (String) ((Map) activity.allBanks.get(position)).get(Constants.KEY_BANK_CODE));
		// The result comes back to ProductContentSelectBankAct under its own requestCode.
		activity.startActivityForResult(intent, activity.requestCode);
	}
}
