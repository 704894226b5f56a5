/*
 * Dismisses the product list's productId popup on click and resets the sort arrow to its downward
 * icon.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductListPopupCancelListener implements View.OnClickListener
{
	final ProductListAct activity;

    ProductListPopupCancelListener(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }

    @Override
    public void onClick(View view)
    {
    	activity.productId.dismiss();
    	activity.sortArrow.setText(R.string.iconfont_product_xia);
    }
}
