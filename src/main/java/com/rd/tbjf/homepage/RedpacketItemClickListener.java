/*
 * Toggles a red packet's selection and recomputes the selected total against the activity's
 * maxAmount.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.AdapterView;

class RedpacketItemClickListener implements AdapterView.OnItemClickListener {
	final ProductContentRedpacketAct activity;

	RedpacketItemClickListener(ProductContentRedpacketAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The total is rebuilt from scratch on every click, so it always reflects the current "1"
		// statuses.
		activity.selectedAmount = 0;

		// A "0" status flips to "1" and any other value flips to "0".
		if (activity.redPacketData.redPackets.get(position).get("status").equals("0")) {
			activity.redPacketData.redPackets.get(position).put("status", "1");
		} else {
			activity.redPacketData.redPackets.get(position).put("status", "0");
		}

		// Each amount must parse as an int, or Integer.parseInt throws.
		for (int i = 0; i < activity.redPacketData.redPackets.size(); i++) {
			if (activity.redPacketData.redPackets.get(i).get("status").equals("1")) {
				activity.selectedAmount += Integer.parseInt(activity.redPacketData.redPackets.get(i).get(
						"redPacketAmount"));
			}
		}

		// If the total passes the cap, the clicked packet is set back to "0" and the amount label
		// keeps its old text. For example, with maxAmount 50, packets 20 and 30 give 50, which is
		// allowed, but adding a 10 gives 60, which is refused.
		if (activity.selectedAmount > activity.maxAmount) {
			activity.showToast("你最多可使用红包" + activity.maxAmount + "元");
			activity.redPacketData.redPackets.get(position).put("status", "0");
		} else {
			activity.amountView.setText(activity.selectedAmount + "元");
		}

		activity.adapter.refreshData(activity.redPacketData.redPackets);
	}
}
