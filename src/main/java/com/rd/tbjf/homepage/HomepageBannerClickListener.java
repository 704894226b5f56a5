/*
 * Opens WebBannerViewAct for the banner at the fixed position given at construction. The web_url
 * extra is built from Constants.SERVER_URL, a slash and that banner's URL value, and the banner's
 * title is passed as well. Clicks on views that are not ImageViews do nothing.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rd.app.WebBannerViewAct;
import com.app.tools.Constants;

final class HomepageBannerClickListener implements View.OnClickListener {
	final HomepageAct activity ;
	private int position ;
	
	public HomepageBannerClickListener(HomepageAct activity, int position) {
		this.activity = activity;
		this.position = position ;
	}
	
	@Override
	public void onClick(View v) {
		if (v instanceof ImageView) {
			Intent intent = new Intent(activity , WebBannerViewAct.class);
			intent.putExtra("web_url" , Constants.SERVER_URL + "/" +activity.bannerItems.get(position).get(Constants.KEY_BANNER_URL));
			intent.putExtra("title", activity.bannerItems.get(position).get(Constants.KEY_BANNER_TITLE));
			activity.startActivity(intent);
		}
	}
	
}
