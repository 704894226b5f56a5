/*
 * Ends the product detail screen on click by calling finish on the ProductDetailWebViewActivity it
 * was built with.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ReturnClickListener implements View.OnClickListener
{
	final ProductDetailWebViewActivity activity;

    ReturnClickListener(ProductDetailWebViewActivity productdetailwebviewactivity)
    {
    	super();
    	activity = productdetailwebviewactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
