/*
 * Keeps a private reference to the ProductDetailWebViewActivity passed to its constructor.
 */
package com.rd.app;

import com.rd.tbjf.homepage.ProductDetailWebViewActivity;

public class ProductDetailWebViewHolder {

	private ProductDetailWebViewActivity activity;

	public ProductDetailWebViewHolder(ProductDetailWebViewActivity activity) {
		this.activity = activity;
	}

}
