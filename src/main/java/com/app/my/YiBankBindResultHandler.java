/*
 * Handles two replies for the add-card screen, told apart by their bundle keys. A successful
 * bind-card reply stores the record id and payOrder on the activity, marks the bank as bound in
 * shared preferences, and calls nextStep. A successful submit-code reply shows a toast and closes
 * the screen. When either reply fails, token errors open the login screen; otherwise the mapped
 * errorCode is shown, or resultMsg when no code is given.
 */
package com.app.my;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class YiBankBindResultHandler extends Handler
{
    final MyAddYiBankAct activity;

    YiBankBindResultHandler(MyAddYiBankAct activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        Bundle bundle = msg.getData();
        ArrayList responseString = bundle.getParcelableArrayList(Constants.KEY_BIND_CARD_RESULT);
        ArrayList responseString2 = bundle.getParcelableArrayList(Constants.KEY_SUBMIT_CODE_RESULT);
        bundle.getParcelableArrayList(Constants.KEY_PAY_RESULT);
        if (responseString != null)
        {
            // Bind-card values are read as Objects and cast, so resultCode must be present and id,
            // payOrder, errorCode and resultMsg must be strings whenever they are present.
            HashMap<String, Object> responseMap = (HashMap<String, Object>) responseString.get(0);
            if (((String) responseMap.get("resultCode")).equals("1"))
            {
                // recordId and payOrder are set before nextStep is called so that it can read
                // them.
                activity.recordId = (String) responseMap.get("id");
                activity.payOrder = (String) responseMap.get("payOrder");
                SharedPreferences preferences = activity.context
                        .getSharedPreferences(Constants.PREFS_NAME, Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(Constants.KEY_BANK_BOUND, "1");
                // commit writes synchronously, so the bound flag is saved before nextStep runs.
                editor.commit();
                UserPrefs.setNickname("1");
                activity.nextStep();
            }
            else if ("TOKEN_NOT_EXIST".equals(responseMap.get("errorCode")))
            {
                activity.startActivity(new Intent(activity.context, LoginGaiAct.class));
            }
            else if ("TOKEN_EXPIRED".equals(responseMap.get("errorCode")))
            {
                activity.startActivity(new Intent(activity.context, LoginGaiAct.class));
            }
            else if (!TextUtils.isEmpty((CharSequence) responseMap.get("errorCode")))
            {
                activity.showToast(ErrorMessages.getMessage((String) responseMap.get("errorCode")));
            }
            else if (!TextUtils.isEmpty((CharSequence) responseMap.get("resultMsg")))
            {
                activity.showToast((String) responseMap.get("resultMsg"));
            }
        }
        if (responseString2 != null)
        {
            Map<String, String> responseMap = (Map<String, String>) responseString2.get(0);
            String resultCode = responseMap.get("resultCode");
            // The dialog closes as soon as a submit-code reply arrives, before its outcome is
            // checked.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
            // 数据返回后处理操作
            if (resultCode.equals("1"))
            {
                activity.showToast("绑定成功");
                activity.finish();
            }
            else
            {
                // An errorCode takes priority, and resultMsg is shown only when no code came back.
                String errer = responseMap.get("errorCode");
                if (!TextUtils.isEmpty(errer))
                {
                    if (errer.equals("TOKEN_NOT_EXIST"))
                    {
                        activity.startActivity(new Intent(activity.context, LoginGaiAct.class));
                    }
                    else if (errer.equals("TOKEN_EXPIRED"))
                    {
                        activity.startActivity(new Intent(activity.context, LoginGaiAct.class));
                    }
                    else
                    {
                        activity.showToast(ErrorMessages.getMessage(errer));
                    }
                }
                else
                {
                    String resultMsg = responseMap.get("resultMsg");
                    if (!TextUtils.isEmpty(resultMsg))
                    {
                        activity.showToast(resultMsg);
                    }
                }
                // The button becomes clickable again only after a failed submit, so the user can
                // retry; on success the screen is finishing.
                activity.submitButton.setClickable(true);
            }
        }
        // This runs for every message, even one that carries neither reply.
        activity.progressDialog.dismiss();
        super.handleMessage(msg);
    }
}
