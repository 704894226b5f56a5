/*
 * Applies the asset statistics reply on the main thread. It closes the progress dialog first. If
 * the first response map has a resultCode of "1", it writes each amount to its text view with two
 * decimals, along with the derived totals: pending capital plus interest, and the sum of the three
 * frozen amounts. Both token errors open the login screen and send the app's tab host back to
 * index 0. Any other error code is mapped through ErrorMessages and shown as a toast.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

class AssetsStatisticsHandler extends Handler
{
    final AssetsStatisticsAct activity;

    AssetsStatisticsHandler(AssetsStatisticsAct activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        Bundle bundle = msg.getData();
        // The reply arrives as a parcelable list whose first element is the response map; when the
        // list is absent, only the dialog is affected.
        ArrayList responseString = bundle.getParcelableArrayList(Constants.KEY_ASSETS_STATISTICS);
        // This runs before the null check, so the dialog closes even when no reply data came back.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        if (responseString != null)
        {
            // 数据返回后处理操作
            Map<String, String> responseMap = (Map<String, String>) responseString.get(0);
            String resultCode = responseMap.get("resultCode");
            // Every reply is expected to carry resultCode.
            if (resultCode.equals("1"))
            {
                // Every amount field must be present and numeric, because Double.parseDouble
                // throws on null or non-numeric text. The pattern "0.00" keeps one integer digit
                // and two decimals: 1234.5 shows as "1234.50", and capital 100 plus interest 2.5
                // shows as "102.50".
                DecimalFormat df = new DecimalFormat("0.00");
                // 可用余额
                activity.assetsText1.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_AVAILABLE_BALANCE))));
                // 待收总额
                activity.assetsText2.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_COLLECT_CAPITAL))
                        + Double.parseDouble(responseMap.get(Constants.KEY_COLLECT_INTEREST))));
                // 累计已收
                activity.assetsText12.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_RECEIVED_TOTAL))));
                // 冻结余额
                activity.assetsText3.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_FROZEN_FIRST))));
                // 冻结余额
                activity.assetsText4.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_FROZEN_SECOND))));
                // 冻结余额
                activity.assetsText5.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_FROZEN_THIRD))));
                // 冻结余额总额
                activity.assetsText345.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_FROZEN_FIRST))
                        + Double.parseDouble(responseMap.get(Constants.KEY_FROZEN_SECOND))
                        + Double.parseDouble(responseMap.get(Constants.KEY_FROZEN_THIRD))));
                // 待收利息
                activity.assetsText6.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_COLLECT_INTEREST))));
                // 待收本金
                activity.assetsText7.setText(df
                        .format(Double.parseDouble(responseMap.get(Constants.KEY_COLLECT_CAPITAL))));
                // 待收本息
                activity.assetsText67.setText(df.format(Double.parseDouble(responseMap.get(Constants.KEY_COLLECT_INTEREST))
                        + Double.parseDouble(responseMap.get(Constants.KEY_COLLECT_CAPITAL))));
            }
            else
            {
                // Both token errors are handled the same way: the login screen opens and the
                // shared tab state is reset.
                if ("TOKEN_NOT_EXIST".equals(responseMap.get("errorCode")))
                {
                    activity.startActivity(new Intent(activity, LoginGaiAct.class));
                    // pageIndex is app-wide state; it is set before setCurrentTab so the stored
                    // index and the visible tab agree.
                    activity.myApp.pageIndex = 0;
                    activity.myApp.tabHost.setCurrentTab(activity.myApp.pageIndex);
                }
                else if ("TOKEN_EXPIRED".equals(responseMap.get("errorCode")))
                {
                    activity.startActivity(new Intent(activity, LoginGaiAct.class));
                    activity.myApp.pageIndex = 0;
                    activity.myApp.tabHost.setCurrentTab(activity.myApp.pageIndex);
                }
                else
                {
                    // Any other error code is shown through ErrorMessages.
                    activity.showToast(ErrorMessages.getMessage(responseMap.get("errorCode")));
                }
            }
        }
        super.handleMessage(msg);
    }
}
