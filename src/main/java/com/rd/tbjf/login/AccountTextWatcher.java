/*
 * Keeps the phone field on LoginGaiAct in step with its related views. After each edit it reads
 * the trimmed phone text. It then shows or hides the spaced preview and the clear button, enables
 * or greys out the next button, and cuts input that is longer than 11 characters.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.R;

class AccountTextWatcher implements TextWatcher {
	
	final LoginGaiAct activity;

	AccountTextWatcher(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field itself instead of the Editable argument, so the result is the same
		// whichever edit fired the callback.
		String phone = activity.phoneInput.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces counts as empty and disables the
		// next step.
		if (phone.equals("")) {
			activity.phoneDisplay.setVisibility(View.GONE);
			activity.clearAccountButton.setVisibility(View.GONE);
			
			activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default)); 
			activity.nextButton.setClickable(false);
		} else {
			activity.clearAccountButton.setVisibility(View.VISIBLE);
			activity.phoneDisplay.setVisibility(View.VISIBLE);
			
			activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_selected)); 
			activity.nextButton.setClickable(true);
			// show the number grouped as 3-4-4 digits, at most 11 digits
			if (phone.length() <= 11) {
				if (phone.length() <= 3) {
					activity.phoneDisplay.setText(phone);
				} else if (phone.length() <= 7) {
					// Example: 13812 is shown as "138 12".
					activity.phoneDisplay.setText(phone.substring(0, 3) + " " + phone.substring(3, phone.length()));
				} else {
					// Example: 13812345678 is shown as "138 1234 5678".
					activity.phoneDisplay.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) 
							+ " " + phone.substring(7, phone.length()));
				}
			} else {
				// Only the last character is dropped, so a 12-character entry goes back to 11. In
				// this branch the preview gets that text without spaces, and the cursor is put at
				// the end of the rewritten field.
				activity.phoneDisplay.setText(phone.substring(0, phone.length() - 1));
				activity.phoneInput.setText(phone.substring(0, phone.length() - 1));
				activity.phoneInput.setSelection(activity.phoneInput.length());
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
