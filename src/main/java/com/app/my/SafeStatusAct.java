/*
 * Adds a server status request to the safety-centre base. refreshData requests safeStatus, both
 * when called and whenever the screen restarts. request shows a loading dialog and starts a
 * KeyedRequestTask whose map answer goes to a new SafeStatusHandler. Subclasses implement show to
 * display a successful answer.
 */
package com.app.my;

import android.os.Handler;

import com.app.tools.Constants;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.HashMap;

/**
 * A safety centre with the statuses from the server ("safeStatus"), asked for again on every
 * return; show(answer) puts a successful answer on the screen.
 */
abstract class SafeStatusAct extends SafeScreenAct {
	LoadingDialog loadingDialog = null;
	Handler messageHandler;

	abstract void show(HashMap<String, String> answer);

	@Override
	protected void onRestart() {
		// The superclass call comes first, as Android requires for lifecycle callbacks.
		super.onRestart();
		// A screen opened from here may have changed a status.
		refreshData();
	}

	/**
	 * 安全状态请求
	 */
	void refreshData() {
		// The status request sends no success toast and no extra pairs.
		request("正在获取数据..", null, "safeStatus");
	}

	/**
	 * Asks with the stored token; SafeStatusHandler shows a success, then messageHandler gets the
	 * error, or the toast text when one is given.
	 */
	void request(String loadingText, String successToast, String service, String... pairs) {
		// loadingDialog is replaced on every call, so it refers to the dialog of the latest
		// request.
		loadingDialog = dialogFactory.showLoading(this, loadingText);
		loadingDialog.show();
		// pairs are passed on as they stand, each key followed by its value, as in loadRecords'
		// "page", "2".
		KeyedRequestTask.start(this, new SafeStatusHandler(this, successToast), Constants.KEY_HASH_MAP,
				KeyedRequestTask.MAP, service, pairs);
	}

	void showError(String text) {
		showToast(text);
	}

	void showMessage(String text) {
		showToast(text);
	}
}
