/*
 * Limits RetrievePhoneGaiAct's card-number input to 18 characters. When the trimmed text is
 * longer, it writes back the text minus its last character and moves the cursor to the end.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;

class RetrievePhoneGaiLengthWatcher implements TextWatcher{
	final RetrievePhoneGaiAct retrievePhoneGaiAct;
	 RetrievePhoneGaiLengthWatcher(RetrievePhoneGaiAct act) {
		this.retrievePhoneGaiAct = act;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) { 
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
			String cardNumber_text=retrievePhoneGaiAct.realNumberInput.getText().toString().trim();
	    	if(cardNumber_text.length() >18){
	    		// Because setText calls this method again, a longer entry loses one character per
	    		// nested call, so a pasted 20-character value ends at 18.
	    		retrievePhoneGaiAct.realNumberInput.setText(cardNumber_text.substring(0, cardNumber_text.length()-1));
	    		retrievePhoneGaiAct.realNumberInput.setText(cardNumber_text.substring(0, cardNumber_text.length()-1));
				retrievePhoneGaiAct.realNumberInput.setSelection(retrievePhoneGaiAct.realNumberInput.length());
			}
	}
	
}
