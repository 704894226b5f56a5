/*
 * Switches the red packet screen to its red packet tab by setting tabType to "1" and restyling
 * both tab headers. The list or the empty view is shown depending on whether any red packets are
 * held. The adapter is then given the red packets, the reward hint is hidden, and the earn button
 * gets its red packet image. No load is started here.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class RedpacketsNewTabListener implements View.OnClickListener {
  final RedpacketsAct activity;
  
  RedpacketsNewTabListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.tabType="1";
    activity.redpacketTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top1_bai));
    activity.rewardTab.setBackgroundColor(activity.getResources().getColor(R.color.bg_transparent));
    activity.redpacketTab.setTextColor(activity.getResources().getColor(R.color.red));
    activity.rewardTab.setTextColor(activity.getResources().getColor(R.color.white));
    if ((activity.redpackets.size() != 0 && activity.redpackets != null)) {
      activity.contentList.setVisibility(View.VISIBLE);
      activity.emptyView.setVisibility(View.GONE);
    }
 else {
      activity.contentList.setVisibility(View.GONE);
      activity.emptyView.setVisibility(View.VISIBLE);
    }
    if (activity.tabType.equals("1")) {
      activity.rewardHint.setVisibility(View.GONE);
      activity.adapter.updateData(activity.redpackets,activity.tabType);
    }
 else {
      activity.rewardHint.setVisibility(View.VISIBLE);
      activity.adapter.updateData(activity.rewards,activity.tabType);
    }
    activity.earnButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.useenvelope_earn_btn));
  }
}
