/*
 * Click handler that ends the real-name screen by finishing the RealAct it was given.
 */
package com.app.my;

import android.view.View;

class RealActCloseListener implements View.OnClickListener {
  final RealAct activity;
  
  RealActCloseListener(  RealAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
