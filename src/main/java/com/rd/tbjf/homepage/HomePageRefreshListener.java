/*
 * Serves both pull directions of the home page's pull-to-refresh scroll view: pulling down shows a
 * rotating loading drawable and labels and asks the owning activity to fetch the home page, while
 * pulling up blanks the loading layout and ends the refresh at once.
 */
package com.rd.tbjf.homepage;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rd.app.R;

class HomePageRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

	/**
	 * Supplies the resources, the fetch and the refreshView that is completed on pull-up; set once
	 * in the constructor.
	 */
	final HomePageActivity activity;

	HomePageRefreshListener(HomePageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the rotating drawable and the labels, then fetches the home page.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		refreshView.getLoadingLayoutProxy().setLoadingDrawable(
				activity.getResources().getDrawable(
						R.drawable.default_ptr_rotate));
		refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
		// No onRefreshComplete call is made here, so the view is still refreshing when this method
		// returns.
		activity.fetchHomePage();
	}

	/**
	 * Clears the drawable and every label, then calls onRefreshComplete at once without fetching
	 * anything.
	 */
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("  ");
		refreshView.getLoadingLayoutProxy().setLoadingDrawable(null);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		refreshView.getLoadingLayoutProxy().setPullLabel("");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("");
		refreshView.getLoadingLayoutProxy().setReleaseLabel("");
		// Completes the refresh through the activity's refreshView field rather than the
		// refreshView parameter.
		activity.refreshView.onRefreshComplete();
	}

}
