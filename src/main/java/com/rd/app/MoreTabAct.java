/*
 * A menu screen of eleven entries that all share this activity as their click listener. onClick
 * maps each view id to the activity it starts and does nothing for any other id. No result is
 * asked for, and this screen stays beneath the one it starts. Only the use-money entry passes
 * data: the text of a string resource under the extra useMoney.
 */
package com.rd.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.my.ManagementAct;
import com.app.my.MyTenderRecordListAct;
import com.app.my.MyuseMoneyAct;
import com.app.my.RechargeAct;
import com.app.my.RedpacketsAct;
import com.rd.tbjf.custom.KeyBackStopActivity;
import com.rd.tbjf.gustruelock.MainActivity;
import com.rd.tbjf.homepage.HomePageGaiAct;
import com.rd.tbjf.homepage.HomepageAct;
import com.rd.tbjf.more.MoreAnnouncementAct;
import com.rd.tbjf.more.MoreSuggestAct;

/**
 * The "more" tab: opens the announcements, the suggestion screen, and the screens no other
 * screen opens.
 */
public class MoreTabAct extends KeyBackStopActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_more_tab);
		findViewById(R.id.more_announcement).setOnClickListener(this);
		findViewById(R.id.more_suggest).setOnClickListener(this);
		findViewById(R.id.more_management).setOnClickListener(this);
		findViewById(R.id.more_recharge).setOnClickListener(this);
		findViewById(R.id.more_cztx).setOnClickListener(this);
		findViewById(R.id.more_redpackets).setOnClickListener(this);
		findViewById(R.id.more_tender_record).setOnClickListener(this);
		findViewById(R.id.more_use_money).setOnClickListener(this);
		findViewById(R.id.more_homepage).setOnClickListener(this);
		findViewById(R.id.more_homepage_gai).setOnClickListener(this);
		findViewById(R.id.more_gesture_lock).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each id appears here and in onCreate. A new entry needs both places, or its tap reaches
		// no case or never calls onClick.
		switch (v.getId()) {
		case R.id.more_announcement:
			startActivity(new Intent(this, MoreAnnouncementAct.class));
			break;
		case R.id.more_suggest:
			startActivity(new Intent(this, MoreSuggestAct.class));
			break;
		case R.id.more_management:
			startActivity(new Intent(this, ManagementAct.class));
			break;
		case R.id.more_recharge:
			startActivity(new Intent(this, RechargeAct.class));
			break;
		case R.id.more_cztx:
			startActivity(new Intent(this, CztxAct.class));
			break;
		case R.id.more_redpackets:
			startActivity(new Intent(this, RedpacketsAct.class));
			break;
		case R.id.more_tender_record:
			startActivity(new Intent(this, MyTenderRecordListAct.class));
			break;
		case R.id.more_use_money:
			// The extra carries the more_use_money string as resolved at click time, not a
			// resource id.
			startActivity(new Intent(this, MyuseMoneyAct.class).putExtra("useMoney", getString(R.string.more_use_money)));
			break;
		case R.id.more_homepage:
			startActivity(new Intent(this, HomepageAct.class));
			break;
		case R.id.more_homepage_gai:
			startActivity(new Intent(this, HomePageGaiAct.class));
			break;
		case R.id.more_gesture_lock:
			// MainActivity here is the one imported from the gesture-lock package.
			startActivity(new Intent(this, MainActivity.class));
			break;
		}
	}
}
