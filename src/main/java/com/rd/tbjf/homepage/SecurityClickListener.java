/*
 * Opens WebViewAct on a fixed page, Constants.BASE_URL plus "/api/common/securityDetail.html",
 * titled "安全保障"; unlike the reward link, nothing here depends on loaded product data.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebViewAct;
import com.app.tools.Constants;

class SecurityClickListener implements View.OnClickListener {
	final ProductContentAct owner;


	SecurityClickListener(ProductContentAct productContentAct) {
		this.owner = productContentAct;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(owner,
				WebViewAct.class);
		intent.putExtra("web_url", Constants.BASE_URL
				+ "/api/common/securityDetail.html");
		intent.putExtra("title", "安全保障");
		owner.startActivity(intent);

	}

}
