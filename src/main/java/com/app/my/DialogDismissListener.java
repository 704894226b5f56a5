package com.app.my;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final PayPasswordHandler holder;
	
	DialogDismissListener(PayPasswordHandler holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.errorDialog.dismiss();
	}

}
