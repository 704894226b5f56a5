/*
 * Shows the outcome of a recharge using intent extras only: the amount, the available balance, the
 * arrival text and three result lines under the Constants extra keys. No request is made here.
 * Every way out of the screen, both title-bar buttons and the back button, goes through
 * RechargeConfirmBackListener.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;

/**
 * 充值结果: the amount, the new balance, the arrival and the server's three result lines.
 */
public class MyRechargeConfirmSeccessAct extends KeyPatternActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recharge_success);
		BankScreens.titleBar(this, "充值成功", new RechargeConfirmBackListener(this), new RechargeConfirmBackListener(this));
		// A missing "money" or "useMoney" extra is joined as the text "null", for example "充值金额
		// null元".
		Intent intent = getIntent();
		((TextView) findViewById(R.id.success_money)).setText("充值金额  " + intent.getStringExtra("money") + "元");
		((TextView) findViewById(R.id.success_balance)).setText("可用余额  " + intent.getStringExtra("useMoney") + "元");
		((TextView) findViewById(R.id.success_arrival)).setText(intent.getStringExtra("daozhang"));
		((TextView) findViewById(R.id.success_first)).setText(intent.getStringExtra(Constants.FIRST_RESULT_EXTRA));
		((TextView) findViewById(R.id.success_second)).setText(intent.getStringExtra(Constants.SECOND_RESULT_EXTRA));
		((TextView) findViewById(R.id.success_third)).setText(intent.getStringExtra(Constants.THIRD_RESULT_EXTRA));
		findViewById(R.id.success_back).setOnClickListener(new RechargeConfirmBackListener(this));
	}
}
