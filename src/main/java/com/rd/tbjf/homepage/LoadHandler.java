/*
 * Handles the product detail response on the looper of the thread that created it. It dismisses
 * the loading dialog, then, when the first map's resultCode is "1", copies that map's fields into
 * the activity and sets the tender button's label, background and click listener from the product
 * status. These activity fields are shared state that other classes read, such as rewardUrl and
 * productContent in DetailWebViewClient. A message without the PRODUCT_DETAIL_DATA list only
 * closes the dialog.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rd.app.R;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

class LoadHandler extends Handler
{
    final ProductDetailWebViewActivity activity;

    LoadHandler(ProductDetailWebViewActivity productdetailwebviewactivity)
    {
    	super();
    	activity = productdetailwebviewactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
    	int what = message.what;
        ArrayList arraylist = message.getData().getParcelableArrayList(Constants.PRODUCT_DETAIL_DATA);
        // isFinishing is checked so dismiss is not called on a dialog whose activity is closing.
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing())
        {
        	activity.loadingDialog.dismiss();
        }
        if(arraylist != null)
        {
            // Only element 0 is read, so the list must hold at least one map carrying a resultCode
            // string.
            Map map = (Map)arraylist.get(0);
            String resultCode = (String)map.get("resultCode");
            System.out.println((new StringBuilder("resultCode = ")).append(resultCode).toString());
            if(resultCode.equals("1"))
            {
            	activity.rewardUrl = (String)map.get(Constants.KEY_REWARD_URL);
            	activity.productContent = (String)map.get(Constants.CATEGORY_ID);
            	activity.productName = (String)map.get(Constants.KEY_PRODUCT_NAME);
            	activity.yearRate = (String)map.get(Constants.KEY_YEAR_RATE);
            	activity.timeLimit = (String)map.get(Constants.KEY_TIME_LIMIT);
            	activity.termUnit = (String)map.get(Constants.TERM_UNIT);
            	activity.repayStyle = (String)map.get(Constants.KEY_REPAY_STYLE);
            	activity.lowestAmount = (String)map.get(Constants.KEY_LOWEST_AMOUNT);
            	activity.mostAmount = (String)map.get(Constants.KEY_MOST_AMOUNT);
            	// These numeric fields are parsed from strings, so each must be a valid number; a
            	// NumberFormatException stops the handler before the fields below are set.
            	activity.tenderCount = Integer.parseInt((String)map.get(Constants.KEY_TENDER_COUNT));
            	activity.progress = Integer.parseInt((String)map.get(Constants.KEY_PROGRESS));
            	activity.startTime = (String)map.get(Constants.KEY_START_TIME);
            	activity.endTime = (String)map.get(Constants.KEY_END_TIME);
            	activity.borrowType = (String)map.get(Constants.KEY_BORROW_TYPE);
            	activity.balance = Double.parseDouble((String)map.get(Constants.KEY_BALANCE));
            	activity.maxAmount = Double.parseDouble((String)map.get(Constants.KEY_MAX_AMOUNT));
            	// interestRate is balance minus maxAmount; for example a balance of 10000 and a
            	// maxAmount of 2500 give 7500.
            	activity.interestRate = activity.balance - activity.maxAmount;
            	activity.awardRate = (String)map.get(Constants.KEY_AWARD_RATE);
            	activity.status = (String)map.get(Constants.KEY_STATUS);
            	// Status "2" and "0" disable the button with the same label, "4" and "3" disable
            	// it with their own labels, "1" enables it with the activity as listener, and any
            	// other status leaves the button as it was.
            	if(TextUtils.equals(activity.status, "2"))
            	{
            		activity.tenderButton.setOnClickListener(null);
            		activity.tenderButton.setText("已抢光");
            		activity.tenderButton.setBackgroundResource(R.drawable.circle_cornera_down);
            	} else
            	if(TextUtils.equals(activity.status, "1"))
            	{
            		// The listener is attached before the label checks, so the button stays
            		// clickable under the login and verification labels too.
            		activity.tenderButton.setOnClickListener(activity);
            		// Labels are tried in order: missing or empty token, then a user status that
            		// is null or "0", then a new-customer-only product, else the normal buy label.
            		if(activity.token == null || activity.token.equals(""))
            		{
            			activity.tenderButton.setText("请先登录");
            		} else
            		if(activity.userStatus == null || activity.userStatus.equals("0"))
            		{
            			activity.tenderButton.setText("请先实名认证");
            		} else
            		if(((String)map.get(Constants.KEY_NEW_CUSTOMER_ONLY)).equals("1"))
            		{
            			activity.tenderButton.setText("仅限新客投资");
            			// isNewCustomer is only ever set to true here, never cleared by this
            			// handler.
            			activity.isNewCustomer = true;
            		} else
            		{
            			activity.tenderButton.setText("立即申购");
            		}
            	} else
            	if(TextUtils.equals(activity.status, "4"))
            	{
            		activity.tenderButton.setOnClickListener(null);
            		activity.tenderButton.setBackgroundResource(R.drawable.circle_cornera_down);
            		activity.tenderButton.setText("已完结");
            	} else
            	if(TextUtils.equals(activity.status, "0"))
            	{
            		activity.tenderButton.setOnClickListener(null);
            		activity.tenderButton.setText("已抢光");
            		activity.tenderButton.setBackgroundResource(R.drawable.circle_cornera_down);
            	} else
            	if(TextUtils.equals(activity.status, "3"))
            	{
            		activity.tenderButton.setOnClickListener(null);
            		activity.tenderButton.setText("还款中");
            		activity.tenderButton.setBackgroundResource(R.drawable.circle_cornera_down);
            	}
            }
        }
        super.handleMessage(message);
    }
}
