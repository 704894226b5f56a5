/*
 * Opens the web detail page of a tapped product, using the DETAIL_URL value stored in that row's
 * map in ProductListGaiAct.productList.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;

class ProductListGaiItemClickListener implements AdapterView.OnItemClickListener {
    final ProductListGaiAct activity;

    ProductListGaiItemClickListener(ProductListGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



        // The item position runs one ahead of the productList index, as for a list with one header
        // row, so it is shifted back before lookup.
        String url = activity.productList.get(position-1).get(Constants.DETAIL_URL);
        // A row without DETAIL_URL gives a null url, which is passed on as is.
        ProductDetailWebViewActivity.start(activity,url);
    }
}
