/*
 * Applies the bank list reply on the main thread. The bundle holds a list of maps whose first map
 * carries resultCode and errorCode. On success the whole list goes to the adapter, the activity
 * and its list view then share the adapter's data, and the selected tab is shown again. An
 * errorCode of "no" shows the empty view, token errors open the login screen, and any other code
 * becomes a toast.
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

class BankListResultHandler extends Handler
{
    final MyBankAct activity;

    BankListResultHandler(MyBankAct activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        Bundle bundle = msg.getData();
        ArrayList responseString = bundle.getParcelableArrayList(Constants.KEY_BANK_LIST);
        if (responseString != null)
        {
            // The first map holds the status fields; on success this same list is what the adapter
            // receives.
            List<Map<String, String>> responseMap = (List<Map<String, String>>) responseString.get(0);
            if ("1".equals((String) ((Map<String, String>) responseMap.get(0)).get("resultCode")))
            {
                activity.listContainer.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                // 数据返回后处理操作
                activity.adapter.setItems(responseMap);
                // bankList is read back from the adapter after setItems, so the activity and the
                // list view use whatever list the adapter keeps.
                activity.bankList = activity.adapter.getData();
                activity.listView.setBankList(activity.bankList);
                // This is called after setBankList so the tab being shown reads the new list.
                activity.showTab(activity.selectedTab);
            }
            else if (((String) ((Map<String, String>) responseMap.get(0)).get("errorCode")).equals("no"))
            {
                activity.listContainer.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            else if (ErrorMessages.getMessage(ErrorMessages.getMessage(ErrorMessages
                    .getMessage((String) ((Map<String, String>) responseMap.get(0)).get("errorCode")))).equals(
                    "TOKEN_NOT_EXIST"))
            {
                activity.startActivity(new Intent(activity, LoginGaiAct.class));
            }
            else if (ErrorMessages.getMessage(ErrorMessages.getMessage(ErrorMessages
                    .getMessage((String) ((Map<String, String>) responseMap.get(0)).get("errorCode")))).equals(
                    "TOKEN_EXPIRED"))
            {
                activity.startActivity(new Intent(activity, LoginGaiAct.class));
            }
            else
            {
                activity.showToast(ErrorMessages
                        .getMessage((String) ((Map<String, String>) responseMap.get(0)).get("errorCode")));
            }
        }
        // The dialog is dismissed for every message, including one with no bank list, so it must
        // already exist before the request is sent.
        activity.progressDialog.dismiss();
        super.handleMessage(msg);
    }
}
