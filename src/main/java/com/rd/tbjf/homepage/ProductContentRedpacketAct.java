/*
 * Runs the red packet picker. onCreate reads the packet list and a spending cap from the intent,
 * adds up the amounts of packets already marked "1", and shows that sum. It then hands the same
 * list to RedpacketAdapter and sends taps to RedpacketItemClickListener. The list is kept in the
 * static sharedData, so every instance of this screen works on one object.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;

import java.util.List;
import java.util.Map;

/**
 * 选择红包：申购页最多可用到申购金额（全部使用红包购买），支付页最多可用支付金额的5%
 */
public class ProductContentRedpacketAct extends Activity {

	/**
	 * The red packets the purchase screen and this picker share.
	 */
	static class RedPacketData {
		List<Map<String, String>> redPackets;
		boolean needRefresh;
	}

	/**
	 * This holder is static, so there is one per process and every instance of this activity reads
	 * and writes the same list and flag.
	 */
	static final RedPacketData sharedData = new RedPacketData();

	/**
	 * This field points at sharedData rather than a copy, so changes made through it are seen
	 * everywhere sharedData is read.
	 */
	RedPacketData redPacketData = sharedData;
	RedpacketAdapter adapter;
	TextView amountView;
	/**
	 * selectedAmount starts at 0 and is only added to in onCreate.
	 */
	int selectedAmount, maxAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_redpacket);
		if (getIntent().hasExtra("buy_money")) {
			// Only the buy_money path loads the list from the application. The zf_money path keeps
			// whatever list sharedData already holds.
			redPacketData.redPackets = ((MyApplication) getApplication()).productList;
			// The cap is the int extra itself, and it defaults to 0 when the extra holds no int.
			maxAmount = getIntent().getIntExtra("buy_money", 0);
		} else {
			// The cap is 5% of the payment, with the fraction dropped. For example, "250.5" gives
			// 250.5 * 5 / 100 = 12.525, so maxAmount is 12.
			maxAmount = (int) (Double.parseDouble(getIntent().getStringExtra("zf_money")) * 5 / 100);
		}
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RedpacketBackClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RedpacketBackClickListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("选择红包");
		amountView = (TextView) findViewById(R.id.redpacket_amount);
		// Only packets whose status is exactly "1" count. For example, packets of 5 ("1") and 10
		// ("0") show "5元".
		for (Map<String, String> packet : redPacketData.redPackets) {
			if ("1".equals(packet.get("status"))) {
				selectedAmount += Integer.parseInt(packet.get("redPacketAmount"));
			}
		}
		amountView.setText(selectedAmount + "元");
		ListView list = (ListView) findViewById(R.id.redpacket_list);
		adapter = new RedpacketAdapter(this, redPacketData.redPackets);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new RedpacketItemClickListener(this));
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
