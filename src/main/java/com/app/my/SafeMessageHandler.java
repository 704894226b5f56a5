/*
 * Turns a message from background work into feedback on ManagementSafeAct. It closes the loading
 * dialog when there is one showing, shows the error string and the toast string when each is
 * present, and then ends the dataLoader refresh.
 */
package com.app.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

class SafeMessageHandler extends Handler {

    final ManagementSafeAct activity;

    SafeMessageHandler(ManagementSafeAct managementSafeAct) {
        this.activity = managementSafeAct;
    }

    @Override
    public void handleMessage(Message msg) {

        Bundle bundle = msg.getData();
        String error = bundle.getString(Constants.KEY_ERROR_MSG);
        String toast = bundle.getString(Constants.KEY_TOAST_MSG);
        // The null check lets a message be handled before any loading dialog has been created.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // The error and the toast are independent; a message carrying both shows the error first.
        if (error != null) {
            activity.showError(error);
        }
        if (toast != null) {
            activity.showMessage(toast);
        }
        // Ends the pull-to-refresh after every message, whether it carried an error, a toast, both or neither.
        activity.dataLoader.onRefreshComplete();
        super.handleMessage(msg);
    }
}
