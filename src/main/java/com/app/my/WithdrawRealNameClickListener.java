/*
 * Routes the add-card action by verification state: realNameStatus "1" opens MyAddBankAct with
 * realName as an extra, and any other value opens RealAct.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WithdrawRealNameClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    WithdrawRealNameClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.realNameStatus.equals("1")){
			Intent intent = new Intent(activity,MyAddBankAct.class);
			intent.putExtra("realName", activity.realName);
			activity.startActivity(intent);
		}else{
			activity.startActivity(new Intent(activity,RealAct.class));
		}
	}
}
