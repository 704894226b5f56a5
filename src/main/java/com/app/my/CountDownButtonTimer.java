/*
 * Locks the activity's useMoneyBtn while a countdown runs: every tick sets it unclickable and
 * onFinish makes it clickable again, so the button stays disabled until the countdown ends.
 */
package com.app.my;

import android.os.CountDownTimer;

class CountDownButtonTimer extends CountDownTimer {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * @param millisInFuture    总计时长
     * @param countDownInterval 时间间隔(多少事件发一次)
     */
    public CountDownButtonTimer(MyGaiAct activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.useMoneyBtn.setClickable(true);
    }

    @Override
    public void onTick(long l) {
        activity.useMoneyBtn.setClickable(false);
    }
}
