/*
 * Requests a string through ApiClient using two string lists and posts it to a Handler under
 * KEY_STRING_RESULT. StringSyncTask sends under the same key, so a handler receiving both cannot
 * tell them apart from the bundle alone.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

public class StringRequestTask implements Runnable {
    private Context context;
    private MyApplication app;
    private Handler handler;
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;

    public StringRequestTask(Context context, MyApplication app, Handler handler, ArrayList<String> first, ArrayList<String> second) {
        this.context = context;
        this.app = app;
        this.handler = handler;
        this.firstList = first;
        this.secondList = second;
    }

    @Override
    public void run() {
        // 执行真正的请求操作
        ApiClient api = new ApiClient(context, app);
        String result = api.requestString(firstList, secondList);
        // 然后将结果发给handler
        Message msg = new Message();

        Bundle b = new Bundle();
        // 把结果传递
        b.putString(Constants.KEY_STRING_RESULT, result);
        // The what field stays at 0, so the bundle key is the only marker on this message. A null
        // result is stored as null.
        msg.setData(b);
        handler.sendMessage(msg);

    }
}
