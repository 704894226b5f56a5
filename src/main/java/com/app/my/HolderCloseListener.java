package com.app.my;

import android.view.View;

/**
 * Reads holder.activity at click time and finishes that activity.
 */
class HolderCloseListener implements View.OnClickListener {
  final EmailHandler holder;
  
  HolderCloseListener(  EmailHandler holder){
    this.holder=holder;
  }
  @Override public void onClick(  View v){
    holder.activity.finish();
  }
}
