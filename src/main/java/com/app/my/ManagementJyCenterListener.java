/*
 * Opens JYCenterListAct from ManagementAct on click, but only when
 * ErrorMessages.isNetworkConnected reports a connection; without one, the click shows a short
 * toast and starts nothing.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.app.tools.ErrorMessages;

class ManagementJyCenterListener implements OnClickListener {
    final ManagementAct activity;

    ManagementJyCenterListener(ManagementAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Checked again on each click, not once when the listener is built.
        boolean hasInternet = ErrorMessages.isNetworkConnected(activity);
        if(hasInternet){
            activity.startActivity(new Intent(activity, JYCenterListAct.class));
        }else{
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        }
    }
}
