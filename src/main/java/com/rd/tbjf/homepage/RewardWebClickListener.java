/*
 * Opens WebViewAct on the rewardUrl that ProductDataHandler copied from the loaded product data,
 * titled "投资有奖".
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebViewAct;

class RewardWebClickListener implements View.OnClickListener {
	final ProductContentAct owner;

	RewardWebClickListener(ProductContentAct productContentAct) {
		this.owner = productContentAct;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(owner,
				WebViewAct.class);
		intent.putExtra("web_url", owner.rewardUrl);
		intent.putExtra("title", "投资有奖");
		owner.startActivity(intent);

	}

}
