/*
 * Opens a signed franchisee web page in a WebView, keyed either by a product category or by a
 * franchisee id from the intent. SignedParams builds the query pairs, and they are appended to
 * FRANCHISEE_URL before the page is loaded.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;

/**
 * 银行/加盟商信息页：按产品分类（CATEGORY_ID）或加盟商（FRANCHISEE_ID）打开签名的 franchisee 页面
 */
public class ProductContentBankAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_webview);
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.product_bank_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new BankBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new BankCloseListener(this));
		String categoryId = getIntent().getStringExtra(Constants.CATEGORY_ID);
		String franchiseeId = getIntent().getStringExtra(Constants.FRANCHISEE_ID);
		// CATEGORY_ID wins when present; if both extras are null, the FRANCHISEE_ID key is sent
		// with a null value.
		SignedParams params = new SignedParams((MyApplication) getApplication(), "franchisee",
				categoryId != null ? Constants.CATEGORY_ID : Constants.FRANCHISEE_ID, categoryId != null ? categoryId : franchiseeId);
		StringBuilder url = new StringBuilder(Constants.FRANCHISEE_URL);
		// The first pair gets "?" and the later ones "&", e.g. names [a, b] with values [1, 2]
		// give FRANCHISEE_URL?a=1&b=2.
		for (int i = 0; i < params.names.size(); i++) {
			url.append(i == 0 ? "?" : "&").append(params.names.get(i)).append("=").append(params.values.get(i));
		}
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new BankWebViewClient(this));
		webView.loadUrl(url.toString());
	}
}
