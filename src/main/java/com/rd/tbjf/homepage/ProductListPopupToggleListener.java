/*
 * Toggles the product list's productId popup: a click closes it if it is showing, otherwise opens
 * it below linearWebView, and sortArrow switches between the down and up icons to match.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductListPopupToggleListener implements View.OnClickListener
{
	final ProductListAct activity;

	ProductListPopupToggleListener(ProductListAct productlistact)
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
