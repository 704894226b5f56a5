/*
 * Shows the JY centre list. It extends plain Activity and sets its title and left controls itself
 * rather than through BankScreens.titleBar, so no icon font is applied and the right-side parts
 * are not hidden by this code.
 */
package com.app.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.R;

/**
 * JY centre: the list screen reached from account management.
 */
public class JYCenterListAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_jycenter_list);
		((TextView) findViewById(R.id.actionbar_side_name)).setText("JY中心");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new JYCenterBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new JYCenterCloseListener(this));
		((ListView) findViewById(R.id.jycenter_list)).setOnItemClickListener(new JYCenterItemClickListener(this));
	}
}
