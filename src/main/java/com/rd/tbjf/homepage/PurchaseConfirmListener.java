/*
 * Validates the purchase before the payment password is asked for. It hides the keyboard, ignores
 * an empty entry and rejects amounts outside the activity's limits with a toast. It then resets
 * both polling counters to 3 and either sends the user to ForgetPasswordAct or opens the password
 * dialog, based on a stored preference flag.
 */
package com.rd.tbjf.homepage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import com.app.my.ForgetPasswordAct;
import com.app.tools.Constants;

class PurchaseConfirmListener implements OnClickListener {
    PurchaseConfirmListener(ProductContentPurchaseGaiAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseGaiAct activity;

    @Override
    public void onClick(View v) {
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The text is only checked for emptiness; the limit checks below compare the activity's
        // buyMoney field, not this string.
        String buyMoneyInput = activity.buyMoneyInput.getText().toString().trim();
        if (buyMoneyInput.equals("") || buyMoneyInput == null) {
            return;
        }
        float balance = activity.balance;
        Float.parseFloat(activity.balanceText);
        if (activity.balance > activity.maxMoney
                && activity.buyMoney < activity.maxMoney) {
            activity.showToast("申购金额不能低于最低申购金额");
            return;
        } else if (activity.buyMoney > balance) {
            activity.showToast("申购金额不可以超过最大可申购金额");
            return;
        }
        // PollingHandler decrements these counters, so each confirmation restarts a budget of
        // three queries per polling kind.
        activity.retryCount = 3;
        activity.maxRetry = 3;
        // A missing flag defaults to "0", so a user with no stored value is sent to
        // ForgetPasswordAct instead of seeing the dialog.
        if (TextUtils.equals(activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(Constants.KEY_PAY_PASSWORD_SET, "0"), "0")) {
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        } else {
            activity.showPayPasswordDialog();
        }
    }
}
