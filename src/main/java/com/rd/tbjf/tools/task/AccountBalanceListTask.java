/*
 * Fetches rows through ApiClient.fetchList with the two lists and posts them to the handler in one
 * Message. The handler's thread receives a Bundle whose list under KEY_ACCOUNT_BALANCE_LIST holds
 * the rows as its single element.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表抓取 有2个参数
 */
public class AccountBalanceListTask implements Runnable {
    private Context context;
    private MyApplication app;
    private Handler handler;
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;

    /**
     * Both lists are kept by reference, so changes the caller makes before run() executes are what
     * fetchList receives.
     */
    public AccountBalanceListTask(Context context, MyApplication app, Handler handler, ArrayList<String> first, ArrayList<String> second) {
        this.context = context;
        this.app = app;
        this.handler = handler;
        this.firstList = first;
        this.secondList = second;
    }

    @Override
    public void run() {
        ApiClient api = new ApiClient(context, app);
        List<Map<String, String>> list = api.fetchList(firstList, secondList);

        // A fresh Message is built on each run; sendMessage only queues it, so the receiver runs
        // later on the handler's looper thread, not during run().
        Message msg = new Message();
        Bundle b = new Bundle();
        ArrayList mapList = new ArrayList<>();
        // The whole list of maps becomes the only element, so the receiver reads index 0 under
        // KEY_ACCOUNT_BALANCE_LIST and casts it back.
        mapList.add(list);
        // 把结果传递
        b.putParcelableArrayList(Constants.KEY_ACCOUNT_BALANCE_LIST, mapList);
        msg.setData(b);
        handler.sendMessage(msg);
    }
}
