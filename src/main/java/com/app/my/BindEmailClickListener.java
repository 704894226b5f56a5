/*
 * Validates the bind-email form on click: the trimmed email and password are copied into the
 * activity's fields, the first empty one gets an inline error, and submitLogin runs only when both
 * are filled.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class BindEmailClickListener implements OnClickListener{
	final EmailAct activity;
    BindEmailClickListener(EmailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.email = activity.emailEdit.getText().toString().trim();
		activity.password = activity.statusEdit.getText().toString().trim();
		if(activity.email.equals("") || activity.email==null){
			activity.emailEdit.setError("请输入你要绑定的邮箱");
		}else{
			if(activity.password.equals("") || activity.password==null){
				activity.statusEdit.setError("你的登录密码不能为空") ;
			}else{
				activity.submitLogin();
			} 
		}
	}
}
