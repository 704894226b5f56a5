/*
 * Keeps the activity's cached phone, code and password in step with their fields on every
 * keystroke. The submit button shows as selected only when all three are non-empty. The submit
 * listener relies on these cached values.
 */
package com.app.my;

import android.text.Editable;
import android.text.TextWatcher;

import com.rd.app.R;

class ForgetPasswordTextWatcher implements TextWatcher{
	final ForgetPasswordAct activity;
	
	ForgetPasswordTextWatcher(ForgetPasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.phone=activity.phoneEdit.getText().toString().trim();
		activity.verifyCode=activity.verifyCodeEdit.getText().toString().trim();
		// Values are trimmed, so a field holding only spaces counts as empty.
		activity.password=activity.passwordEdit.getText().toString().trim();;
		if (!(activity.phone.equals(""))&&!(activity.verifyCode.equals(""))&&!(activity.password.equals(""))) {
			activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_selected));
		}else{
			activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default));
		}

	}

}
