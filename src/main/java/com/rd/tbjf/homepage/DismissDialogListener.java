/*
 * Dialog button handler that closes whichever dialog raised the click; the button index is
 * ignored, so every button acts the same.
 */
package com.rd.tbjf.homepage;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(ProductContentPurchaseAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseAct activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
