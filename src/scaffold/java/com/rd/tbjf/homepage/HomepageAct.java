// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class HomepageAct extends Activity {

	List<Map<String, String>> cheList, fangList, weiList;
	List<Map<String, String>> promoItems, featuredItems, hotItems;
	List<Map<String, String>> bannerItems, banners;
	int cheState, fangState, weiState;

	View cheEmptyView, cheFirstContainer, cheSecondContainer, cheFirstBadge, cheSecondBadge,
			cheFirstSoldOutView;
	TextView cheFirstName, cheFirstSubtitle, cheFirstPrice, cheFirstTime, cheFirstLabel,
			cheFirstSeries, cheSecondName, cheSecondSubtitle, cheSecondPrice, cheSecondTime,
			cheSecondLabel;
	View fangEmptyView, fangFirstContainer, fangSecondContainer, fangFirstBadge,
			fangFirstSoldOutView, fangSecondSoldOutView;
	TextView fangFirstName, fangFirstSubtitle, fangFirstPrice, fangFirstTime, fangFirstLabel,
			fangFirstSeries, fangSecondName, fangSecondSubtitle, fangSecondPrice,
			fangSecondTime, fangSecondLabel;
	View weiEmptyView, weiFirstContainer, weiSecondContainer, weiFirstBadge, weiSecondBadge,
			weiFirstSoldOutView;
	TextView weiFirstName, weiFirstSubtitle, weiFirstPrice, weiFirstTime, weiFirstLabel,
			weiFirstSeries, weiSecondName, weiSecondSubtitle, weiSecondPrice, weiSecondTime,
			weiSecondLabel;

	List<ImageView> bannerViews;
	List<View> pointViews, featurePoints;
	ViewGroup pointsLayout;
	FeaturePagerAdapter bannerAdapter;
	ViewPager bannerPager;
	Handler bannerHandler;
	Runnable bannerRunnable;
	boolean bannerStarted;
	String lastBannerUrl;
	int screenWidth;

	Dialog loadingDialog;
	Loader loader;
	MoreLoader moreLoader;

	static class Loader {
		void hideLoading() {
			throw new UnsupportedOperationException("not written yet");
		}
	}

	static class MoreLoader {
		void loadMore() {
			throw new UnsupportedOperationException("not written yet");
		}
	}

	Bitmap fetchBitmap(String url) {
		throw new UnsupportedOperationException("not written yet");
	}

	void applyData(String data) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showError(String message) {
		throw new UnsupportedOperationException("not written yet");
	}

	void resetVisibility() {
		throw new UnsupportedOperationException("not written yet");
	}

	void refreshColumns() {
		throw new UnsupportedOperationException("not written yet");
	}

	void finishBinding() {
		throw new UnsupportedOperationException("not written yet");
	}

	void refreshData() {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadBanners() {
		throw new UnsupportedOperationException("not written yet");
	}
}
