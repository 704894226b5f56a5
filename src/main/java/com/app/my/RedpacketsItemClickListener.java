/*
 * Opens a tapped reward's page in WebViewAct, using WEB_URL plus the reward's URL entry and the
 * reward's title; taps on the red packet tab ("1") do nothing.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rd.app.WebViewAct;
import com.app.tools.Constants;

class RedpacketsItemClickListener implements AdapterView.OnItemClickListener {
  final RedpacketsAct activity;
  
  RedpacketsItemClickListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onItemClick(  AdapterView<?> parent,  View view,  int p,  long id){
    if (!activity.tabType.equals("1")) {
      Intent intent=new Intent(activity,WebViewAct.class);
      // The row index is offset by one, so position 1 reads rewards.get(0).
      intent.putExtra("web_url",Constants.WEB_URL + "/" + activity.rewards.get(p - 1).get(Constants.REWARD_URL));
      intent.putExtra("title",activity.rewards.get(p - 1).get(Constants.REWARD_TITLE));
      activity.startActivity(intent);
    }
  }
}
