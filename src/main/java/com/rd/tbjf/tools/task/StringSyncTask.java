/*
 * Syncs a string through ApiClient and sends it to a Handler in one message. It stores the string
 * under KEY_STRING_RESULT, the same key StringRequestTask uses, so the key alone does not say
 * which of the two produced it.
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
 * 字符串同步 有2个参数
 */
public class StringSyncTask implements Runnable {
    private Context context;
    private MyApplication app;
    private Handler handler;
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;

    public StringSyncTask(Context context, MyApplication app, Handler handler, ArrayList<String> first, ArrayList<String> second) {
        this.context = context;
        this.app = app;
        this.handler = handler;
        this.firstList = first;
        this.secondList = second;
    }

    @Override
    public void run() {
        ApiClient api = new ApiClient(context, app);
        String result = api.syncString(firstList, secondList);

        Message msg = new Message();
        Bundle b = new Bundle();
        // 通知handler当前是哪种消息类型
        b.putString(Constants.KEY_STRING_RESULT, result);
        // No what code is set, and if syncString returns null, the bundle holds null under the
        // key.
        msg.setData(b);
        handler.sendMessage(msg);
    }
}
