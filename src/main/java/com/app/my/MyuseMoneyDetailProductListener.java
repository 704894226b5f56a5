/*
 * Opens the product detail web page for the productId that the detail handler stored. It then
 * finishes the detail screen, so pressing back does not return to it.
 */
package com.app.my;

import android.view.View;

import com.rd.tbjf.homepage.ProductDetailWebViewActivity;

class MyuseMoneyDetailProductListener implements View.OnClickListener
{
  final MyuseMoneyDetailAct activity;

  MyuseMoneyDetailProductListener(MyuseMoneyDetailAct activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    ProductDetailWebViewActivity.start(this.activity.context, this.activity.productId);
    this.activity.finish();
  }
}
