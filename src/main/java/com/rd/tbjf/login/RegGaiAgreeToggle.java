/*
 * Toggles RegGaiAct's agreement flag on each click and swaps the checkbox image to match the new
 * value; RegGaiSubmitClick reads the same flag.
 */
package com.rd.tbjf.login;

import android.view.View;

import com.rd.app.R;

class RegGaiAgreeToggle implements View.OnClickListener {
	final RegGaiAct regGaiAct;

	RegGaiAgreeToggle(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onClick(View v) {
		regGaiAct.isAgreed = !regGaiAct.isAgreed;
		if (regGaiAct.isAgreed) {
			regGaiAct.agreeIcon
					.setBackgroundResource(R.drawable.registrationprotocol_pitchon_btn);
		} else {
			regGaiAct.agreeIcon
					.setBackgroundResource(R.drawable.registrationprotocol_unchecke_btn);
		}
	}
}
