/*
 * Fills the amount field with the smaller of the activity's balance and its usable money, so one
 * click enters the largest amount both limits allow.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.view.View.OnClickListener;

class MaxAmountClickListener implements OnClickListener {
    MaxAmountClickListener(ProductContentPurchaseAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseAct activity;

    @Override
    public void onClick(View v) {
        int a = activity.balance;
        // The decimal string is truncated toward zero, e.g. "1234.56" gives 1234; text that is not
        // a number throws NumberFormatException.
        int b = (int) Float.parseFloat(activity.usableMoney);
        System.out.println("a = " + a + "; b = " + b);

        if (a >= b) {
            activity.moneyInput.setText(b + "");
        } else {
            activity.moneyInput.setText(a + "");
        }
    }
}
