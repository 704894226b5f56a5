/*
 * Highlights RegGaiAct's phone underline when the phone input gains focus. Neither focus listener
 * acts on losing focus, so the last field focused keeps the highlight until the other field gains
 * it.
 */
package com.rd.tbjf.login;

import android.view.View;

import com.rd.app.R;

class RegGaiPhoneFocusListener implements View.OnFocusChangeListener  {
	final RegGaiAct regGaiAct;

	public RegGaiPhoneFocusListener(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The reverse of RegGaiCodeFocusListener: the phone underline is highlighted and the code
		// reset. Losing focus changes nothing.
		if (hasFocus) {
			regGaiAct.phoneUnderline.setBackgroundDrawable(regGaiAct.getResources().getDrawable(R.drawable.load_yellow_btn));
			regGaiAct.codeUnderline.setBackgroundDrawable(regGaiAct.getResources().getDrawable(R.drawable.circle_cornera));
		}
	}

}
