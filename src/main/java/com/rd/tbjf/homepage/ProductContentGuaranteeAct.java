/*
 * Shows two guarantee web pages under two tabs. Both WebViews are loaded once in onCreate, and the
 * tab listeners later switch only their visibility, so switching tabs never reloads a page.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;

/**
 * 保障页：两个标签，安全保障和担保说明，各有一个网页
 */
public class ProductContentGuaranteeAct extends Activity {

	View firstTab, secondTab;
	/**
	 * Both pages stay loaded for the activity's lifetime; selectTab only hides or shows them.
	 */
	private WebView firstPage, secondPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_guarantee);
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.product_guarantee_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new GuaranteeBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new GuaranteeCloseListener(this));
		firstTab = findViewById(R.id.guarantee_first_tab);
		firstTab.setOnClickListener(new GuaranteeFirstTabListener(this));
		secondTab = findViewById(R.id.guarantee_second_tab);
		secondTab.setOnClickListener(new GuaranteeSecondTabListener(this));
		firstPage = (WebView) findViewById(R.id.guarantee_first_page);
		firstPage.setWebViewClient(new GuaranteeWebClient(this));
		firstPage.loadUrl(Constants.BASE_URL + "/api/common/securityDetail.html");
		secondPage = (WebView) findViewById(R.id.guarantee_second_page);
		secondPage.setWebViewClient(new GuaranteePageWebClient(this));
		// The second page is a generic web-page URL whose content is chosen by the SERVICE_KEY
		// parameter set to "guarantee".
		secondPage.loadUrl(Constants.WEB_PAGE_URL + "?" + Constants.SERVICE_KEY + "=guarantee");
		// Starts on the first tab; the pages must already be assigned, because selectTab uses
		// both.
		selectTab(0);
	}

	/**
	 * Index 0 shows only the first page and 1 only the second; any other value hides both.
	 */
	void selectTab(int index) {
		firstPage.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		secondPage.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
	}
}
