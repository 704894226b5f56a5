/*
 * Closes the product list activity on click by calling finish, the same action as
 * ProductListBackListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductListCloseListener implements View.OnClickListener
{
	final ProductListAct activity;

    ProductListCloseListener(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
