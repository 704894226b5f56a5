/*
 * Handles the reply to a request made from EmailAct. The reply arrives as a parcelable list under
 * Constants.EMAIL_RESULT, and the map it holds carries resultCode and errorCode. On success the
 * screen moves to its second step. A missing or expired token opens the login screen, and any
 * other error is shown as a toast. The activity's progress dialog is dismissed after every
 * message, so it must already exist when a message arrives.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class EmailHandler extends Handler
{
  final EmailAct activity;

  EmailHandler(EmailAct activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    Bundle bundle = msg.getData();
    // A message without this list skips every branch and only dismisses the dialog.
    ArrayList resultList = bundle.getParcelableArrayList(Constants.EMAIL_RESULT);
    if (resultList != null)
    {
      // Only the first map in the list is read.
      HashMap result = (HashMap)resultList.get(0);
      String resultCode = (String)result.get("resultCode");
      if (resultCode.equals("1"))
      {
        // On success the form step is hidden and the confirmation step shown, with the entered
        // email and a close button.
        this.activity.stepOneLayout.setVisibility(View.GONE);
        this.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        // The button and text view are looked up only now and are stored back on the activity's
        // fields.
        this.activity.submitButton = ((Button)this.activity.findViewById(R.id.email_seccess));
        this.activity.statusText = ((TextView)this.activity.findViewById(R.id.email_text));
        this.activity.statusText.setText(this.activity.email);
        this.activity.submitButton.setOnClickListener(new EmailSuccessCloseListener(this));
      }
      else if (((String)result.get("errorCode")).equals("TOKEN_NOT_EXIST"))
      {
        // Login is started without finishing this screen, so returning from login lands back here.
        this.activity.startActivity(new Intent(this.activity, LoginGaiAct.class));
      }
      else if ("TOKEN_EXPIRED".equals(result.get("errorCode")))
      {
        this.activity.startActivity(new Intent(this.activity, LoginGaiAct.class));
      }
      else
      {
        // ErrorMessages maps the server's error code to the text shown in the toast.
        this.activity.showToast(ErrorMessages.getMessage((String)result.get("errorCode")));
      }
    }
    this.activity.progressDialog.dismiss();
    super.handleMessage(msg);
  }
}
