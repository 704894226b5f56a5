/*
 * Switches ProductMoreAct to its second tab, the mirror of the first tab listener. It shows
 * linearWebView, hides moreWebView and sets loadOnCreate to false. moreButton takes the selected
 * background and top_select color.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductMoreSecondTabClickListener implements View.OnClickListener {

	final ProductMoreAct activity;

	ProductMoreSecondTabClickListener(ProductMoreAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.linearWebView.setVisibility(View.VISIBLE);
		activity.moreWebView.setVisibility(View.GONE);
		activity.loadOnCreate = false;
		activity.moreButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.circle_cornera_top1_hong_gai));
		activity.activeButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.circle_cornera_top2_bai_gai));

		activity.moreButton.setTextColor(activity.getResources().getColor(
				R.color.top_select));
		activity.activeButton.setTextColor(activity.getResources().getColor(
				R.color.top_default));

		// The page is loaded only after linearWebView has been made visible and the tabs restyled.
		activity.loadLinearWebView();
	}
}
