package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

/**
 * Ignores message contents, and every message calls queryOrderResult with extraText.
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
