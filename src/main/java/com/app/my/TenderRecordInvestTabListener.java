/*
 * Switches the tender record screen to invest mode. It sets the header texts and tabType "4",
 * styles the invest tab as selected, loads data when investList is empty and then gives that list
 * to the adapter in invest mode.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class TenderRecordInvestTabListener implements View.OnClickListener {
    final MyTenderRecordListAct activity;

    TenderRecordInvestTabListener(MyTenderRecordListAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.headerLeftText.setText("投资金额/收益");
		activity.headerRightText.setText("项目名称/投资时间");
		activity.investMode = true;
		activity.tabType = "4";
		activity.investTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top1_bai));
		activity.repaymentTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top2_hong));
		activity.investTab.setTextColor(activity.getResources().getColor(R.color.red));
		activity.repaymentTab.setTextColor(activity.getResources().getColor(R.color.white));

		if (activity.investList.size() == 0 || activity.investList == null) {
			activity.loadData();
		}

		// The adapter is refreshed with investList even right after a load is started, so it shows
		// the list's contents as they stand at this point.
		activity.adapter.updateData(activity.investList,activity.investMode);
	}

}
