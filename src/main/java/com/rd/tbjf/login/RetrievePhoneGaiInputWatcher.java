/*
 * Keeps the background of RetrievePhoneGaiAct's success button in step with its required fields.
 * On every text change it copies the trimmed code, real name and card number into the activity's
 * fields. It then picks the selected background only when every required field is non-empty. Which
 * fields are required depends on cardExist: "1" requires all three, and any other value requires
 * only the code. RetrievePhoneGaiNextListener applies the same rule before it verifies.
 */
package com.rd.tbjf.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.rd.app.R;

//必填项均非空时 btn变色
class RetrievePhoneGaiInputWatcher implements TextWatcher{
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

		 RetrievePhoneGaiInputWatcher(RetrievePhoneGaiAct act) {
			this.retrievePhoneGaiAct = act;
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The input views are read directly instead of s, so one instance gives the same
			// result whichever field it is attached to.
			retrievePhoneGaiAct.phoneCode = retrievePhoneGaiAct.verifyCodeInput.getText().toString().trim();
			retrievePhoneGaiAct.realName=retrievePhoneGaiAct.realNameInput.getText().toString().trim();
			retrievePhoneGaiAct.cardNumber=retrievePhoneGaiAct.realNumberInput.getText().toString().trim();
			
			// For example, with cardExist "0" and only a code typed, the button is selected; with
			// "1" the same input keeps the default background.
			if(retrievePhoneGaiAct.cardExist.equals("1")){
		   		 if(retrievePhoneGaiAct.phoneCode.equals("")|| retrievePhoneGaiAct.realName.equals("")|| retrievePhoneGaiAct.cardNumber.equals("")){
		   			retrievePhoneGaiAct.successButton.setBackgroundDrawable(retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_default));
		   		 }else{
		   			retrievePhoneGaiAct.successButton.setBackgroundDrawable(retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_selected));
		   		 }
		   	}else{
		   		if(retrievePhoneGaiAct.phoneCode.equals("")){
		   			retrievePhoneGaiAct.successButton.setBackgroundDrawable(retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_default));
		   		}else{
		   			retrievePhoneGaiAct.successButton.setBackgroundDrawable(retrievePhoneGaiAct.getResources().getDrawable(R.drawable.register_btn_selected));
		   		}
		   	}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			
		}
}
