/*
 * Handles the pay-password result message for MyAddBankSeccessAct. On success it records in shared
 * preferences that the pay password is set and safety is verified, resets the error counter, sets
 * three refresh flags on safeCenter and closes the screen. A wrong-password code increments a
 * failure count that is kept in preferences within a 24-hour window. Five failures blank the
 * stored session and profile values and close the screen, while fewer open a dialog that shows the
 * tries left. Other error codes become a toast, and the progress dialog is dismissed after every
 * message.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

class PayPasswordHandler extends Handler {
    final MyAddBankSeccessAct activity;

    PayPasswordHandler(MyAddBankSeccessAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        ArrayList list = bundle
                .getParcelableArrayList(Constants.KEY_PAY_PASSWORD_RESULT);
        if (list != null) {
            // Only the first map of the parcelled list is read; it carries resultCode and
            // errorCode.
            Map map = (Map) list.get(0);
            if (((String) map.get("resultCode")).equals("1")) {

                SharedPreferences appStatePrefs = activity.getSharedPreferences(
                        Constants.PREFS_NAME, Context.MODE_PRIVATE);
                Editor editPrefs = appStatePrefs.edit();
                editPrefs.putString(Constants.KEY_PAY_PASSWORD_SET, "1");
                editPrefs.putString(Constants.KEY_SAFE_VERIFIED, "1");
                // The failure count goes back to 0 and KEY_ERROR_TIME is set to the current time
                // in seconds, which starts a new failure window.
                editPrefs.putInt(Constants.KEY_ERROR_COUNT, 0);
                editPrefs.putLong(Constants.KEY_ERROR_TIME,
                        System.currentTimeMillis() / 1000);
                editPrefs.commit();
                activity.safeCenter.refreshAssets = true;
                activity.safeCenter.refreshBankList = true;
                activity.safeCenter.refreshPayState = true;
                activity.finish();

            } else if (!((String) map.get("errorCode")).equals("no")) {
                // Both wrong-password codes share the same counting path.
                if (((String) map.get("errorCode"))
                        .equals("TRADE_TENDER_PAYPASSWORD_WRONG")
                        || ((String) map.get("errorCode"))
                        .equals("PAYPASSWORD_WRONG")) {

                    SharedPreferences appStatePrefs = activity
                            .getSharedPreferences(Constants.PREFS_NAME,
                                    Context.MODE_PRIVATE);

                    long secondsNow = System.currentTimeMillis() / 1000;
                    // Times are stored in whole seconds. If the window start is more than 86400
                    // seconds old, the count restarts at 0 with a new start time; for example, a
                    // start of 1000 and a current time of 87401 give 87401 - 86400 = 1001 > 1000,
                    // so the count resets.
                    if (secondsNow - 24 * 60 * 60 > appStatePrefs.getLong(
                            Constants.KEY_ERROR_TIME, 0)) {
                        Editor editPrefs = appStatePrefs.edit();
                        editPrefs.putInt(Constants.KEY_ERROR_COUNT, 0);
                        editPrefs.putLong(Constants.KEY_ERROR_TIME,
                                System.currentTimeMillis() / 1000);
                        editPrefs.commit();
                    }

                    // The count is read after any reset and then incremented, so a stored 2
                    // becomes 3, or 0 becomes 1 right after a reset.
                    int errorCount = appStatePrefs.getInt(
                            Constants.KEY_ERROR_COUNT, 0) + 1;
                    Editor editPrefs = appStatePrefs.edit();
                    editPrefs.putInt(Constants.KEY_ERROR_COUNT, errorCount);
                    editPrefs.commit();

                    // At five or more failures, the token, the user, profile and status strings,
                    // the session and the last-login value are all blanked, and the counter and
                    // its time are set to 0 before the screen closes.
                    if (appStatePrefs
                            .getInt(Constants.KEY_ERROR_COUNT, 0) >= 5) {

                        Editor editYZMPrefs = appStatePrefs.edit();
                        editYZMPrefs.putString(Constants.KEY_TOKEN, "");
                        editYZMPrefs.putString(Constants.KEY_USER_ID, "");
                        editYZMPrefs.putString(Constants.KEY_NICKNAME, "");
                        editYZMPrefs.putString(Constants.KEY_AVATAR, "");
                        editYZMPrefs.putString(Constants.KEY_PHONE, "");
                        editYZMPrefs.putString(Constants.KEY_ACCOUNT, "");
                        editYZMPrefs.putString(Constants.KEY_SAFE_VERIFIED, "");
                        editYZMPrefs.putString(Constants.KEY_PAY_PASSWORD_SET,
                                "");
                        editYZMPrefs.putString(Constants.KEY_REAL_NAME, "");
                        editYZMPrefs.putString(Constants.KEY_BANK_STATUS, "");
                        editYZMPrefs.putString(Constants.KEY_SESSION, "");
                        editYZMPrefs.putString(Constants.KEY_LAST_LOGIN, "");
                        editYZMPrefs.putInt(Constants.KEY_ERROR_COUNT, 0);
                        editYZMPrefs.putLong(Constants.KEY_ERROR_TIME, 0);
                        editYZMPrefs.commit();
                        activity.finish();

                    } else {
                        // Below five failures, a new untitled error dialog is built and stored on
                        // the activity.
                        activity.errorDialog = new Dialog(
                                activity, R.style.dialog_kuang);
                        activity.errorDialog
                                .requestWindowFeature(Window.FEATURE_NO_TITLE);
                        activity.errorDialog
                                .setContentView(R.layout.error_dialog_layout);
                        TextView errorText = (TextView) activity.errorDialog
                                .findViewById(R.id.error_text);
                        Button confirm = (Button) activity.errorDialog
                                .findViewById(R.id.confirm);
                        Button cancel = (Button) activity.errorDialog
                                .findViewById(R.id.cancel);
                        // The message adds the tries left, 5 - errorCount, to the mapped error
                        // text; for example, a third failure shows 2.
                        errorText.setText(ErrorMessages.getMessage((String) map
                                .get("errorCode"))
                                + ",还可以输入"
                                + (5 - errorCount)
                                + "次");
                        // The confirm and cancel buttons get DialogDismissListener and
                        // ForgetPasswordClickListener, and both are built with this handler.
                        confirm.setOnClickListener(new DialogDismissListener(this));
                        cancel.setOnClickListener(new ForgetPasswordClickListener(this));
                        activity.errorDialog.show();
                    }

                } else {
                    // Any other error code is turned into text by ErrorMessages and shown as a
                    // toast.
                    activity.showToast(ErrorMessages.getMessage((String) map
                            .get("errorCode")));
                }
            }
        }
        // The progress dialog is dismissed for every message, including when the list is missing.
        activity.progressDialog.dismiss();
        super.handleMessage(msg);
    }
}
