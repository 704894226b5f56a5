/*
 * Runs one request through ApiClient.queryString and posts the unparsed answer text, or unusual on
 * failure, to the handler under Constants.KEY_SPLASH_RESULT. run blocks on the network, so it must
 * be executed on a worker thread.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

/**
 * 字符串查询 有2个参数
 */
public class StartPageTask implements Runnable {
    private Context context;
    private MyApplication app;
    private Handler handler;
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;

    /**
     * Both lists are kept by reference, not copied, so changes the caller makes before run()
     * executes are what queryString receives.
     */
    public StartPageTask(Context context, MyApplication app, Handler handler, ArrayList<String> first, ArrayList<String> second) {
        this.context = context;
        this.app = app;
        this.handler = handler;
        this.firstList = first;
        this.secondList = second;
    }

    @Override
    public void run() {
        ApiClient api = new ApiClient(context, app);
        // The text is passed on unparsed; reading resultCode or spotting unusual is up to the
        // handler.
        String result = api.queryString(firstList, secondList);

        Message msg = new Message();
        Bundle b = new Bundle();
        // 通知handler当前是哪种消息类型
        b.putString(Constants.KEY_SPLASH_RESULT, result);
        msg.setData(b);
        // No what code is set on the message, so the handler can tell this result apart only by
        // its bundle key.
        handler.sendMessage(msg);
    }
}
