/*
 * When a city is picked, stores its nid and name on MyAddBankSeccessAct, writes "province,city"
 * into the region field and closes the city popup. The provinceName field is expected to have been
 * set already by the province list.
 */
package com.app.my;

import android.view.View;
import android.widget.AdapterView;

class CityItemClick implements AdapterView.OnItemClickListener {
    final MyAddBankSeccessAct activity;

    CityItemClick(MyAddBankSeccessAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.cityCode = activity.cityList.get(pos).get("nid");
        activity.cityName = activity.cityList.get(pos).get("name");
        activity.regionEdit.setText(activity.provinceName + "," + activity.cityName);
        activity.cityPopup.dismiss();
    }
}
