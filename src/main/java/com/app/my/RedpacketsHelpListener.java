/*
 * Opens a help page in WebViewAct whose URL and title depend on the current tab: tabType "1" gets
 * the red packet help page under SERVER_URL, and any other value gets the award page.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebViewAct;
import com.app.tools.Constants;

class RedpacketsHelpListener implements View.OnClickListener {
  final RedpacketsAct activity;
  
  RedpacketsHelpListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    Intent intent=new Intent(activity,WebViewAct.class);
    if (activity.tabType.equals("1")) {
      intent.putExtra("web_url",Constants.SERVER_URL + "/forward.html?returnUrl=redpacketHelp");
      intent.putExtra("title","红包帮助");
    }
 else {
      intent.putExtra("web_url",Constants.SERVER_URL + "/api/common/getAward.html");
      intent.putExtra("title","奖励帮助");
    }
    activity.startActivity(intent);
  }
}
