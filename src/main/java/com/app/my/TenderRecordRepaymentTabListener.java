/*
 * Switches the tender record screen to repayment mode. It sets the headers and tabType "2", styles
 * the repayment tab as selected, loads data when repaymentList is empty and gives that list to the
 * adapter with investMode false.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class TenderRecordRepaymentTabListener implements View.OnClickListener {
    final MyTenderRecordListAct activity;

    TenderRecordRepaymentTabListener(MyTenderRecordListAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.headerLeftText.setText("回款金额");
		activity.headerRightText.setText("项目名称/回款时间");
		// The item click and refresh listeners read this flag to choose repaymentList and
		// repaymentPage, and the adapter reads it to hide the income field.
		activity.investMode = false;

		activity.tabType = "2";

		activity.investTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top1_hong));
		activity.repaymentTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top2_bai));
		activity.investTab.setTextColor(activity.getResources().getColor(R.color.white));
		activity.repaymentTab.setTextColor(activity.getResources().getColor(R.color.red));

		if (activity.repaymentList.size() == 0 || activity.repaymentList == null) {
			activity.loadData();
		}

		activity.adapter.updateData(activity.repaymentList,activity.investMode);
	}

}
