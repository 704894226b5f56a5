package com.rd.tbjf.login;

import android.view.View;

import com.rd.app.R;

class RegGaiFocusListener2 implements View.OnFocusChangeListener  {
	final RegGaiAct regGaiAct;

	public RegGaiFocusListener2(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The reverse of RegGaiFocusListener: the first underline is highlighted and the second
		// reset. Losing focus changes nothing.
		if (hasFocus) {
			regGaiAct.firstUnderline.setBackgroundDrawable(regGaiAct.getResources().getDrawable(R.drawable.load_yellow_btn));
			regGaiAct.secondUnderline.setBackgroundDrawable(regGaiAct.getResources().getDrawable(R.drawable.circle_cornera));
		}
	}

}
