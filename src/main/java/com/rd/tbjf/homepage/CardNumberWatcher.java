/*
 * Keeps the add-bank screen in step with the card number field after each edit. Empty input hides
 * the formatted display and clear button and disables the next button. Any input enables them and
 * shows the number split into space-separated groups of four. Input longer than 19 characters is
 * cut back by one character.
 */
package com.rd.tbjf.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.R;

class CardNumberWatcher implements TextWatcher {
	
	final ProductAddBankAct activity;

	CardNumberWatcher(ProductAddBankAct activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String cardNumber = activity.cardNumberEdit.getText().toString().trim();
		if (cardNumber.equals(""))
		{
			// 隐藏卡号显示
			activity.cardNumberDisplay.setVisibility(View.GONE);
			// 隐藏清空按钮
			activity.clearButton.setVisibility(View.GONE);
			// 置灰下一步按钮
			activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default));
			activity.nextButton.setClickable(false);
		}
		else
		{
			// 显示清空按钮
			activity.clearButton.setVisibility(View.VISIBLE);
			// 显示卡号显示
			activity.cardNumberDisplay.setVisibility(View.VISIBLE);
			activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_selected));
			activity.nextButton.setClickable(true);
			
			// 显示格式化的结果
			if (cardNumber.length()<=19)
			{
				if (cardNumber.length()<=4)
					activity.cardNumberDisplay.setText(cardNumber);
				else if (cardNumber.length() <= 8) {
					activity.cardNumberDisplay.setText(cardNumber.substring(0, 4) + " "
							+ cardNumber.substring(4, cardNumber.length()));
				} else if (cardNumber.length() <= 12) {
					activity.cardNumberDisplay.setText(cardNumber.substring(0, 4) + " "
							+ cardNumber.substring(4, 8) + " "
							+ cardNumber.substring(8, cardNumber.length()));
				} else if (cardNumber.length() <= 16) {
					activity.cardNumberDisplay.setText(cardNumber.substring(0, 4) + " "
							+ cardNumber.substring(4, 8) + " "
							+ cardNumber.substring(8, 12) + " "
							+ cardNumber.substring(12, cardNumber.length()));
				} else if (cardNumber.length() <= 20) {
					activity.cardNumberDisplay.setText(cardNumber.substring(0, 4) + " "
							+ cardNumber.substring(4, 8) + " "
							+ cardNumber.substring(8, 12) + " "
							+ cardNumber.substring(12, 16) + " "
							+ cardNumber.substring(16, cardNumber.length()));
				} else {
					activity.cardNumberDisplay.setText(cardNumber.substring(0, 4) + " "
							+ cardNumber.substring(4, 8) + " "
							+ cardNumber.substring(8, 12) + " "
							+ cardNumber.substring(12, 16) + " "
							+ cardNumber.substring(16, 20) + " "
							+ cardNumber.substring(20, cardNumber.length()));
				}
			}
			else
			{
				// Drops the last character and resets the field's text. When this watcher is
				// registered on that field, this fires it again and the 19-character text is then
				// formatted normally. The caret is moved to the end.
				activity.cardNumberDisplay.setText(cardNumber.substring(0, cardNumber.length()-1));
				activity.cardNumberEdit.setText(cardNumber.substring(0, cardNumber.length()-1));
				activity.cardNumberEdit.setSelection(activity.cardNumberEdit.length());
			}
			}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
