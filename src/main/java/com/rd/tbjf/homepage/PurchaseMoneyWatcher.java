/*
 * Recomputes expected earnings whenever the amount field changes, using the typed amount itself as
 * principal. It updates periodText, chooses a calculateInterest overload by borrowType and then
 * repayStyle, and writes the result to rateMoney and moneyEarningsText. An empty field shows 0.00
 * and leaves rateMoney as it was.
 */
package com.rd.tbjf.homepage;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.tools.AppStateUtil;

class PurchaseMoneyWatcher implements TextWatcher {
    PurchaseMoneyWatcher(ProductContentPurchaseAct act) {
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

        String count = activity.moneyInput.getText().toString().trim();

        // Non-empty text is parsed as a double and truncated to int, so "1999.99" yields a
        // principal of 1999; non-numeric text throws.
        if (count == null || count.equals("")) {// 赋值的时候判断
            activity.moneyEarningsText.setText("0.00");
        } else {
            // 记录投资金额
            int t_money = (int) Double.parseDouble(count);
            int l_d = Integer.parseInt(activity.timeLimitDay);
            int l_m = Integer.parseInt(activity.timeLimitMonth);

            if (activity.timeType.equals("1")) {
                activity.periodText = l_d + "天";
            } else {
                activity.periodText = l_m + "个月";
            }

            String rate_money;
            // borrowType "112" takes priority and counts days from limitDate against today;
            // otherwise repayStyle "1" passes only the months, and every other case passes
            // timeType with both day and month limits.
            if (activity.borrowType.equals("112")) {
                int time_limit_day = (int) AppStateUtil.daysBetween(
                        AppStateUtil.parseDate(activity.limitDate), AppStateUtil.currentDate());
                rate_money = AppStateUtil.calculateInterest(t_money, activity.rate, "1",
                        time_limit_day, 0);
            } else if (activity.repayStyle.equals("1")) {
                rate_money = AppStateUtil.calculateInterest(t_money, activity.rate, l_m);
            } else {
                rate_money = AppStateUtil.calculateInterest(t_money, activity.rate, activity.timeType,
                        l_d, l_m);
            }
            activity.rateMoney = rate_money;
            activity.moneyEarningsText.setText(rate_money);
        }
    }
}
