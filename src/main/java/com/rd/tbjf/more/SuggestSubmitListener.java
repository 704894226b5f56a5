/*
 * Forwards the submit click to MoreSuggestAct.submitSuggest, which does its own empty check.
 */
package com.rd.tbjf.more;

import android.view.View;

class SuggestSubmitListener implements View.OnClickListener{
	final MoreSuggestAct activity;

	SuggestSubmitListener(MoreSuggestAct act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.submitSuggest();
	}
}
