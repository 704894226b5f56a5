/*
 * Advances the product list's sortType through the cycle "1", "2", "3" and back to "1", with any
 * other value restarting at "1". It then resets pageNum to 1, closes the popup, clears
 * productList, refreshes the sort view and reloads products under the new sort.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductListSortNextListener implements View.OnClickListener
{
	final ProductListAct activity;

    ProductListSortNextListener(ProductListAct productlistact)
    {
        super();
    	activity = productlistact;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.sortType.equals("1"))
        {
        	activity.sortType = "2";
        } else
        if(activity.sortType.equals("2"))
        {
        	activity.sortType = "3";
        } else
        {
        	activity.sortType = "1";
        }
        activity.pageNum = 1;
        activity.productId.dismiss();
        activity.productList.clear();
        activity.refreshSortView();
        activity.loadProducts();
        activity.sortArrow.setText(R.string.iconfont_product_xia);
    }
}
