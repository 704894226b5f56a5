// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class ProductContentRedpacketAct extends Activity {

	/**
	 * The red packets the purchase screen and this picker share.
	 */
	static class RedPacketData {
		List<Map<String, String>> redPackets;
		boolean needRefresh;
	}

	RedPacketData redPacketData;
	RedpacketAdapter adapter;
	TextView amountView;
	int selectedAmount, maxAmount;

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
