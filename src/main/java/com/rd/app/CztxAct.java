/*
 * A static page whose only behaviour is the three listeners wired in onCreate, each built with
 * this activity.
 */
package com.rd.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 充值提现 page: its title bar and an exit button, each closing it.
 */
public class CztxAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cztx);
		// The left icon and the left side area get separate listeners, so a tap on either one is
		// handled.
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new CztxCloseListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new CztxBackListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("充值提现");
		findViewById(R.id.cztx_exit).setOnClickListener(new CztxExitListener(this));
	}
}
