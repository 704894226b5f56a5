/*
 * Cancel button of the password dialog: reaches the activity through the PasswordDialogClick that
 * built the dialog, and dismisses that dialog.
 */
package com.app.my;

import android.view.View;

class PasswordCancelClick implements View.OnClickListener {
    final PasswordDialogClick dialogClick;

    PasswordCancelClick(PasswordDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Override
    public void onClick(View v) {
        dialogClick.activity.passwordDialog.dismiss();
    }
}
