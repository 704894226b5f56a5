/*
 * Toggles the city popup: if it is showing it is dismissed, otherwise it is shown as a drop-down
 * below cityAnchor.
 */
package com.app.my;

import android.view.View;

class CityPopupToggleClick implements View.OnClickListener {
    final MyAddBankSeccessAct activity;

    CityPopupToggleClick(MyAddBankSeccessAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.cityPopup.isShowing()) {

            activity.cityPopup.dismiss();
        } else {

            activity.cityPopup.showAsDropDown(activity.cityAnchor);
            // update re-applies the popup's current settings after it is shown.
            activity.cityPopup.update();
        }
    }
}
