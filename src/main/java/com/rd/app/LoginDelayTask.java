/*
 * Runnable that waits three seconds, opens MainTabAct, then either finishes LoginingAct or sets
 * its finishFlag to 1.
 */
package com.rd.app;

import android.content.Intent;

public class LoginDelayTask implements Runnable {

    final LoginingAct activity;

    public LoginDelayTask(LoginingAct loginingAct) {
        activity = loginingAct;
    }

    public void run() {
        try {
            Thread.sleep(3000);
            Intent intent = new Intent(activity, MainTabAct.class);
            activity. startActivity(intent);

            // finishFlag works as a two-party latch: whichever of this task and LoginHandler gets
            // here second sees 1 and finishes the activity.
            if (activity.finishFlag == 1) {
                activity.finish();
            } else {
                activity. finishFlag = 1;
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
