/*
 * Flips the protocolChecked flag on RegAct on each tap and swaps the checkbox image to match.
 * RegSubmitClickListener will not register while the flag is false.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.R;

class ProtocolCheckClickListener implements OnClickListener {
	
	final RegAct activity;

	ProtocolCheckClickListener(RegAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.protocolChecked = !activity.protocolChecked;
		if (activity.protocolChecked) {
			activity.protocolCheckbox.setBackgroundResource(R.drawable.registrationprotocol_pitchon_btn);
		} else {
			activity.protocolCheckbox.setBackgroundResource(R.drawable.registrationprotocol_unchecke_btn);
		}
	}

}
