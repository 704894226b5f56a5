/*
 * Opens WebViewAct on the URL from buildBankInfoUrl, titled 完善银行卡信息 ("complete bank card info").
 * It starts the page through the activity's stored context and does not finish the detail screen.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebViewAct;

class MyuseMoneyDetailBankInfoListener implements View.OnClickListener
{
  final MyuseMoneyDetailAct activity;

  MyuseMoneyDetailBankInfoListener(MyuseMoneyDetailAct activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity.context, WebViewAct.class);
    intent.putExtra("web_url", this.activity.buildBankInfoUrl());
    intent.putExtra("title", "完善银行卡信息");
    this.activity.context.startActivity(intent);
  }
}
