/*
 * Red-packet entry on the payment screen.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

class PurchaseZfRedpacketClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseZfAct activity;

	PurchaseZfRedpacketClickListener(ProductContentPurchaseZfAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or empty list shows a toast. Otherwise ProductContentRedpacketAct opens, with the
		// payment amount passed as "zf_money".
		if (activity.redPacketData.redPackets == null || activity.redPacketData.redPackets.size() == 0) {
			activity.showToast("暂无红包可使用");
		} else {
			Intent intent = new Intent(activity, ProductContentRedpacketAct.class);
			intent.putExtra("zf_money", activity.zfMoney);
			activity.startActivity(intent);
		}
	}
}
