/*
 * Receives the add-card answer on the main thread and either returns the bound card to the calling
 * screen or shows the refusal.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

/**
 * The card bound by ProductAddBankAct goes back to the screen that chose the way to pay; a refusal
 * shows the server's message.
 */
class BankAddResultHandler extends Handler {
	final ProductAddBankAct activity;

	BankAddResultHandler(ProductAddBankAct activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList list = msg.getData().getParcelableArrayList(Constants.KEY_MAP_B);
		// With no list under KEY_MAP_B there is no answer to act on, so the message is dropped.
		if (list == null) {
			return;
		}
		// Only the first map is read; it holds both the status and the card fields.
		Map<String, String> card = (Map<String, String>) list.get(0);
		if ("1".equals(card.get("resultCode"))) {
			Intent intent = new Intent();
			intent.putExtra("bankId", card.get(Constants.CARD_BANK_ID));
			intent.putExtra("bankName", card.get(Constants.CARD_BANK_NAME));
			intent.putExtra("bankShortName", card.get(Constants.CARD_BANK_SHORT_NAME));
			intent.putExtra("hinddenCardNo", card.get(Constants.CARD_HIDDEN_NO));
			intent.putExtra("realName", card.get(Constants.CARD_REAL_NAME));
			// The calling screen reads back result code 301 and these extra keys, spelled exactly
			// as here (hinddenCardNo included); finish() then returns to it.
			activity.setResult(301, intent);
			activity.finish();
		} else {
			// Any resultCode other than "1", or a missing one, shows resultMsg and leaves this
			// screen open.
			Toast.makeText(activity, card.get("resultMsg"), Toast.LENGTH_SHORT).show();
		}
	}
}
