/*
 * Lets the user pay for a purchase with red packets and a trade password. onCreate converts a unit
 * count to money for type "110", clears the shared red-packet data and loads the packet list on a
 * background thread. onResume totals the packets selected on the red-packet screen. submitTrade
 * sends "tenderSubmit" with the selected ids, and onTenderSuccess asks for "tenderStatus". All
 * replies go to the one RedpacketResponseHandler.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.MapPostTask;
import com.rd.tbjf.tools.task.MapUpdateTask;
import com.rd.tbjf.tools.task.TextLoadTask;

import java.util.List;
import java.util.Map;

/**
 * 申购支付：红包、交易密码，然后申购
 */
public class ProductContentPurchaseZfAct extends Activity {

	/**
	 * tradePassword and tenderFlag are not assigned in this class; onTenderSuccess sends
	 * tenderFlag as the order number.
	 */
	String title, zfMoney, data, rateMoney, tradePassword, tenderFlag;
	int totalAmount;
	boolean tokenInvalid;

	EditText passwordView;
	TextView redPacketCountView, redPacketHintView;
	Dialog loadingDialog, errorDialog;

	List<Map<String, String>> redPacketList;
	/**
	 * A static object shared with ProductContentRedpacketAct, so selections made there show up
	 * here when this screen resumes.
	 */
	ProductContentRedpacketAct.RedPacketData redPacketData = ProductContentRedpacketAct.sharedData;

	private String borrowId;
	private Handler handler = new RedpacketResponseHandler(this);
	private LoadingHelper loadingHelper = new LoadingHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_purchase_zf);
		title = getIntent().getStringExtra("title");
		zfMoney = getIntent().getStringExtra("zf_money");
		data = getIntent().getStringExtra("data");
		rateMoney = getIntent().getStringExtra("rate_money");
		borrowId = getIntent().getStringExtra("borrowId");
		// 按份数申购时 zf_money 是份数
		if ("110".equals(getIntent().getStringExtra("type"))) {
			// Example: zf_money "3" and flowMoney "1,000" give "3000". A count that is not an
			// integer throws NumberFormatException.
			zfMoney = Integer.parseInt(zfMoney)
					* ProductContentPurchaseGaiAct.parseMoney(getIntent().getStringExtra("flowMoney")) + "";
		}
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new PurchaseZfBackClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new PurchaseZfCloseClickListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText(title);
		((TextView) findViewById(R.id.zf_money)).setText(zfMoney + "元");
		passwordView = (EditText) findViewById(R.id.login_password);
		redPacketCountView = (TextView) findViewById(R.id.red_packet_title);
		redPacketHintView = (TextView) findViewById(R.id.red_packet_much);
		findViewById(R.id.red_packet_layout).setOnClickListener(new PurchaseZfRedpacketClickListener(this));
		findViewById(R.id.purchase_btn).setOnClickListener(new PurchaseZfPasswordClickListener(this));
		// Cleared before the load, so onResume and submitTrade find no packets until a new list is
		// set.
		redPacketData.redPackets = null;
		SignedParams params = SignedParams.withToken(this, "tenderRedPacketList");
		showLoading("正在获取红包..");
		new Thread(new TextLoadTask(this, (MyApplication) getApplication(), handler,
				params.names, params.values)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sums the amounts of packets with status "1". The hint changes only when the sum is above
		// 0, so older text stays after everything is deselected.
		int selected = 0;
		for (int i = 0; redPacketData.redPackets != null && i < redPacketData.redPackets.size(); i++) {
			if ("1".equals(redPacketData.redPackets.get(i).get("status"))) {
				selected += Integer.parseInt(redPacketData.redPackets.get(i).get("redPacketAmount"));
			}
		}
		if (selected > 0) {
			redPacketHintView.setText("已选" + selected + "元");
		}
	}

	/**
	 * Replaces loadingDialog on each call, so only the latest dialog is kept.
	 */
	private void showLoading(String message) {
		loadingDialog = loadingHelper.showLoading(this, message);
		loadingDialog.show();
	}

	/**
	 * 校验交易密码并申购，使用选中的红包
	 */
	void submitTrade() {
		// The ids keep a trailing comma, e.g. "a,b,", and are "" when nothing is selected.
		String ids = "";
		for (int i = 0; redPacketData.redPackets != null && i < redPacketData.redPackets.size(); i++) {
			if ("1".equals(redPacketData.redPackets.get(i).get("status"))) {
				ids += redPacketData.redPackets.get(i).get("redpacketId") + ",";
			}
		}
		SignedParams params = SignedParams.withToken(this, "tenderSubmit", Constants.PRODUCT_ID,
				borrowId, "money", zfMoney, "payPassword", tradePassword, "redPacketIds", ids);
		showLoading("正在申购..");
		new Thread(new MapUpdateTask(this, (MyApplication) getApplication(), handler,
				params.names, params.values)).start();
	}

	/**
	 * 申购成功后取申购结果
	 */
	void onTenderSuccess() {
		// The reply comes back on the same handler as the submit result.
		SignedParams params = SignedParams.withToken(this, "tenderStatus", Constants.ORDER_NO, tenderFlag);
		showLoading("正在获取申购结果..");
		new Thread(new MapPostTask(this, (MyApplication) getApplication(), handler,
				params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
