/*
 * Updates the password controls on LoginGaiAct after each edit. The clear button shows only while
 * trimmed text is present. The submit button turns active for 1 to 20 characters and grey when the
 * field is empty.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.R;

class PasswordTextWatcher implements TextWatcher {
	
	final LoginGaiAct activity;

	PasswordTextWatcher(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String password = activity.passwordInput.getText().toString().trim();
		if (password.equals("")) {
			activity.clearPasswordButton.setVisibility(View.GONE);
			
			activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default)); 
			activity.submitButton.setClickable(false);
		} else {
			activity.clearPasswordButton.setVisibility(View.VISIBLE);
			// Example: 8 characters enable submit. 21 characters take the trimming branch below.
			if (password.length() <= 20) {
				activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_selected)); 
				activity.submitButton.setClickable(true);
			} else {
				// Drops the last character, so 21 becomes 20, and writes back the trimmed text,
				// which removes any edge spaces too. The cursor then goes to the end, and the
				// submit button is left as it was.
				activity.passwordInput.setText(password.substring(0, password.length() - 1));
				activity.passwordInput.setSelection(activity.passwordInput.length());
			}
		}	
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
