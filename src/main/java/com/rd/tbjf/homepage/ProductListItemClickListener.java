/*
 * Opens ProductContentAct for a tapped product, passing its borrow id, unless that product's
 * status is "0", in which case only a toast is shown.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.tools.Constants;

class ProductListItemClickListener implements AdapterView.OnItemClickListener
{
	final ProductListAct activity;

    ProductListItemClickListener(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is shifted down by one before indexing productList, so position 1 selects
        // the first product.
        if(activity.productList.get(position - 1).get(Constants.KEY_STATUS).equals("0"))
        {
        	activity.showToastMsg("发布时间还没到哦");
        } else
        {
            Intent intent = new Intent(activity, ProductContentAct.class);
            intent.putExtra(Constants.KEY_BORROW_ID, activity.productList.get(position - 1).get(Constants.KEY_BORROW_ID));
            activity.startActivity(intent);
        }
    }
}
