/*
 * Handles the reply to the purchase screen's balance request. It first closes the progress dialog
 * if it is showing, then reads the first map under PURCHASE_RESULT. A resultCode of "1" copies its
 * balance into both usableMoney and balanceValue. Any other code maps errorCode through
 * ErrorMessages and either opens LoginAct for the two token errors or shows the message as a
 * toast.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.login.LoginAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

class PurchaseResultHandler extends Handler {
    PurchaseResultHandler(ProductContentPurchaseAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseAct activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void handleMessage(Message msg) {
        ArrayList list = msg.getData().getParcelableArrayList(
                Constants.PURCHASE_RESULT);
        // Dismissed before the null check, so a message without a result list still closes the
        // dialog.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (list != null) {
            // Only the first element is read; an empty list throws IndexOutOfBoundsException, and
            // a missing resultCode throws NullPointerException at the comparison.
            Map res_map = (Map) list.get(0);
            String resultCode = (String) res_map.get("resultCode");
            System.out.println("resultCode = " + resultCode);
            if (resultCode.equals("1")) {// 可用余额
                activity.usableMoney = activity.balanceValue = (String) res_map.get("balance");
            } else {// 投标失败
                String errorCode = (String) res_map.get("errorCode");
                if (ErrorMessages.get(errorCode).equals(
                        "TOKEN_NOT_EXIST")) {// 身份验证不存在，请重新登录
                    activity.startActivity(new Intent(activity,
                            LoginAct.class));
                } else if (ErrorMessages.get(errorCode).equals(
                        "TOKEN_EXPIRED")) {// 身份失效,请重新登录
                    activity.startActivity(new Intent(activity,
                            LoginAct.class));
                } else {
                    activity.showToast(ErrorMessages
                            .get(errorCode));
                }
            }
        }
        super.handleMessage(msg);
    }
}
