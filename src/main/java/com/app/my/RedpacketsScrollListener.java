/*
 * Keeps the earn button on the red packet screen in step with list scrolling. When scrolling
 * stops, the earn layout is made visible. On every scroll, the button background is set to the red
 * packet image for tabType "1" and to the reward image otherwise, whatever the first visible row.
 */
package com.app.my;

import android.view.View;
import android.widget.AbsListView;

import com.rd.app.R;

class RedpacketsScrollListener implements AbsListView.OnScrollListener {
  final RedpacketsAct activity;
  
  RedpacketsScrollListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onScrollStateChanged(  AbsListView view,  int scrollState){
switch (scrollState) {
case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
      activity.earnLayout.setVisibility(View.VISIBLE);
    break;
default :
  break;
}
}
@Override public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount){
if (activity.tabType.equals("1")) {
  if (firstVisibleItem == 0) {
    activity.earnButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.useenvelope_earn_btn));
  }
 else {
    activity.earnButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.useenvelope_earn_btn));
  }
}
 else {
if (firstVisibleItem == 0) {
  activity.earnButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.reward_earn_btn));
}
 else {
  activity.earnButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.reward_earn_btn));
}
}
}
}
