/*
 * Clears the card number field and returns the add-bank screen to its empty state. The formatted
 * display and clear button are hidden and the next button is greyed and made unclickable, the same
 * as the empty-input branch of CardNumberWatcher.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class CardNumberClearListener implements View.OnClickListener {

	final ProductAddBankAct activity;

	CardNumberClearListener(ProductAddBankAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.cardNumberDisplay.setVisibility(View.GONE);
		activity.cardNumberEdit.setText("");
		// 隐藏清空按钮
		activity.clearButton.setVisibility(View.GONE);
		// 置灰下一步按钮
		activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default));
		activity.nextButton.setClickable(false);
	}

}
