/*
 * Validates the purchase entry and, if it passes, opens ProductContentPurchaseZfAct with the
 * product and order details as extras. For borrowType "110" the entry is a share count, checked
 * against balance and usable money each divided by flowMoney. Otherwise it is an amount checked
 * against minMoney, balance and usable money, and a recharge dialog is offered when only usable
 * money is short. A failed check sets an error on the input field and stops.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PurchaseSubmitListener implements OnClickListener {
    PurchaseSubmitListener(ProductContentPurchaseAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseAct activity;

    @Override
    public void onClick(View v) {
        // 1、先做基本判断和值传递 PurchaseZfAct
        activity.payMoney = (activity.borrowType.equals("110") ? activity.flowCountInput : activity.moneyInput)
                .getText().toString().trim();
        if (activity.payMoney.equals(""))
            return;
        if (activity.payMoney == null)
            return;

        if (activity.borrowType.equals("110")) {
            activity.payMoney = activity.flowCountInput.getText().toString().trim();
            // Both limits are whole shares by integer division, e.g. balance 1050 and flowMoney
            // 100 allow 10 shares, and usableMoney "350.5" allows 3.
            int a = activity.balance / activity.flowMoney;
            int b = (int) (Float
                    .parseFloat(activity.usableMoney) / activity.flowMoney);
            if (Integer.parseInt(activity.payMoney) > a) {

                activity.flowCountInput.setError("购买的产品份数已超过");
                return;
            }
            if (Integer.parseInt(activity.payMoney) > b) {
                activity.flowCountInput.setError("购买的产品份数已超过");
                return;
            }
        } else {
            activity.payMoney = activity.moneyInput.getText().toString().trim();
            float a = activity.balance;
            float b = Float.parseFloat(activity.usableMoney);
            System.out
                    .println("Double.parseDouble(zf_money) = "
                            + Double.parseDouble(activity.payMoney)
                            + "  ;a = " + a + " ; b = "
                            + b);
            // The minimum applies only when balance exceeds minMoney, so with balance 80 and
            // minMoney 100 any amount up to 80 passes the first two checks.
            if (activity.balance > activity.minMoney
                    && Double
                    .parseDouble(activity.payMoney) < activity.minMoney) {// 判断起投点
                activity.moneyInput.setError("申购金额不能低于最低申购金额");
                return;
            } else if (Double.parseDouble(activity.payMoney) > a) {// 判断最大可申购点
                activity.moneyInput.setError("申购金额不可以超过最大可申购金额");
                return;
            } else if (Double.parseDouble(activity.payMoney) > b) {
                activity.showRechargeDialog();
                return;
            }
        }
        Intent intent = new Intent(activity,
                ProductContentPurchaseZfAct.class);
        intent.putExtra("title", activity.title);
        // balance is sent as an int while flowMoney is sent as a String, so the receiving screen
        // must read each with the matching type.
        intent.putExtra("balance", activity.balance);
        intent.putExtra("zf_money", activity.payMoney);
        System.out.println("zf_money = " + activity.payMoney);
        intent.putExtra("borrowId", activity.borrowId);
        intent.putExtra("type", activity.borrowType);
        intent.putExtra("flowCount", activity.flowCount);
        intent.putExtra("data", activity.periodText);
        intent.putExtra("rate_money", activity.rateMoney);
        intent.putExtra("flowMoney", activity.flowMoney + "");
        activity.startActivity(intent);
    }
}
