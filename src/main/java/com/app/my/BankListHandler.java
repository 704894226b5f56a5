/*
 * Receives the bank-list result, stores it in the activity's bankList, and then either fills the
 * adapter or acts on the error code. The progress dialog is dismissed in every case, including
 * when no list arrived.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.List;

class BankListHandler extends Handler {
    final MyAddBankAct activity;

    BankListHandler(MyAddBankAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        List list = bundle.getParcelableArrayList(Constants.KEY_BANK_LIST);
        if (list != null) {
            // The parcelled list wraps the real bank list as its first element, and element 0 of
            // that inner list carries resultCode and errorCode.
            activity.bankList = (List) list.get(0);
            if (activity.bankList.get(0).get("resultCode").equals("1")) {
                activity.bankAdapter.setItems(activity.bankList);
            } else if (activity.bankList.get(0).get("errorCode").equals("no")) {
                activity.showToast("没有银行数据");
            } else if ("TOKEN_NOT_EXIST".equals(activity.bankList.get(0).get("errorCode"))) {
                // Either token error code, TOKEN_NOT_EXIST or TOKEN_EXPIRED, opens LoginGaiAct.
                activity.startActivity(new Intent(activity, LoginGaiAct.class));
            } else if ("TOKEN_EXPIRED".equals(activity.bankList.get(0).get("errorCode"))) {
                activity.startActivity(new Intent(activity, LoginGaiAct.class));
            } else {
                // Any other error code is turned into text by ErrorMessages and shown as a toast.
                activity.showToast(ErrorMessages.getMessage(activity.bankList.get(0).get("errorCode")));
            }
        }
        activity.progressDialog.dismiss();
        super.handleMessage(msg);
    }
}
