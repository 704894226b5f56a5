// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;

public class ProductContentPurchaseSeccessAct extends Activity {

	String bankInfoStatus;
	Dialog dialog;

	String getBankInfoUrl() {
		throw new UnsupportedOperationException("not written yet");
	}
}
