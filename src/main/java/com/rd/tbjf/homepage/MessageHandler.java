/*
 * Receives results on the thread whose looper created it and routes them to HomePageActivity. A
 * home result first rebuilds the banner pager and is then parsed, and a splash result goes to its
 * own handler. The refresh view is told the refresh ended even when neither result is present.
 */
package com.rd.tbjf.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

class MessageHandler extends Handler
{

    MessageHandler(HomePageActivity homepageactivity)
    {
        super();
        activity = homepageactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        Bundle bundle = message.getData();
        String homeResult = bundle.getString(Constants.KEY_HOME_RESULT);
        String splashResult = bundle.getString(Constants.KEY_SPLASH_RESULT);
        if(homeResult != null)
        {
            activity.setupBannerPager();
            activity.onHomeResponse(homeResult);
        }
        if(splashResult != null)
            activity.handleSplashResponse(splashResult);
        activity.refreshView.onRefreshComplete();
        super.handleMessage(message);
    }

    final HomePageActivity activity;
}
