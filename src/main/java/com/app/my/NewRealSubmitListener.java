/*
 * Validates the real-name form before calling NewRealAct.submitRealName. The name is trimmed and
 * URL-encoded as UTF-8, and the id card and trade password are trimmed. The checks run in order
 * and stop at the first failure, each with its own toast.
 */
package com.app.my;

import android.text.TextUtils;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class NewRealSubmitListener implements View.OnClickListener {
	final NewRealAct activity;

	NewRealSubmitListener(NewRealAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		try {
			// The encoded name is what gets stored on the activity and checked for emptiness
			// below.
			this.activity.encodedName = URLEncoder.encode(this.activity.nameEdit
					.getText().toString().trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		this.activity.idCard = this.activity.idCardEdit.getText().toString()
				.trim();
		if ((this.activity.encodedName.equals(""))
				|| (this.activity.encodedName == null))
			this.activity.showToast("你的姓名不能为空");
		else if ((this.activity.idCard.equals(""))
				|| (this.activity.idCard == null))
			this.activity.showToast("你的身份证不能为空");
		else {
			this.activity.tradePassword = this.activity.passwordEdit
					.getText().toString().trim();
			if (TextUtils.isEmpty(this.activity.tradePassword)) {
				this.activity.showToast("请输入交易密码");
			} else {
				// Lengths from 8 to 20 inclusive pass; 7 characters toasts "too short" and 21
				// toasts "too long".
				int length = this.activity.tradePassword.length();
				if (length < 8)
					this.activity.showToast("交易密码长度太短");
				else if (length > 20)
					this.activity.showToast("交易密码长度太长");
				else {
					this.activity.submitRealName();
				}
			}
		}
	}
}
