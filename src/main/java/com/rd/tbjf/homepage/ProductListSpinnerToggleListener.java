/*
 * Shows or hides the productId popup on each click, anchoring it below linearWebView when shown;
 * sortArrow flips to the up icon while open and back to the down icon when closed.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductListSpinnerToggleListener implements View.OnClickListener
{
	final ProductListAct activity;

    ProductListSpinnerToggleListener(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.productId.isShowing())
        {
        	activity.productId.dismiss();
        	activity.sortArrow.setText(R.string.iconfont_product_xia);
        } else
        {
        	activity.sortArrow.setText(R.string.iconfont_product_shang);
        	activity.productId.showAsDropDown(activity.linearWebView);
        	activity.productId.update();
        }
    }
}
