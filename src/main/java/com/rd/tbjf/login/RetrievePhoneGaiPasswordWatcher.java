/*
 * After each edit, sets the background of RetrievePhoneGaiAct's retrieve button: the selected one
 * when both the trimmed password and its confirmation are non-empty, the default one otherwise. It
 * reaches the activity through the result handler, which creates it once verification succeeds and
 * the password inputs are bound. Whether the two values match is checked later, by
 * RetrievePhoneGaiSubmitClickListener.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.rd.app.R;

//密码
class RetrievePhoneGaiPasswordWatcher implements TextWatcher{
	final RetrievePhoneGaiResultHandler phoneGaiResultHandler;

	RetrievePhoneGaiPasswordWatcher(RetrievePhoneGaiResultHandler phoneGaiResultHandler) {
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
		// Both inputs are read again, so the result does not depend on which one changed; for
		// example, "abc" and "" give the default background.
		String password = phoneGaiResultHandler.retrievePhoneGaiAct.passwordInput.getText().toString().trim();
		String repassword = phoneGaiResultHandler.retrievePhoneGaiAct.confirmInput.getText().toString().trim();
		if(password.equals("")||repassword.equals("")){
			phoneGaiResultHandler.retrievePhoneGaiAct.retrieveButton.setBackgroundDrawable(phoneGaiResultHandler.retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_default));
		}else{
			phoneGaiResultHandler.retrievePhoneGaiAct.retrieveButton.setBackgroundDrawable(phoneGaiResultHandler.retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_selected));
		}
		
	}
}
