package com.app.my;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
		initActionBar();
		findViewById(R.id.management_assets).setOnClickListener(new ManagementAssetsListener(this));
		findViewById(R.id.management_bank).setOnClickListener(new ManagementBankListener(this));
		findViewById(R.id.management_jy).setOnClickListener(new ManagementJyCenterListener(this));
		findViewById(R.id.management_safe).setOnClickListener(new ManagementSafeClickListener(this));
		findViewById(R.id.management_logout).setOnClickListener(new ManagementLogoutListener(this));
	}

	/**
	 * 初始化标题栏
	 */
	private void initActionBar() {
		TextView mTitleLeft_03 = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		mTitleLeft_03.setVisibility(View.VISIBLE);
		mTitleLeft_03.setTypeface(Typeface.createFromAsset(getAssets(),
				"iconfont.ttf"));
		mTitleLeft_03.setTextSize(25);
		mTitleLeft_03.setOnClickListener(new ManagementFinishListener(this));
		TextView mTitleLeft = (TextView) findViewById(R.id.actionbar_side_left);
		mTitleLeft.setVisibility(View.VISIBLE);
		mTitleLeft.setText(R.string.main_tab_text_result);
		mTitleLeft.setOnClickListener(new ManagementFinishListener(this));
		TextView mTitleName = (TextView) findViewById(R.id.actionbar_side_name);
		mTitleName.setVisibility(View.VISIBLE);
		mTitleName.setText("账户管理");
		findViewById(R.id.actionbar_side_right_linear).setVisibility(View.GONE);
		findViewById(R.id.actionbar_side_right_text).setVisibility(View.GONE);
	}
}
