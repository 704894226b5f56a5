/*
 * Steps sortType backwards: "1" to "3", "2" to "1", and any other value to "2", so "3" becomes
 * "2". The list then restarts at page 1 with an emptied productList, the popup closes and products
 * reload under the new sort.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class ProductListSortPrevListener implements View.OnClickListener
{
	final ProductListAct activity;

    ProductListSortPrevListener(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.sortType.equals("1"))
        {
        	activity.sortType = "3";
        } else
        if(activity.sortType.equals("2"))
        {
        	activity.sortType = "1";
        } else
        {
        	activity.sortType = "2";
        }
        activity.pageNum = 1;
        activity.productId.dismiss();
        activity.productList.clear();
        activity.refreshSortView();
        activity.loadProducts();
        activity.sortArrow.setText(R.string.iconfont_product_xia);
    }
}
