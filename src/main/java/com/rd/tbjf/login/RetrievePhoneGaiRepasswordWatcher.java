/*
 * Attached to the confirmation input, this applies the same rule as
 * RetrievePhoneGaiPasswordWatcher. The retrieve button gets the selected background only when both
 * the trimmed password and confirmation are non-empty, so an edit to either field leaves the
 * button in the same state.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.rd.app.R;

class RetrievePhoneGaiRepasswordWatcher implements TextWatcher{
	final RetrievePhoneGaiResultHandler phoneGaiResultHandler;

	RetrievePhoneGaiRepasswordWatcher(RetrievePhoneGaiResultHandler phoneGaiResultHandler) {
		this.phoneGaiResultHandler = phoneGaiResultHandler;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Both values are read from the activity's inputs, not from s. For example, "" and "abc"
		// give the default background, and "a" and "b" give the selected one even though they
		// differ.
		String password = phoneGaiResultHandler.retrievePhoneGaiAct.passwordInput.getText().toString().trim();
		String repassword = phoneGaiResultHandler.retrievePhoneGaiAct.confirmInput.getText().toString().trim();
		if(password.equals("")||repassword.equals("")){
			phoneGaiResultHandler.retrievePhoneGaiAct.retrieveButton.setBackgroundDrawable(phoneGaiResultHandler.retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_default));
		}else{
			phoneGaiResultHandler.retrievePhoneGaiAct.retrieveButton.setBackgroundDrawable(phoneGaiResultHandler.retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_selected));
		}
		
	}
}
