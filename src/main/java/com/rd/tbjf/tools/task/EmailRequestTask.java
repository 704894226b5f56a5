/*
 * A Runnable that, on whatever thread runs it, sends the two parallel lists through
 * ApiClient.fetchHashMap. It then posts the flat answer map to the handler under
 * Constants.EMAIL_RESULT. On failure the map still arrives, holding resultCode 0 and errorCode
 * unusual, so the receiver always finds one element.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 字符串字典抓取 有2个参数
 */
public class EmailRequestTask implements Runnable {
    private Context context;
    private MyApplication app;
    private Handler handler;
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;

    /**
     * Both lists are kept by reference, so changes the caller makes before run() executes are what
     * fetchHashMap receives.
     */
    public EmailRequestTask(Context context, MyApplication app, Handler handler, ArrayList<String> first, ArrayList<String> second) {
        this.context = context;
        this.app = app;
        this.handler = handler;
        this.firstList = first;
        this.secondList = second;
    }

    @Override
    public void run() {
        ApiClient api = new ApiClient(context, app);
        // Blocks until the exchange finishes or times out, so run() must be started on a worker
        // thread, not the main thread.
        HashMap<String, String> map = api.fetchHashMap(firstList, secondList);

        Message msg = new Message();
        Bundle b = new Bundle();
        ArrayList mapList = new ArrayList<>();
        // The map becomes the only element of the list, so the receiver reads index 0 under
        // EMAIL_RESULT and casts it back.
        mapList.add(map);
        // 把结果传递
        b.putParcelableArrayList(Constants.EMAIL_RESULT, mapList);
        msg.setData(b);
        // Queues the message on the handler's looper, so the result is read on that thread and not
        // on the worker.
        handler.sendMessage(msg);
    }
}
