/*
 * Handles the reply carrying the bank-card list for MyBankGaiAct. The bundle holds a list whose
 * first element is the row list, plus an optional message. A resultCode of 1 on the first row
 * fills the adapter. Error codes either show the empty layout, open the login screen or show a
 * toast. The progress dialog is dismissed at the end of handling.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyBankHandler extends Handler {

    /**
     * Activity
     */
    final MyBankGaiAct activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    public MyBankHandler(MyBankGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        ArrayList lists = data
                .getParcelableArrayList(Constants.BUNDLE_LIST);
        String message = data.getString(Constants.BUNDLE_MESSAGE);
        if (lists != null) {
            List<Map<String, String>> rows = (List<Map<String, String>>) lists.get(0);

            // Comparing from the literal side means a missing resultCode takes the error branch
            // instead of throwing.
            if ("1".equals(rows.get(0).get("resultCode"))) {

                // The first row also carries the settings passed to setMoneyType, and the full row
                // list, first row included, becomes the adapter's data.
                activity.setMoneyType(rows.get(0));

                activity.noDataLayout.setVisibility(View.GONE);
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.bankAdapter.setItems(rows);

            } else {
                // Only IndexOutOfBoundsException is caught, so an empty row list in the error
                // branch is ignored and handling goes on to the message and the dialog.
                try {
                    if (rows.get(0).get("errorCode").equals("no_note")) {

                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.listLayout.setVisibility(View.GONE);

                    } else if (rows.get(0).get("errorCode")
                            .equals("TOKEN_NOT_EXIST")) {
                        // Both token errors open the login screen; the current activity is not
                        // finished here.
                        Intent intent = new Intent(activity, LoginGaiAct.class);
                        activity.startActivity(intent);

                    } else if (rows.get(0).get("errorCode")
                            .equals("TOKEN_EXPIRED")) {
                        Intent intent = new Intent(activity, LoginGaiAct.class);
                        activity.startActivity(intent);
                    } else {

                        activity.showToast(ErrorMessages.getErrorMessage(rows.get(0).get(
                                "errorCode")));
                    }
                } catch (IndexOutOfBoundsException e) {

                }

            }

        }
        if (message != null) {
            activity.showMessage(message);
        }
        activity.progressDialog.dismiss();

        super.handleMessage(msg);
    }
}
