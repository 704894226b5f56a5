/*
 * Switches ProductMoreAct to its first tab. It shows moreWebView, hides linearWebView and sets
 * loadOnCreate to true. The two buttons swap backgrounds and text colors so activeButton takes
 * top_select. Unlike the second tab's listener, it starts no page load.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductMoreFirstTabClickListener implements View.OnClickListener {

	final ProductMoreAct activity;

	ProductMoreFirstTabClickListener(ProductMoreAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.linearWebView.setVisibility(View.GONE);
		activity.moreWebView.setVisibility(View.VISIBLE);
		activity.loadOnCreate = true;
		activity.moreButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.circle_cornera_top1_bai_gai));
		activity.activeButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.circle_cornera_top2_hong_gai));

		activity.moreButton.setTextColor(activity.getResources().getColor(
				R.color.top_default));
		activity.activeButton.setTextColor(activity.getResources().getColor(
				R.color.top_select));

	}
}
