/*
 * Clears the typed card number and puts the screen back in its empty state: the preview and clear
 * button are hidden, and the submit button is greyed out and no longer clickable.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class YiBankClearCardListener implements View.OnClickListener {
	
	final MyAddYiBankAct activity;

	YiBankClearCardListener(MyAddYiBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cardNumberView.setVisibility(View.GONE);
		activity.cardNumberEdit.setText("");
		// 删除银行卡号
		activity.clearCardView.setVisibility(View.GONE);
		activity.submitButton.setBackgroundDrawable(activity
				.getResources().getDrawable(
						R.drawable.register_btn_default));
		activity.submitButton.setClickable(false);
	}

}
