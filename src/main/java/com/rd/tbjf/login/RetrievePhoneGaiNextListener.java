/*
 * On click, copies the trimmed code, real name and card number into RetrievePhoneGaiAct. It calls
 * verifyPhoneCode only when the fields that cardExist requires are filled: all three for "1", just
 * the code otherwise. Incomplete input is ignored without a message.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneGaiNextListener implements View.OnClickListener {
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

	RetrievePhoneGaiNextListener(RetrievePhoneGaiAct act) {
		this.retrievePhoneGaiAct = act;
	}

	@Override
	public void onClick(View v) {
		// The fields are refreshed here instead of relying on the watcher, so they match the
		// inputs at the moment of the click.
		retrievePhoneGaiAct.phoneCode = retrievePhoneGaiAct.verifyCodeInput.getText().toString().trim();
		retrievePhoneGaiAct.realName=retrievePhoneGaiAct.realNameInput.getText().toString().trim();
		retrievePhoneGaiAct.cardNumber=retrievePhoneGaiAct.realNumberInput.getText().toString().trim();
   		 if(retrievePhoneGaiAct.cardExist.equals("1")){
   			 if(!retrievePhoneGaiAct.phoneCode.equals("")&& !retrievePhoneGaiAct.realName.equals("")&& !retrievePhoneGaiAct.cardNumber.equals("")){
      	        	retrievePhoneGaiAct.verifyPhoneCode();
      	        }
   		 }else{
   			 if(!retrievePhoneGaiAct.phoneCode.equals("")){
      	        	retrievePhoneGaiAct.verifyPhoneCode();
      	        }
   		 }
	}
}
