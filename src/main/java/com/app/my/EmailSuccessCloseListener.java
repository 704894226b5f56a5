package com.app.my;

import android.view.View;

/**
 * Reads holder.activity at click time and finishes that activity.
 */
class EmailSuccessCloseListener implements View.OnClickListener {
  final EmailHandler holder;
  
  EmailSuccessCloseListener(  EmailHandler holder){
    this.holder=holder;
  }
  @Override public void onClick(  View v){
    holder.activity.finish();
  }
}
