/*
 * Swaps RegGaiAct's two underline backgrounds when the code input gains focus, so the focused
 * field's underline gets load_yellow_btn and the other gets circle_cornera.
 * RegGaiPhoneFocusListener makes the opposite swap.
 */
package com.rd.tbjf.login;

import android.view.View;

import com.rd.app.R;

class RegGaiCodeFocusListener implements View.OnFocusChangeListener {
	final RegGaiAct regGaiAct;

	public RegGaiCodeFocusListener(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On focus the phone underline gets circle_cornera and the code one gets load_yellow_btn.
		// Losing focus changes nothing.
		if (hasFocus) {
			regGaiAct.phoneUnderline.setBackgroundDrawable(regGaiAct
					.getResources().getDrawable(R.drawable.circle_cornera));
			regGaiAct.codeUnderline.setBackgroundDrawable(regGaiAct
					.getResources().getDrawable(R.drawable.load_yellow_btn));
		}

	}
}
