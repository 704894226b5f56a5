/*
 * Opens the product screen for a tapped row, passing that row's product id as an extra. The
 * activity's investMode decides whether the row is read from investList or from repaymentList,
 * matching the list the tab listeners gave the adapter.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rd.tbjf.homepage.ProductContentAct;
import com.app.tools.Constants;

class TenderRecordItemClickListener implements AdapterView.OnItemClickListener {
    final MyTenderRecordListAct activity;

    TenderRecordItemClickListener(MyTenderRecordListAct activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		if (activity.investMode) {
			Intent intent = new Intent(activity, ProductContentAct.class);
			intent.putExtra(Constants.PRODUCT_ID,
			activity.investList.get(pos - 1).get(Constants.PRODUCT_ID));
			activity.startActivity(intent);

		} else {
			Intent intent = new Intent(activity, ProductContentAct.class);
			intent.putExtra(Constants.PRODUCT_ID,
					activity.repaymentList.get(pos - 1).get(Constants.PRODUCT_ID));
			activity.startActivity(intent);
		}
	}
}
