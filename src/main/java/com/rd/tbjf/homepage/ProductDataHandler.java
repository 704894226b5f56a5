/*
 * Runs on the main thread for ProductContentAct and does two jobs. Messages with what 1 repaint
 * progressView with the drawable for owner.progressIndex. Every message then dismisses the loading
 * dialog and looks for DATA_LIST in its bundle. On resultCode "1" the first map's fields are
 * copied into the activity, views are filled and the layout is chosen by saleStatus. Other results
 * open login for token errors or show a toast.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rd.app.R;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

class ProductDataHandler extends Handler{
	final ProductContentAct owner;
	
	ProductDataHandler(ProductContentAct productContentAct){
		this.owner = productContentAct;
	}
	
	@Override
	@SuppressLint("NewApi")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.progressView.setBackgroundDrawable(owner.getResources().getDrawable(AppStateUtil.getProgressDrawableId(owner.progressIndex)));
			break;
		default:
			break;
		}
		Bundle bundle = msg.getData();
		// Message.getData() returns an empty bundle when none was set, so a message without data
		// gets null here and skips the block below.
		ArrayList objlist = bundle.getParcelableArrayList(Constants.DATA_LIST);
		if(owner.loadingDialog != null&& owner.loadingDialog.isShowing()){
        	owner.loadingDialog.dismiss();
        }
		if(objlist != null){
			// Only the first element is read; it is used as a map of string values.
			Map<String,Object> maps=(Map<String,Object>) objlist.get(0);
			String resultCode = (String) maps.get("resultCode");
			System.out.println("resultCode = "+resultCode);
			if(resultCode.equals("1")){
				owner.vouchList = (String)maps.get("vouchList");
				try {
					// An empty vouchList array hides vouchView; text that fails to parse only
					// prints the stack trace and leaves the view as it was.
					JSONArray array = new JSONArray(owner.vouchList);
					if(array.length() == 0){
						owner.vouchView.setVisibility(View.GONE);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				owner.nearlyTender = (String) maps.get(Constants.NEARLY_TENDER);
				owner.rewardUrl = (String) maps.get(Constants.REWARD_URL);
				owner.categoryId = (String)maps.get(Constants.CATEGORY_ID);
				owner.productName = (String) maps.get(Constants.PRODUCT_NAME);
				owner.bankName = (String) maps.get(Constants.BANK_NAME);
				owner.bankCode = (String) maps.get(Constants.BANK_CODE);
				owner.nameView.setText(owner.productName);
				owner.tenderType = (String)maps.get(Constants.TENDER_TYPE);
				owner.termUnit = (String)maps.get(Constants.TERM_UNIT);
				// Term, limit and sold values arrive as strings; a non-numeric one throws
				// NumberFormatException here and stops the rest of the update.
				owner.termDays = Integer.parseInt((String) maps.get(Constants.TERM_DAYS));
				owner.termMonths = Integer.parseInt((String) maps.get(Constants.TERM_MONTHS));
				owner.rateText = (String) maps.get(Constants.RATE);
				owner.maxMoney= Integer.parseInt((String) maps.get(Constants.MAX_MONEY));
				// Example: maxMoney 50000 and sold "12345.6" give soldMoney 12345, soldUnits 123,
				// percentSold 24 (from 24.69) and remainMoney 37654.4; the int casts drop the
				// fraction.
				double amount = Double.parseDouble((String) maps.get(Constants.SOLD_MONEY));
				owner.soldMoney= (int)amount;
				owner.soldUnits=owner.soldMoney/100;
				owner.percentSold=(int) (amount*100/owner.maxMoney);
				owner.startDate = (String) maps.get(Constants.START_DATE);
				owner.remainMoney = owner.maxMoney-amount;
				owner.maxMoneyView.setText((String) maps.get(Constants.MAX_MONEY));
				owner.totalMoneyView.setText((String) maps.get(Constants.RATE));
				owner.introText = (String) maps.get(Constants.INTRO);
				if(owner.termUnit.equals("1")){
					owner.periodView.setText(owner.termDays+"");
					owner.periodUnitView.setText("(天)");
				}else{
					owner.periodView.setText(owner.termMonths+"");
					owner.periodUnitView.setText("(月)");
				}
				owner.rateView.setText((String) maps.get(Constants.RATE_DESC));
				owner.statusFlag=(String) maps.get(Constants.STATUS_FLAG);
				owner.rateMode=(String) maps.get(Constants.RATE_MODE);
				owner.saleStatus=(String) maps.get(Constants.SALE_STATUS);
				if(((String) maps.get(Constants.STATUS_FLAG)).equals("1")){
					owner.statusIcon.setTypeface(owner.iconFont);
					owner.statusIcon.setText(R.string.iconfont_zai);
					owner.statusIcon.setTextSize(20);
				}else{
					owner.statusIcon.setTypeface(owner.iconFont);
					owner.statusIcon.setText(R.string.iconfont_jie);
					owner.statusIcon.setTextSize(20);
				}
				// buyButton ends hidden in both branches; only the buyText label and newbieView
				// differ.
				if(((String) maps.get(Constants.NEWBIE_ONLY)).equals("1")){
					owner.buyButton.setVisibility(View.GONE);
					owner.buyText.setText("仅限新手申购");
					owner.newbieView.setVisibility(View.VISIBLE);
				}else{
					owner.buyText.setText("立即申购");
					owner.newbieView.setVisibility(View.GONE);
					owner.buyButton.setVisibility(View.GONE);
				}
				owner.nearlyTenderView.setText(owner.nearlyTender);
				owner.valueDayView.setText(""+(String) maps.get("valueDay"));
				owner.repaymentView.setText(""+(String) maps.get("repayment"));
				owner.productDesView.setText( (String) maps.get("productDes"));
				// A count of "0" blanks the line instead of showing zero investors.
				if("0".equals((String) maps.get("tenderCount"))){
					owner.tenderCountView.setText("");
				} else {
					owner.tenderCountView.setText("已有"+(String) maps.get("tenderCount")+"人投资");
				}
				
				// Each saleStatus from "0" to "4" picks a layout; any other value leaves the views
				// as they were.
				if((owner.saleStatus.equals("1"))){
					// Compares the truncated int soldMoney, so the product counts as sold out only
					// when its whole-number part equals maxMoney.
					if(owner.maxMoney!=owner.soldMoney){
						owner.progressView.setVisibility(View.VISIBLE);
						owner.stateImage.setVisibility(View.GONE);
						owner.infoLayout.setVisibility(View.GONE);
						owner.progressLayout.setVisibility(View.VISIBLE);
						owner.remainMoneyView.setText((int) owner.remainMoney+"");
						owner.progressView.setText(owner.percentSold+"%");
						
						// Animates the bar from 0 up to percentSold; its what-1 messages go
						// through owner.progressHandler.
						ProgressThread progressTh = new ProgressThread(owner);
						progressTh.start();
						// Token and real-name state are kept on the activity because
						// PurchaseClickListener checks them again at click time.
						SharedPreferences preferences = owner.getSharedPreferences(
								Constants.PREFS_NAME, Context.MODE_PRIVATE);
						owner.userToken = preferences.getString(
        						Constants.USER_TOKEN, "");
						owner.realNameState = preferences.getString(Constants.REAL_NAME_STATE,
								"");
						// No token asks for login; a token with real-name state null or "0" asks
						// for verification; otherwise the earlier label stays.
						if (owner.userToken == null || owner.userToken.equals("")) {
							owner.buyText.setText("请先登录");
						}else{
							if (owner.realNameState==null || owner.realNameState.equals("0")) {
								owner.buyText.setText("请先实名认证");
							}
						}
						// The purchase listener is attached only in this on-sale branch.
						owner.buyText.setOnClickListener(new PurchaseClickListener(this));
					}else{
						owner.progressView.setVisibility(View.GONE);
						owner.stateImage.setVisibility(View.VISIBLE);
						owner.infoLayout.setVisibility(View.GONE);
						owner.progressLayout.setVisibility(View.VISIBLE);
						owner.remainMoneyView.setText("0");
						owner.amountView.setVisibility(View.VISIBLE);
						owner.stateImage.setBackgroundResource(R.drawable.details_man_img);
						owner.buyText.setText("已售完");
						owner.buyText.setBackgroundResource(R.drawable.circle_cornera_down);
					}
				}else if((owner.saleStatus.equals("2"))){
					owner.progressView.setVisibility(View.VISIBLE);
					owner.stateImage.setVisibility(View.GONE);
					owner.infoLayout.setVisibility(View.GONE);
					owner.progressLayout.setVisibility(View.VISIBLE);
					owner.remainMoneyView.setText("0.00");
					owner.amountView.setVisibility(View.VISIBLE);
					// Status "2" draws a full bar directly from progress 100 instead of starting
					// ProgressThread.
					owner.progressView.setBackgroundDrawable(owner.getResources().getDrawable(AppStateUtil.getProgressDrawableId(100)));
					owner.progressView.setText("100%");
					owner.buyText.setText("已售完");
					owner.buyText.setBackgroundResource(R.drawable.circle_cornera_down);
				}else if((owner.saleStatus.equals("3"))){
					owner.progressView.setVisibility(View.GONE);
					owner.stateImage.setVisibility(View.VISIBLE);
					owner.infoLayout.setVisibility(View.VISIBLE);
					owner.progressLayout.setVisibility(View.GONE);
					
					// Statuses "3" and "4" show the figure for the full maxMoney: rateMode "1"
					// uses the installment calculation over termMonths, others pass unit, days and
					// months to calcInterest.
					String amount_total="0.00";
					if(owner.rateMode.equals("1")){
						amount_total = AppStateUtil.calcInstallmentInterest(owner.maxMoney,Double.parseDouble(owner.rateText),owner.termMonths);
					}else{
						amount_total = AppStateUtil.calcInterest(owner.maxMoney,Float.parseFloat(owner.rateText),owner.termUnit,owner.termDays,owner.termMonths);
					}
					owner.amountView.setText(amount_total);
					owner.stateImage.setBackgroundResource(R.drawable.details_huan_img);
					owner.buyText.setText("还款中");
					owner.buyText.setBackgroundResource(R.drawable.circle_cornera_down);
				}else if((owner.saleStatus.equals("4"))){
					owner.progressView.setVisibility(View.GONE);
					owner.stateImage.setVisibility(View.VISIBLE);
					owner.infoLayout.setVisibility(View.VISIBLE);
					owner.progressLayout.setVisibility(View.GONE);
					owner.stateImage.setBackgroundResource(R.drawable.details_jie_img);
					owner.buyText.setText("已完结");
					String amount_total = "0.00";
					if(owner.rateMode.equals("1")){
						amount_total = AppStateUtil.calcInstallmentInterest(owner.maxMoney,Double.parseDouble(owner.rateText),owner.termMonths);
					}else{
						amount_total = AppStateUtil.calcInterest(owner.maxMoney,Float.parseFloat(owner.rateText),owner.termUnit,owner.termDays,owner.termMonths);
					}
					owner.amountView.setText(amount_total);
					owner.buyText.setBackgroundResource(R.drawable.circle_cornera_down);
				}else if((owner.saleStatus.equals("0"))){
					owner.progressView.setVisibility(View.VISIBLE);
					owner.stateImage.setVisibility(View.GONE);
					owner.progressView.setText(owner.percentSold+"%");
					owner.infoLayout.setVisibility(View.GONE);
					owner.progressLayout.setVisibility(View.VISIBLE);
					owner.remainMoneyView.setText((int) owner.remainMoney+"");
					owner.amountView.setVisibility(View.VISIBLE);
					owner.stateImage.setBackgroundResource(R.drawable.details_yu_img);
					// Status "0" shows the formatted START_TIME on buyText; the percent text is
					// set but no ProgressThread runs.
					owner.buyText.setText(AppStateUtil.formatStartTime((String) maps.get(Constants.START_TIME)));
					owner.buyText.setBackgroundResource(R.drawable.circle_cornera_down);
				}
			}else{
				// TOKEN_NOT_EXIST and TOKEN_EXPIRED both open the login screen; any other
				// errorCode goes through ErrorMessages to a toast.
				if(((String) maps.get("errorCode")).equals("TOKEN_NOT_EXIST")){
					Intent intent = new Intent(owner,
							LoginGaiAct.class);
					owner.startActivity(intent);
				}else if(((String) maps.get("errorCode")).equals("TOKEN_EXPIRED")){
					Intent intent = new Intent(owner,
							LoginGaiAct.class);
					owner.startActivity(intent);
				}else{
					owner.showToast(ErrorMessages.getMessage((String) maps
							.get("errorCode")));
				}
			}
		}
		super.handleMessage(msg);
	}
}
