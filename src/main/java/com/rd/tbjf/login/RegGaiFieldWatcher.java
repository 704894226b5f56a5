/*
 * Recomputes, after an edit to any watched field, whether RegGaiAct's submit button is enabled. It
 * re-reads both the phone and code inputs instead of only the edited text. It stores their trimmed
 * values on the activity and enables the button only when both are non-empty.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.rd.app.R;

class RegGaiFieldWatcher implements TextWatcher {
	final RegGaiAct regGaiAct;

	RegGaiFieldWatcher(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void afterTextChanged(Editable s) {
		regGaiAct.phone = regGaiAct.phoneInput.getText().toString().trim();
		regGaiAct.smsCode = regGaiAct.codeInput.getText().toString().trim();
		// Trimming comes first, so a field holding only spaces counts as empty and keeps the
		// button disabled.
		if (!regGaiAct.phone.equals("") && !regGaiAct.smsCode.equals("")) {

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
