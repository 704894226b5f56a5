/*
 * Shows the recharge and withdraw menu. The title bar gets close and back listeners, and each of
 * the three entries gets its own listener to the recharge, withdraw or records screen. closeMenu
 * lets a listener end this menu.
 */
package com.app.my;

import android.os.Bundle;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;

/**
 * 充值提现菜单: recharge, withdraw, and their records.
 */
public class RechargeAct extends KeyPatternActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recharge);
		BankScreens.titleBar(this, "充值提现", new RechargeActCloseListener(this), new RechargeActBackListener(this));
		// Each listener gets this activity so it can start the next screen from it.
		findViewById(R.id.recharge_to_recharge).setOnClickListener(new RechargeToMyRechargeListener(this));
		findViewById(R.id.recharge_to_withdraw).setOnClickListener(new RechargeToWithdrawListener(this));
		findViewById(R.id.recharge_to_records).setOnClickListener(new RechargeToRechargeWithdrawListener(this));
	}

	/** The menu closes once the records screen is open. */
	void closeMenu() {
		finish();
	}
}
