/*
 * Keeps MainTabAct's four bottom tab buttons in step with its tab host. On each change it reads
 * the current index from the tab host, not the tabId string. The matching button gets its selected
 * icon and the tab_select colour, and the other three get their default icon and the tab_default
 * colour.
 */
package com.rd.app;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {

	final MainTabAct activity;

	MainTabChangeListener(MainTabAct mainTabAct) {
		activity = mainTabAct;
	}

	@Override
	public void onTabChanged(String tabId) {
		// Every case sets all four buttons, so no highlight from the previous tab is left behind,
		// whatever order the tabs are chosen in.
		switch (activity.tabManager.tabHost.getCurrentTab()) {
		// Index 0 highlights home, 1 highlights list, 2 highlights myBank and 3 highlights more.
		case 0:
			activity.setTabImage(activity.homeImage, R.drawable.tab_bar_button_home_selected);
			activity.setTabTextColor(activity.homeText, R.color.tab_select);
			activity.setTabImage(activity.listImage, R.drawable.tab_bar_button_list_default);
			activity.setTabTextColor(activity.listText, R.color.tab_default);
			activity.setTabImage(activity.myBankImage, R.drawable.tab_bar_button_mybank_default);
			activity.setTabTextColor(activity.myBankText, R.color.tab_default);
			activity.setTabImage(activity.moreImage, R.drawable.tab_bar_button_more_default);
			activity.setTabTextColor(activity.moreText, R.color.tab_default);
			break;
		case 1:
			activity.setTabImage(activity.homeImage, R.drawable.tab_bar_button_home_default);
			activity.setTabTextColor(activity.homeText, R.color.tab_default);
			activity.setTabImage(activity.listImage, R.drawable.tab_bar_button_list_selected);
			activity.setTabTextColor(activity.listText, R.color.tab_select);
			activity.setTabImage(activity.myBankImage, R.drawable.tab_bar_button_mybank_default);
			activity.setTabTextColor(activity.myBankText, R.color.tab_default);
			activity.setTabImage(activity.moreImage, R.drawable.tab_bar_button_more_default);
			activity.setTabTextColor(activity.moreText, R.color.tab_default);
			break;
		case 2:
			activity.setTabImage(activity.homeImage, R.drawable.tab_bar_button_home_default);
			activity.setTabTextColor(activity.homeText, R.color.tab_default);
			activity.setTabImage(activity.listImage, R.drawable.tab_bar_button_list_default);
			activity.setTabTextColor(activity.listText, R.color.tab_default);
			activity.setTabImage(activity.myBankImage, R.drawable.tab_bar_button_mybank_selected);
			activity.setTabTextColor(activity.myBankText, R.color.tab_select);
			activity.setTabImage(activity.moreImage, R.drawable.tab_bar_button_more_default);
			activity.setTabTextColor(activity.moreText, R.color.tab_default);
			break;
		case 3:
			activity.setTabImage(activity.homeImage, R.drawable.tab_bar_button_home_default);
			activity.setTabTextColor(activity.homeText, R.color.tab_default);
			activity.setTabImage(activity.listImage, R.drawable.tab_bar_button_list_default);
			activity.setTabTextColor(activity.listText, R.color.tab_default);
			activity.setTabImage(activity.myBankImage, R.drawable.tab_bar_button_mybank_default);
			activity.setTabTextColor(activity.myBankText, R.color.tab_default);
			activity.setTabImage(activity.moreImage, R.drawable.tab_bar_button_more_selected);
			activity.setTabTextColor(activity.moreText, R.color.tab_select);
			break;
		// Any index outside 0 to 3 leaves the icons and colours as they were.
		default:
			break;
		}

	}
}
