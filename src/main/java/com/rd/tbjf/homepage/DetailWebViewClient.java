/*
 * Intercepts link loads in the product detail WebView and turns special in-app links into native
 * screens. Each URL is decoded into a WebViewToAppBean; when it marks an app view, its url is
 * stored as the activity's currentUrl and compared with the activity's page constants to choose
 * ProductContentGuaranteeAct, ProductMoreAct, ProductRecordAct or WebViewAct. A match starts that
 * screen and returns true; every other URL gets the default WebViewClient decision.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.app.WebViewAct;
import com.rd.tbjf.http.bean.WebViewToAppBean;
import com.app.tools.Constants;

class DetailWebViewClient extends WebViewClient
{
	final ProductDetailWebViewActivity activity;

    DetailWebViewClient(ProductDetailWebViewActivity productdetailwebviewactivity)
    {
        super();
        activity = productdetailwebviewactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        boolean flag = true;
        WebViewToAppBean webviewtoappbean = WebViewToAppBean.decodeUrlToBean(url);
        if(webviewtoappbean.isQianToAppView())
        {
        	// currentUrl is written before any comparison, so it keeps the last app-view URL even
        	// when no page constant matches.
        	activity.currentUrl = webviewtoappbean.getUrl();
            // TextUtils.equals also treats two nulls as equal, so a null url matches a null page
            // constant.
            if(TextUtils.equals(activity.currentUrl, ProductDetailWebViewActivity.ensurePage))
            {
                activity.startActivity(new Intent(activity, ProductContentGuaranteeAct.class));
                return flag;
            }
            // explainPage and knowPage both open ProductMoreAct with the same borrow id and
            // product content extras.
            if(TextUtils.equals(activity.currentUrl, ProductDetailWebViewActivity.explainPage))
            {
                Intent intent = new Intent(activity, ProductMoreAct.class);
                intent.putExtra(Constants.KEY_BORROW_ID, activity.borrowId);
                intent.putExtra(Constants.CATEGORY_ID, activity.productContent);
                activity.startActivity(intent);
                return flag;
            }
            if(TextUtils.equals(activity.currentUrl, ProductDetailWebViewActivity.knowPage))
            {
                Intent intent = new Intent(activity, ProductMoreAct.class);
                intent.putExtra(Constants.KEY_BORROW_ID, activity.borrowId);
                intent.putExtra(Constants.CATEGORY_ID, activity.productContent);
                activity.startActivity(intent);
                return flag;
            }
            if(TextUtils.equals(activity.currentUrl, ProductDetailWebViewActivity.recordPage))
            {
                Intent intent = new Intent(activity, ProductRecordAct.class);
                intent.putExtra(Constants.KEY_BORROW_ID, activity.borrowId);
                activity.startActivity(intent);
                return flag;
            }
            if(TextUtils.equals(activity.currentUrl, ProductDetailWebViewActivity.rewardPage))
            {
                // The reward screen loads the activity's rewardUrl, which LoadHandler sets from
                // the detail response, rather than the decoded URL; only the title comes from the
                // bean.
                Intent intent = new Intent(activity, WebViewAct.class);
                intent.putExtra("web_url", activity.rewardUrl);
                intent.putExtra("title", webviewtoappbean.getTitle());
                activity.startActivity(intent);
                return flag;
            }
            if(TextUtils.equals(ProductDetailWebViewActivity.repaymentPage, activity.currentUrl))
            {
                // The repayment explanation opens through WebViewAct.start with a URL built by the
                // activity's buildSignedUrl from the given name and constant.
                WebViewAct.start(activity, webviewtoappbean.getTitle(), activity.buildSignedUrl("repaymentExplain", Constants.REPAYMENT_EXPLAIN));
                return flag;
            }
        }
        // Reached for URLs that are not app views and for app views matching no page constant.
        flag = super.shouldOverrideUrlLoading(webview, url);
        return flag;
    }

    @Override
    public void onPageFinished(WebView webview, String url)
    {
        webview.getSettings().setJavaScriptEnabled(true);
        // The placeholder hides and the WebView shows once any page finishes.
        activity.emptyView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        super.onPageFinished(webview, url);
    }
}
