/*
 * Caps the suggestion at 150 characters after trimming, keeps activity.suggestText in sync, and
 * shows how many characters remain.
 */
package com.rd.tbjf.more;

import android.text.Editable;
import android.text.TextWatcher;

class SuggestTextWatcher implements TextWatcher{
	final MoreSuggestAct activity;

	SuggestTextWatcher(MoreSuggestAct act) {
		this.activity = act;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	/** 
     * 在TextView的text改变后调用 
     * @param s, 内部已经改变后的Editable
     */
	@Override
	public void afterTextChanged(Editable s) {
		activity.suggestText = activity.suggestEdit.getText().toString().trim();
		// Length is measured after trim, so leading or trailing spaces do not count toward the
		// 150.
		if(activity.suggestText.length()<=150) {
			activity.countText.setText(String.valueOf(150-activity.suggestText.length()));
		} else {
			// Drops one character and writes the trimmed text back. That setText fires this
			// watcher again, so text of 152 characters shrinks to 151, then to 150, which shows 0
			// remaining. A toast appears on each pass that cuts.
			activity.suggestEdit.setText(activity.suggestText.substring(0, activity.suggestText.length()-1));
			activity.suggestEdit.setSelection(activity.suggestEdit.length());
			activity.suggestText = activity.suggestEdit.getText().toString().trim();
			activity.showToast("字数已经超过");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
}
