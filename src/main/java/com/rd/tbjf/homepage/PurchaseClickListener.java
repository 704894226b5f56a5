/*
 * Routes a purchase tap using state that ProductDataHandler stored on the activity, reached as
 * owner.owner. No token opens login, and a null or "0" real-name state opens NewRealAct.
 * Otherwise, while maxMoney differs from soldMoney, ProductContentPurchaseGaiAct starts with the
 * product fields as extras. A sold-out product makes the tap do nothing.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.my.NewRealAct;
import com.app.tools.Constants;

class PurchaseClickListener implements View.OnClickListener {
	final ProductDataHandler owner;
	PurchaseClickListener(ProductDataHandler productDataHandler) {
		this.owner = productDataHandler;
	}
	@Override
	public void onClick(View v) {
		if(owner.owner.userToken==null||owner.owner.userToken.equals("")) {
			Intent intent = new Intent(
					owner.owner,
					LoginGaiAct.class);
			owner.owner.startActivity(intent);
		}else{
			if(owner.owner.realNameState==null||owner.owner.realNameState.equals("0")) {
				Intent intent = new Intent(
						owner.owner,
						NewRealAct.class);
				owner.owner.startActivity(intent);
			}else{
				if(owner.owner.maxMoney!=owner.owner.soldMoney){
					Intent activity = new Intent(
							owner.owner,
							ProductContentPurchaseGaiAct.class);
					activity.putExtra(Constants.PRODUCT_ID, owner.owner.productId);// 产品Id
					activity.putExtra(Constants.SALE_STATUS, owner.owner.saleStatus); // 申购状态
					activity.putExtra(Constants.PRODUCT_NAME, owner.owner.productName);
					activity.putExtra(Constants.TENDER_TYPE,
							owner.owner.tenderType);
					activity.putExtra(Constants.BANK_CODE, owner.owner.bankCode);
					activity.putExtra(Constants.BANK_NAME, owner.owner.bankName);
					activity.putExtra(Constants.START_DATE, owner.owner.startDate);
					activity.putExtra(Constants.RATE_MODE, owner.owner.rateMode);
					activity.putExtra(Constants.INTRO, owner.owner.introText);
					// "balance" carries remainMoney formatted by the activity's moneyFormat; term
					// days and months are sent as strings, not ints.
					activity.putExtra("balance",
							owner.owner.moneyFormat.format(owner.owner.remainMoney));
					activity.putExtra(Constants.TERM_UNIT, owner.owner.termUnit);
					activity.putExtra(Constants.TERM_DAYS, owner.owner.termDays+"");
					activity.putExtra(Constants.TERM_MONTHS, owner.owner.termMonths+"");
					activity.putExtra(Constants.RATE, owner.owner.rateText);
					owner.owner.startActivity(activity);
				}
			}
		}
	}

}
