/*
 * Closes the productId popup when clicked and sets sortArrow back to the down icon, as
 * ProductListPopupCancelListener does.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductListPopupDismissListener implements View.OnClickListener
{
	final ProductListAct activity;

    ProductListPopupDismissListener(ProductListAct productlistact)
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
