/*
 * Handles a tap on the left tab of the tender record screen. In project view it shows the tender
 * adapter in tender mode, restarts paging at page 1, calls the page load and updates the empty
 * view from the adapter's count. Otherwise it marks the pending tab with tabType "2", loads data
 * if the pending list is empty, toggles the content and empty views and gives pendingList to the
 * adapter. Both paths then style the left tab as selected and the right tab as default.
 */
package com.app.my;

import android.util.Log;
import android.view.View;

import com.rd.app.R;

class GaiPendingTabClickListener implements View.OnClickListener {
    final MyTenderRecordListGaiAct activity;

    GaiPendingTabClickListener(MyTenderRecordListGaiAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		if (activity.isProjectTab) {
			activity.isPagedTab = true;
			activity.leftHeaderText.setText("项目/投资时间");
			activity.rightHeaderText.setText("投资/收益");
			activity.listView.setAdapter(activity.tenderAdapter);
			activity.tenderAdapter.updateData(activity.projectList,activity.isProjectTab,activity.tabType);
			activity.listMode = MyTenderRecordListGaiAct.MODE_TENDER;
			activity.tenderPage = 1;
			activity.loadTenderPage();
			// hasTenderItems follows the adapter count as it stands right after the load call, and
			// updateEmptyView reads it on the next line.
			if (activity.tenderAdapter.getCount() > 0) {
				activity.hasTenderItems = true;
			} else {
				activity.hasTenderItems = false;
			}
			activity.updateEmptyView();
		} else {
			//标识当前选中的tab
			activity.tabType = "2";
			Log.d("待回款",activity.tabType);

			if (activity.pendingList.size() == 0 || activity.pendingList == null) {
				activity.loadTenderPage();
				activity.contentView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}else{
				activity.contentView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
			}
			// The adapter is given pendingList whether or not a load was just started, so it shows
			// whatever that list holds at this point.
			activity.tenderAdapter.updateData(activity.pendingList,activity.isProjectTab,activity.tabType);
		}

		activity.leftTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top2_hong_gai));
		activity.rightTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top2_bai_gai));
		activity.leftTab.setTextColor(activity.getResources().getColor(R.color.top_select));
		activity.rightTab.setTextColor(activity.getResources().getColor(R.color.top_default));
	}
}
