package com.app.my;

import android.view.View;

import com.rd.app.R;

class RedpacketsRewardTabListener implements View.OnClickListener {
  final RedpacketsAct activity;
  
  RedpacketsRewardTabListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    // tabType "2" is read by the help, item-click and scroll listeners.
    activity.tabType="2";
    activity.redpacketTab.setBackgroundColor(activity.getResources().getColor(R.color.bg_transparent));
    activity.rewardTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_top2_bai));
    activity.redpacketTab.setTextColor(activity.getResources().getColor(R.color.white));
    activity.rewardTab.setTextColor(activity.getResources().getColor(R.color.red));
    // Rewards load only when the held list is empty, and their answer shows the list or the empty
    // view; held rewards show at once. The adapter is then bound to whatever is held now.
    if ((activity.rewards.size() == 0 || activity.rewards == null)) {
      activity.loadRewards();
    }
 else {
      activity.contentList.setVisibility(View.VISIBLE);
      activity.emptyView.setVisibility(View.GONE);
    }
    if (activity.tabType.equals("1")) {
      activity.rewardHint.setVisibility(View.GONE);
      activity.adapter.updateData(activity.redpackets,activity.tabType);
    }
 else {
      activity.rewardHint.setVisibility(View.VISIBLE);
      activity.adapter.updateData(activity.rewards,activity.tabType);
    }
    activity.earnButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.reward_earn_btn));
  }
}
