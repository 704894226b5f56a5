/*
 * Back-button handler that closes the red packet screen by finishing RedpacketsAct.
 */
package com.app.my;

import android.view.View;

class RedpacketsBackListener implements View.OnClickListener {
  final RedpacketsAct activity;
  
  RedpacketsBackListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
