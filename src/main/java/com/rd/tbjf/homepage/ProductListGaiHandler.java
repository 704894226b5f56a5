/*
 * Handles the product list reply for ProductListGaiAct, on the looper of the thread that created
 * it. It takes the first list in the bundle and finds the map that holds the status fields. On
 * success it passes the rows to appendItems and then to the adapter; otherwise it shows a
 * no-more-data or error toast. Whatever the outcome, it ends the pull-to-refresh animation.
 */
package com.rd.tbjf.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 处理产品列表加载结果
 */
class ProductListGaiHandler extends Handler {
    final ProductListGaiAct activity;

    ProductListGaiHandler(ProductListGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        Bundle bundle = message.getData();
        // A bundle without RESULT_LIST gives null. All parsing is then skipped, but the refresh
        // animation is still ended below.
        ArrayList resultList = bundle
                .getParcelableArrayList(Constants.RESULT_LIST);
        // The dialog is dismissed before parsing, so it closes even when the result is empty or
        // signals an error.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        if (resultList != null) {
            List<Map<String, String>> list = (List<Map<String, String>>) resultList.get(0);
            // When the first map carries OUT_FLAG, the status fields sit in the second map;
            // otherwise they sit in the first map.
            String outflag = list.get(0).get(Constants.OUT_FLAG);
            try {
                Map<String, String> result;
                if(outflag == null){
                    result = list.get(0);
                }else{
                    result = list.get(1);
                }

                // On success the new rows are appended to productList, and that same list is
                // handed to the adapter to redraw.
                if (result.get("resultCode").equals("1")) {	// resultCode=1,成功
                    ProductListGaiAct.appendItems(activity, list);
                    activity.adapter.setItems(activity.productList);

                } else if (result.get("errorCode").equals("no")) {	// 没有更多数据
                    ProductListGaiAct.showMessage(activity, "已加载全部数据");
                } else {	// 失败
                    ProductListGaiAct.showMessage(activity, ErrorMessages.getMessage(result
                            .get("errorCode")));
                }
            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException is shown as no more data. This happens, for
                // example, when OUT_FLAG is present but the list has no second map.
                ProductListGaiAct.showMessage(activity, "已加载全部数据");
            }
        }
        // This runs for every message, so the pull header or footer never stays spinning after a
        // reply.
        activity.refreshListView.onRefreshComplete();
        super.handleMessage(message);
    }

}
