/*
 * Recomputes expected earnings whenever the share-count field changes. After each edit it reads
 * and shows the count and sets periodText from timeType. It then picks one of three
 * calculateInterest overloads by borrowType and repayStyle, with flowMoney times the count as
 * principal. The result goes to rateMoney and flowEarningsText, while an empty field resets both
 * labels to zero.
 */
package com.rd.tbjf.homepage;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.tools.AppStateUtil;

class PurchaseCountWatcher implements TextWatcher {
    PurchaseCountWatcher(ProductContentPurchaseAct act) {
        this.activity = act;
    }

    final ProductContentPurchaseAct activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {// 内容改变前
    }

    @Override
    public void afterTextChanged(Editable editable) {// 文字改变后

        String count = activity.flowCountInput.getText().toString().trim();

        if (count == null || count.equals("")) {// 赋值的时候判断
            activity.flowCountText.setText("0.0");
            activity.flowEarningsText.setText("0.0 ");
        } else {
            // The count must be a whole number; "2.5" or other non-integer text throws
            // NumberFormatException, as do non-numeric timeLimitDay or timeLimitMonth values.
            int t_flowCount = Integer.parseInt(count);

            activity.flowCountText.setText(count);
            int l_d = Integer.parseInt(activity.timeLimitDay);
            int l_m = Integer.parseInt(activity.timeLimitMonth);

            if (activity.timeType.equals("1")) {
                activity.periodText = l_d + "天";
            } else {
                activity.periodText = l_m + "个月";
            }

            String rate_money;
            if (activity.borrowType.equals("112")) {
                int time_limit_day = (int) AppStateUtil.daysBetween(
                        AppStateUtil.parseDate(activity.limitDate), AppStateUtil.currentDate());
                System.out.println("timeLimitDay 1111= " + time_limit_day);
                // Principal is flowMoney times the count, e.g. 100 per share and 3 shares give
                // 300; the day count comes from daysBetween on limitDate and the current date,
                // passed with type "1" and zero months.
                rate_money = AppStateUtil.calculateInterest(activity.flowMoney * t_flowCount,
                        activity.rate, "1", time_limit_day, 0);
            } else if (activity.repayStyle.equals("1")) {
                rate_money = AppStateUtil.calculateInterest(activity.flowMoney * t_flowCount,
                        activity.rate, l_m);
            } else {
                rate_money = AppStateUtil.calculateInterest(activity.flowMoney * t_flowCount,
                        activity.rate, activity.timeType, l_d, l_m);
            }
            activity.rateMoney = rate_money;
            activity.flowEarningsText.setText(rate_money);

        }
    }
}
