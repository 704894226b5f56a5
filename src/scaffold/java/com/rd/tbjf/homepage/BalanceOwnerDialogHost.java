// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.os.AsyncTask;

class BalanceOwnerDialogHost extends AsyncTask<String, Void, String> {

	BalanceOwnerDialogHost(ProductContentPurchaseGaiAct activity) {
		throw new UnsupportedOperationException("not written yet");
	}

	@Override
	protected String doInBackground(String... params) {
		throw new UnsupportedOperationException("not written yet");
	}
}
