/*
 * Opens the share popup over the product detail activity on each click, calling
 * SharePopupWindow.show with the same fixed arguments every time.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ShareClickListener implements View.OnClickListener
{
	final ProductDetailWebViewActivity activity;

    ShareClickListener(ProductDetailWebViewActivity productdetailwebviewactivity)
    {
    	super();
    	activity = productdetailwebviewactivity;
    }

    @Override
    public void onClick(View view)
    {
        SharePopupWindow.show(activity, true, "1", "");
    }
}
