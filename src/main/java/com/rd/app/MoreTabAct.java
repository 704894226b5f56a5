package com.rd.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.tbjf.custom.KeyBackStopActivity;
import com.rd.tbjf.more.MoreAnnouncementAct;
import com.rd.tbjf.more.MoreSuggestAct;

/**
 * The "more" tab: opens the announcements and the suggestion screen.
 */
public class MoreTabAct extends KeyBackStopActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_more_tab);
		findViewById(R.id.more_announcement).setOnClickListener(this);
		findViewById(R.id.more_suggest).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_announcement:
			startActivity(new Intent(this, MoreAnnouncementAct.class));
			break;
		case R.id.more_suggest:
			startActivity(new Intent(this, MoreSuggestAct.class));
			break;
		}
	}
}
