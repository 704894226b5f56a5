/*
 * When RetrieveAct holds a non-empty email, opens RetrieveEmailAct and passes that address as the
 * "email" extra; otherwise it shows a fixed message and also prints it to standard output.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

class RetrieveEmailOptionListener implements View.OnClickListener {
	final RetrieveAct retrieveAct;

	RetrieveEmailOptionListener(RetrieveAct act) {
		this.retrieveAct = act;
	}

	@Override
	public void onClick(View v) {
		// The null test comes first, so equals is never called on a null email.
		if (retrieveAct.email != null && !retrieveAct.email.equals("")) {
			Intent intent = new Intent(retrieveAct, RetrieveEmailAct.class);
			intent.putExtra("email", retrieveAct.email);
			retrieveAct.startActivity(intent);
		} else {
			retrieveAct.showMessage("未绑定邮箱");
			System.out.println("未绑定邮箱");
		}
	}
}
