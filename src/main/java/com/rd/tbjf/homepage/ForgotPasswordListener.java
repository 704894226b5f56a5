/*
 * Click handler that opens ForgetPasswordAct, building the Intent from the activity's context
 * field and starting it from the purchase activity.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.my.ForgetPasswordAct;

class ForgotPasswordListener implements OnClickListener {
	ForgotPasswordListener(ProductContentPurchaseGaiAct act) {
		this.activity = act;
	}

	final ProductContentPurchaseGaiAct activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context,
				ForgetPasswordAct.class));
	}
}
