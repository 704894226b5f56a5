/*
 * Watches the card number field on the add-card screen. An empty field hides the preview and the
 * clear button and disables the submit button. Any text enables them all and shows the number in
 * groups of four in the preview view. Input longer than 19 characters is trimmed by its last
 * character and written back to the field.
 */
package com.app.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.R;

class CardNumberTextWatcher implements TextWatcher {

	final MyAddYiBankAct activity;
	
	CardNumberTextWatcher(MyAddYiBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The field is read and trimmed instead of using s, so leading and trailing spaces never
		// count toward the length.
		String cardNumber = activity.cardNumberEdit.getText()
				.toString().trim();
		if (cardNumber.equals("")) {
			activity.cardNumberView.setVisibility(View.GONE);
			activity.clearCardView.setVisibility(View.GONE);
			// The background and clickable state are changed together so the button's look always
			// matches whether it can be pressed.
			activity.submitButton.setBackgroundDrawable(activity
					.getResources().getDrawable(
							R.drawable.register_btn_default));
			activity.submitButton.setClickable(false);
		} else {
			activity.clearCardView.setVisibility(View.VISIBLE);
			activity.cardNumberView.setVisibility(View.VISIBLE);
			activity.submitButton.setBackgroundDrawable(activity
					.getResources().getDrawable(
							R.drawable.register_btn_selected));
			activity.submitButton.setClickable(true);

			// Groups are cut at 4, 8, 12 and 16. For example, the 19 characters
			// "6222021234567890123" display as "6222 0212 3456 7890 123".
			if (cardNumber.length() <= 19) {
				if (cardNumber.length() <= 4) {
					activity.cardNumberView.setText(cardNumber);
				} else if (cardNumber.length() <= 8) {
					activity.cardNumberView.setText(cardNumber
							.substring(0, 4)
							+ " "
							+ cardNumber.substring(4, cardNumber.length()));
				} else if (cardNumber.length() <= 12) {
					activity.cardNumberView.setText(cardNumber
							.substring(0, 4)
							+ " "
							+ cardNumber.substring(4, 8)
							+ " "
							+ cardNumber.substring(8, cardNumber.length()));
				} else if (cardNumber.length() <= 16) {
					activity.cardNumberView.setText(cardNumber
							.substring(0, 4)
							+ " "
							+ cardNumber.substring(4, 8)
							+ " "
							+ cardNumber.substring(8, 12)
							+ " "
							+ cardNumber.substring(12, cardNumber.length()));
				} else if (cardNumber.length() <= 20) {
					activity.cardNumberView.setText(cardNumber
							.substring(0, 4)
							+ " "
							+ cardNumber.substring(4, 8)
							+ " "
							+ cardNumber.substring(8, 12)
							+ " "
							+ cardNumber.substring(12, 16)
							+ " "
							+ cardNumber.substring(16, cardNumber.length()));
				} else {
					activity.cardNumberView.setText(cardNumber
							.substring(0, 4)
							+ " "
							+ cardNumber.substring(4, 8)
							+ " "
							+ cardNumber.substring(8, 12)
							+ " "
							+ cardNumber.substring(12, 16)
							+ " "
							+ cardNumber.substring(16, 20)
							+ " "
							+ cardNumber.substring(20, cardNumber.length()));
				}
			} else {
				// 超过银行卡长度
				activity.cardNumberView.setText(cardNumber.substring(0,
						cardNumber.length() - 1));
				// Writing the shorter text back fires this watcher again, which then formats the
				// 19-character value; the cursor is moved to the end so typing continues there.
				activity.cardNumberEdit.setText(cardNumber.substring(0,
						cardNumber.length() - 1));
				activity.cardNumberEdit
						.setSelection(activity.cardNumberEdit.length());
			}
		}
	}
}
