/*
 * Confirm button of the password dialog: reads the login_password field from the dialog, trims it,
 * and passes it to the activity's verifyPassword.
 */
package com.app.my;

import android.view.View;
import android.widget.EditText;

import com.rd.app.R;

class PasswordConfirmClick implements View.OnClickListener {
    final PasswordDialogClick dialogClick;

    PasswordConfirmClick(PasswordDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Override
    public void onClick(View v) {
        EditText passwordEdit = (EditText) dialogClick.activity.passwordDialog
                .findViewById(R.id.login_password);
        String password = passwordEdit.getText().toString().trim();
        // An empty entry is ignored without any message, and the dialog stays open in both cases.
        if (!password.equals("")) {
            dialogClick.activity.verifyPassword(password);
        }
    }
}
