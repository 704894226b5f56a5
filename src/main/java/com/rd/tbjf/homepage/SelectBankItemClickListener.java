/*
 * Stores the chosen bank entry's ids on the shared application object, which outlives this screen,
 * then closes the picker. tenderFlag is set for either kind of entry.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;

import java.util.Map;

class SelectBankItemClickListener implements AdapterView.OnItemClickListener {
	final ProductContentSelectBankAct activity;

	SelectBankItemClickListener(ProductContentSelectBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.application.tenderFlag = true;
		// An empty card id marks an entry with no bound card, whose display value comes from the
		// "amountOrCardNo" key. A bound card instead supplies its id and its CARD_NO. The card id
		// must not be null, or equals throws.
		if (((String) ((Map) activity.bankCards.get(position)).get(Constants.KEY_CARD_ID)).equals("")) {
			activity.application.cardId = "";
			activity.application.bankId = (String) ((Map) activity.bankCards.get(position)).get(Constants.KEY_BANK_ID);
			activity.application.amountOrCardNo = (String) ((Map) activity.bankCards.get(position)).get("amountOrCardNo");
		} else {
			activity.application.cardId = (String) ((Map) activity.bankCards.get(position)).get(Constants.KEY_CARD_ID);
			activity.application.bankId = (String) ((Map) activity.bankCards.get(position)).get(Constants.KEY_BANK_ID);
			activity.application.amountOrCardNo = (String) ((Map) activity.bankCards.get(position)).get(Constants.CARD_NO);
		}
		activity.finish();
	}
}
