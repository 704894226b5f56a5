/*
 * Runs on the looper of the thread that created it and takes the response from the message bundle
 * under PRODUCT_LIST_DATA, whose first element is itself the page of product maps.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives product list responses, appends them on success, and calls listView.onRefreshComplete() for every
 * message.
 */
class ProductListHandler extends Handler
{
	final ProductListAct activity;

    ProductListHandler(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }

    @Override
    public void handleMessage(Message message)
    {
    	ArrayList arraylist = message.getData().getParcelableArrayList(Constants.PRODUCT_LIST_DATA);
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
        {
        	activity.loadingDialog.dismiss();
        }
        if(arraylist != null)
        {
            List list = (List)arraylist.get(0);
            // The result code and error code are read from the first map of the page, so each page
            // must contain at least one map.
            Map<String,String> map = (Map)list.get(0);
            String resultCode = map.get("resultCode");
            System.out.println((new StringBuilder("resultCode = ")).append(resultCode).toString());
            if(resultCode.equals("1"))
            {
            	activity.addProducts(list);
            	// The adapter is handed the activity's whole productList after the new page is
            	// added, so rows from earlier pages stay shown.
            	activity.adapter.setItems(activity.productList);
            } else
            {
            	activity.showToastMsg(ErrorMessages.getMessage(map.get("errorCode")));
            }
        }
        activity.listView.onRefreshComplete();
        super.handleMessage(message);
    }
}
