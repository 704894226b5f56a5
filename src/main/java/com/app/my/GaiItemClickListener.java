/*
 * Opens the detail screen for a tapped row of the tender record list, passing that row's tender id
 * and the activity's token as extras. The row is read from one of three lists, chosen by the
 * activity's isProjectTab flag, its listMode and its tabType. Those fields must match what the
 * list is showing, or the wrong entry is read.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;

class GaiItemClickListener implements AdapterView.OnItemClickListener {
    final MyTenderRecordListGaiAct activity;

    GaiItemClickListener(MyTenderRecordListGaiAct activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		if (activity.isProjectTab) {
			// In project view only tender mode opens a detail screen; in any other mode the click
			// does nothing.
			if (activity.listMode == MyTenderRecordListGaiAct.MODE_TENDER) {
				Intent intent = new Intent(activity, MyuseMoneyDetailAct.class);
				// Row positions run one ahead of list indices, so position 1 reads the first entry
				// of projectList.
				intent.putExtra("tenderId", activity.projectList.get(pos - 1).get(Constants.TENDER_ID));
				intent.putExtra("oauthToken", activity.token);
				activity.startActivity(intent);

			}
		} else {
			Intent intent = new Intent(activity, MyuseMoneyDetailAct.class);
			// tabType "1" reads from the repaid list; any other value, such as "2", reads from the
			// pending list.
			if (activity.tabType.equals("1")){
				intent.putExtra("tenderId", activity.repaidList.get(pos - 1).get(Constants.TENDER_ID));
			} else {
				intent.putExtra("tenderId", activity.pendingList.get(pos - 1).get(Constants.TENDER_ID));
			}

			intent.putExtra("oauthToken", activity.token);
			activity.startActivity(intent);

		}

	}
}
