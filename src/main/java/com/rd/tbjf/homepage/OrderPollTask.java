/*
 * Timer task that on each run sends a message with what set to 1 to the delayHandler of its result
 * handler's activity, handing work from the timer thread to that handler's thread.
 */
package com.rd.tbjf.homepage;

import android.os.Message;

import java.util.TimerTask;

class OrderPollTask extends TimerTask {
    final PurchaseGaiResultHandler handler;

    OrderPollTask(PurchaseGaiResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        handler.activity.delayHandler.sendMessage(msg);
    }
}
