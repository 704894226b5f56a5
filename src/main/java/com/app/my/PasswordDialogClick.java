/*
 * Builds and shows a new untitled password dialog on ManagementSafeAct on every click. The dialog
 * is stored in the activity's passwordDialog field, so the confirm and cancel listeners, which
 * reach the activity through this object, work on that same dialog.
 */
package com.app.my;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.rd.app.R;

class PasswordDialogClick implements View.OnClickListener {
    final ManagementSafeAct activity;

    PasswordDialogClick(ManagementSafeAct managementSafeAct) {
        this.activity = managementSafeAct;
    }

    @Override
    public void onClick(View v) {
        activity.passwordDialog = new Dialog(activity,
                R.style.dialog_kuang);
        // The platform requires window features to be requested before content is set, so this
        // call must come before setContentView.
        activity.passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.passwordDialog.setContentView(R.layout.login_dialog_layout);
        Button confirm = (Button) activity.passwordDialog
                .findViewById(R.id.confirm);
        Button cancel = (Button) activity.passwordDialog
                .findViewById(R.id.cancel);
        confirm.setOnClickListener(new PasswordConfirmClick(this));
        cancel.setOnClickListener(new PasswordCancelClick(this));
        activity.passwordDialog.show();
    }
}
