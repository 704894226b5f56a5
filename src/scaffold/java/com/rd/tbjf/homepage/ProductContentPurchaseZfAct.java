// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class ProductContentPurchaseZfAct extends Activity {

	String title, zfMoney, data, rateMoney, tradePassword, tenderFlag;
	int totalAmount;
	boolean tokenInvalid;

	EditText passwordView;
	TextView redPacketCountView, redPacketHintView;
	Dialog loadingDialog, errorDialog;

	List<Map<String, String>> redPacketList;
	ProductContentRedpacketAct.RedPacketData redPacketData;

	void submitTrade() {
		throw new UnsupportedOperationException("not written yet");
	}

	void onTenderSuccess() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
