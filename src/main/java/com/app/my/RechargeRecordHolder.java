/*
 * Caches the five views of one record row so RechargeRecordAdapter can reuse them without looking
 * them up again.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class RechargeRecordHolder {
  TextView money;
  TextView status;
  TextView time;
  TextView bank;
  ImageView image;
  final RechargeRecordAdapter adapter;
  RechargeRecordHolder(  RechargeRecordAdapter adapter){
    this.adapter=adapter;
  }
}
