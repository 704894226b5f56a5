/*
 * Dialog button handler that, for any button index, closes the dialog and then starts
 * MyRechargeAct from the purchase activity.
 */
package com.rd.tbjf.homepage;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.my.MyRechargeAct;

class RechargeDialogListener implements DialogInterface.OnClickListener {
    RechargeDialogListener(ProductContentPurchaseAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseAct activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MyRechargeAct.class));
    }
}
