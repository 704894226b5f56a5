package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

/**
 * Ignores message contents, and every message asks for the result of the order in extraText.
 */
class BaoBaoOutHandler extends Handler {
	final BaoBaoOutActivity owner;

	BaoBaoOutHandler(BaoBaoOutActivity baobaooutactivity) {
		this.owner = baobaooutactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.queryOrderResult(owner.extraText);
	}
}
