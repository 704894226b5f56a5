/*
 * Shows the agreement layout with a title and two back controls, each given a listener holding
 * this activity; nothing is loaded or sent.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.rd.app.R;

/**
 * The registration agreement, a text of its own.
 */
public class RegXieAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg_xie);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RegXieCloseListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RegXieBackListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("注册协议");
	}
}
