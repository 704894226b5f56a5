/*
 * Handles a tap on the right tab. In project view it shows the project adapter in project mode,
 * restarts at page 1, reloads the project list and sets hasProjectItems from the adapter count
 * before refreshing the empty view. Otherwise it selects the repaid list with tabType "1", hands
 * that list to the tender adapter and loads data if the list is empty. Both paths then style the
 * right tab as selected and the left tab as default.
 */
package com.app.my;

import android.util.Log;
import android.view.View;

import com.rd.app.R;

class GaiTenderTabClickListener implements View.OnClickListener {
    final MyTenderRecordListGaiAct activity;

    GaiTenderTabClickListener(MyTenderRecordListGaiAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		if (activity.isProjectTab) {
			activity.isPagedTab = false;
			activity.leftHeaderText.setText("投资时间");
			activity.rightHeaderText.setText("金额");
			activity.listView.setAdapter(activity.projectAdapter);
			activity.listMode = MyTenderRecordListGaiAct.MODE_PROJECT;
			// Paging restarts at 1 on each switch to this tab, so the reload always begins from
			// the first page.
			activity.projectPage = 1;
			activity.loadProjectList();
			if (activity.projectAdapter.getCount() > 0) {
				activity.hasProjectItems = true;
			} else {
				activity.hasProjectItems = false;
			}

			activity.updateEmptyView();

		} else {
			activity.tabType = "1";
			Log.d("已回款",activity.tabType);

			// The adapter is given repaidList before any load is started, so an empty list shows
			// no rows until it is filled.
			activity.tenderAdapter.updateData(activity.repaidList,activity.isProjectTab,activity.tabType);
			if (activity.repaidList.size() == 0 || activity.repaidList == null) {
				activity.loadTenderPage();
				activity.contentView.setVisibility(View.GONE);
			}else{
				activity.contentView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
			}
		}

		activity.leftTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top1_bai_gai));
		activity.rightTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top1_hong_gai));
		activity.leftTab.setTextColor(activity.getResources().getColor(R.color.top_default));
		activity.rightTab.setTextColor(activity.getResources().getColor(R.color.top_select));
	}
}
