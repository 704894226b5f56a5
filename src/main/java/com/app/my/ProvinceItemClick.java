/*
 * When a province is picked, reloads the province list from regionService, refreshes the province
 * adapter, and stores the nid and name of the picked province. It then loads the areas whose
 * parent is that nid into the city adapter. Because the position indexes the newly loaded list,
 * that list must be in the same order as the one that was tapped.
 */
package com.app.my;

import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClick implements AdapterView.OnItemClickListener {
    final MyAddBankSeccessAct activity;

    ProvinceItemClick(MyAddBankSeccessAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.provinceList = activity.regionService.loadProvinces();
        activity.provinceAdapter.setData(activity.provinceList);
        // The same nid is kept both as provinceCode and as selectedProvinceId.
        activity.provinceCode = activity.provinceList.get(pos).get("nid");
        activity.selectedProvinceId = activity.provinceList.get(pos).get("nid");
        activity.provinceName = activity.provinceList.get(pos).get("name");
        System.out.println("nid = " + activity.selectedProvinceId);

        activity.cityList = activity.regionService.loadAreasByParent(activity.selectedProvinceId);
        System.out.println("城市  = " + activity.cityList);

        activity.cityAdapter.setData(activity.cityList);

    }
}
