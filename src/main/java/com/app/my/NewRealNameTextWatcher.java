/*
 * Checks idCardEdit after each text change and trims it when its trimmed content is longer than 18
 * characters; the other two callbacks do nothing.
 */
package com.app.my;

import android.text.Editable;
import android.text.TextWatcher;

class NewRealNameTextWatcher implements TextWatcher {
	final NewRealAct activity;

	NewRealNameTextWatcher(NewRealAct activity) {
		this.activity = activity;
	}

	// limits the id card number to 18 characters
	public void afterTextChanged(Editable editable) {
		String idCard = this.activity.idCardEdit.getText().toString().trim();
		if (idCard.length() > 18) {
			// Only the last character is dropped, so 19 characters become 18.
			this.activity.idCardEdit.setText(idCard.substring(0, -1 + idCard.length()));
			this.activity.idCardEdit.setText(idCard.substring(0, -1 + idCard.length()));
			// Once the text is replaced, the cursor is put after the last character.
			this.activity.idCardEdit.setSelection(this.activity.idCardEdit
					.length());
		}
	}

	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}
}
