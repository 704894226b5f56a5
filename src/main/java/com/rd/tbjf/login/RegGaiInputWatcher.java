/*
 * Re-evaluates RegGaiAct's submit button after any edit to a watched field. It re-reads the phone
 * and code inputs in full, stores their trimmed values on the activity, and enables the button
 * only when neither is empty.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.rd.app.R;

class RegGaiInputWatcher implements TextWatcher {
	final RegGaiAct regGaiAct;

	RegGaiInputWatcher(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void afterTextChanged(Editable s) {
		regGaiAct.phone = regGaiAct.phoneInput.getText().toString().trim();
		regGaiAct.smsCode = regGaiAct.codeInput.getText().toString().trim();
		// Because of the trim, input made only of spaces counts as empty, so the button stays
		// disabled until both fields hold real characters.
		if (!regGaiAct.phone.equals("") && !regGaiAct.smsCode.equals("")
                ) {
			regGaiAct.submitButton.setBackgroundDrawable(regGaiAct.getResources().getDrawable(R.drawable.register_btn_selected));
			regGaiAct.submitButton.setClickable(true);
		}else{
			regGaiAct.submitButton.setBackgroundDrawable(regGaiAct.getResources().getDrawable(R.drawable.register_btn_default));
			regGaiAct.submitButton.setClickable(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
