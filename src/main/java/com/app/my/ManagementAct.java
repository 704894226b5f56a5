/*
 * Account management hub. Every row of the layout gets its own listener built around this
 * activity, and both title-bar controls close the screen through ManagementFinishListener.
 */
package com.app.my;

import android.os.Bundle;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;

/**
 * Account management: assets, bank cards, JY centre, safety centre, and log out.
 */
public class ManagementAct extends KeyPatternActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.management);
		// Two separate ManagementFinishListener instances serve the icon and the back label, so
		// both controls behave alike.
		BankScreens.titleBar(this, "账户管理", new ManagementFinishListener(this), new ManagementFinishListener(this));
		findViewById(R.id.management_assets).setOnClickListener(new ManagementAssetsListener(this));
		findViewById(R.id.management_bank).setOnClickListener(new ManagementBankListener(this));
		findViewById(R.id.management_jy).setOnClickListener(new ManagementJyCenterListener(this));
		findViewById(R.id.management_safe).setOnClickListener(new ManagementSafeClickListener(this));
		findViewById(R.id.management_logout).setOnClickListener(new ManagementLogoutListener(this));
	}
}
