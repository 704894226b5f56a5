/*
 * Drives the pull-to-refresh ScrollView of MyGaiAct. Pulling down sets the rotating drawable and
 * the refresh labels, then asks the activity to reload account data. Pulling up blanks the loading
 * layout and ends the refresh at once, so it loads nothing.
 */
package com.app.my;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rd.app.R;

class MyGaiPullToRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    MyGaiPullToRefreshListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLoadingDrawable(
                activity.getResources().getDrawable(
                        R.drawable.default_ptr_rotate));
        // The pull and release labels share the same text, so the prompt does not change when the
        // pull passes the release point.
        refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
        activity.requestMyAccount();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Blanks every label and the drawable before calling refreshScroll.onRefreshComplete().
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("  ");
        refreshView.getLoadingLayoutProxy().setLoadingDrawable(null);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("");
        refreshView.getLoadingLayoutProxy().setPullLabel("");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("");
        // Ending the refresh right after blanking the labels means the pull-up gesture snaps back
        // with no visible loading state.
        activity.refreshScroll.onRefreshComplete();
    }
}
