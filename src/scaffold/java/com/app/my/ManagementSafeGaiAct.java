// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class ManagementSafeGaiAct extends Activity {
	String payPasswordStatus, realNameStatus, realNameFlag;
	Dialog loadingDialog;
	PullToRefreshScrollView scrollLoader;

	void refreshData() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showError(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
