/*
 * Closes the product detail activity when the view it is attached to is clicked, by calling finish
 * on the activity it was built with.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final ProductDetailWebViewActivity activity;

    BackClickListener(ProductDetailWebViewActivity productdetailwebviewactivity)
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
