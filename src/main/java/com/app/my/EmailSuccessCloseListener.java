/*
 * Closes, on click, the activity an EmailHandler points to; the listener keeps the handler rather
 * than the activity itself.
 */
package com.app.my;

import android.view.View;

/**
 * Reads handler.activity at click time and finishes that activity.
 */
class EmailSuccessCloseListener implements View.OnClickListener {
  final EmailHandler handler;
  
  EmailSuccessCloseListener(  EmailHandler handler){
    this.handler=handler;
  }
  @Override public void onClick(  View v){
    handler.activity.finish();
  }
}
