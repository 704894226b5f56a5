/*
 * Close-button handler for the red packet screen; a click finishes RedpacketsAct.
 */
package com.app.my;

import android.view.View;

class RedpacketsCloseListener implements View.OnClickListener {
  final RedpacketsAct activity;
  
  RedpacketsCloseListener(  RedpacketsAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
