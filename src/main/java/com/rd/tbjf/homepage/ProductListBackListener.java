/*
 * Finishes the product list activity when the attached view is clicked, the same action as
 * ProductListCloseListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductListBackListener implements View.OnClickListener
{
	final ProductListAct activity;

	ProductListBackListener(ProductListAct productlistact)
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
