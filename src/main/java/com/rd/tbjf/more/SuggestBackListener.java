/*
 * Click listener that finishes the suggestion activity it was given.
 */
package com.rd.tbjf.more;

import android.view.View;

class SuggestBackListener implements View.OnClickListener{
	final MoreSuggestAct activity;

	SuggestBackListener(MoreSuggestAct act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
