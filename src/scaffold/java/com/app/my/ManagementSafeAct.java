// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class ManagementSafeAct extends Activity {
	String emailStatus, passwordStatus, payPasswordStatus, phoneStatus, realNameStatus;
	Dialog passwordDialog, loadingDialog;
	PullToRefreshScrollView pullRefreshScrollView, dataLoader;

	void refreshData() {
		throw new UnsupportedOperationException("not written yet");
	}

	void verifyPassword(String password) {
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
