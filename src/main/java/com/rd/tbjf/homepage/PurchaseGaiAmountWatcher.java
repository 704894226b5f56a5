/*
 * onTextChanged reshapes the typed text and finds, in maxInput, the smallest unselected packet
 * amount. afterTextChanged then rebuilds the packet choice, splits buyMoney between balance and
 * bank card, and sets the bank row and purchase button. Both methods read and write the activity's
 * fields and application.productList, which PurchaseGaiResultHandler fills and sorts. Every
 * setText here runs both callbacks again, so a correction returns early and leaves the rest of the
 * work to the nested run.
 */
package com.rd.tbjf.homepage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.rd.app.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * Watches the purchase amount field. It keeps the input well formed, picks a red packet, and
 * splits the amount between balance and bank card.
 */
class PurchaseGaiAmountWatcher implements TextWatcher {
    final ProductContentPurchaseGaiAct activity;

    PurchaseGaiAmountWatcher(ProductContentPurchaseGaiAct act) {
        this.activity = act;
    }

    /**
     * 通过TextWatcher监听购买金额输入框中的内容输入
     **/

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String contents = s.toString();
        // decimalIndex is -1 when there is no point, but it is only used inside the contains
        // branch.
        int decimalIndex = contents.indexOf(".");
        if (s.toString().contains(".")) {

            // Cuts the input to two digits after the point, e.g. "12.345" becomes "12.34". setText
            // runs this watcher again, and the shortened text then passes this check.
            if (s.length() - 1 - decimalIndex > 2) {
                s = s.toString().subSequence(0,
                        decimalIndex + 3);
                activity.buyMoneyInput.setText(s);
                activity.buyMoneyInput.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.buyMoneyInput.setText(s);
            activity.buyMoneyInput.setSelection(2);
        }

        // A leading zero may only be followed by a point. "05" is cut back to "0", and the early
        // return skips the red packet update below.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.buyMoneyInput.setText(s.subSequence(0, 1));
                activity.buyMoneyInput.setSelection(1);
                return;
            }
        }
        // This reads the field's current text rather than s, so it sees any correction made above.
        if (!activity.buyMoneyInput.getText().toString().equals("")) {
            List<Map<String, String>> sortedList = activity.application.productList;
            if (sortedList.size() == 0) {
                // An empty list sets maxInput to 0. That passes the 5% check in afterTextChanged
                // for any amount, but no id is added there and redPacketSum stays 0, so the view
                // falls back to 未使用.
                activity.maxInput = 0;
            } else {
                // In this loop maxInput can only go down. It ends as the smallest redPacketAmount
                // among entries with status "0". The amounts must be whole numbers for parseInt.
                for (int i = 0; i < sortedList.size(); i++) {
                    // Because the loop never raises maxInput, its value on entry acts as an upper
                    // bound. With packets of 5 and 10, a starting maxInput of 8 ends as 5, while a
                    // starting value of 3 stays 3.
                    if (sortedList.get(i).get("status").equals("0")) {
                        if (Integer.parseInt(sortedList.get(i).get("redPacketAmount")) < activity.maxInput) {
                            activity.maxInput = Integer.parseInt(sortedList.get(i).get("redPacketAmount"));
                        } else {
                            activity.maxInput = activity.maxInput;
                        }
                    }
                }
                String amount = activity.buyMoneyInput.getText().toString();
                if (!amount.equals("")) {
                    // A packet is usable when it is at most 5% of the whole-yuan amount, e.g. 200
                    // allows up to 10. Index 0 is marked because PurchaseGaiResultHandler sorts the
                    // list by ascending amount.
                    if (activity.maxInput <= Double.valueOf(amount).intValue() * 0.05) {
                        sortedList.get(0).put("status", "1");
                    }
                }
                Log.d("pepe", sortedList.toString());
                activity.application.productList = sortedList;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The selection is rebuilt from scratch on every change. Packets chosen earlier are
        // released, and the sum and ids are cleared before reselecting.
        String moneyTextString = activity.buyMoneyInput.getText().toString().trim();
        if (!activity.redPacketIds.equals("")) {
            activity.markRedPacketsUnused();
        }
        activity.redPacketSum = 0;
        activity.redPacketIds = "";
        if (TextUtils.isEmpty(moneyTextString)) {
            // An empty field counts as a purchase of 0.
            activity.buyMoney = 0;
        } else {
            // The fraction is dropped: "99.99" gives buyMoney 99.
            activity.buyMoney = (int) Double.parseDouble(moneyTextString);
        }

        // The cap below uses the int field balance, while the split further down parses
        // balanceText.
        int userMoneyInt = activity.balance;
        // Except for source "3", the amount is capped at the balance. setText runs this watcher
        // again with the capped value, and that run does the rest.
        if (!TextUtils.equals(activity.source, "3")) {
            if (activity.buyMoney > userMoneyInt) {
                // 购买金额大于余额
                activity.buyMoneyInput.setText(userMoneyInt + "");
                activity.buyMoneyInput.setSelection((userMoneyInt + "")
                        .length());
                return;
            }
        }
        // Every packet is reset to "0" so that the 5% rule below marks at most the first one.
        if (activity.application.productList != null
                && activity.application.productList.size() != 0) {
            for (int i = 0; i < activity.application.productList.size(); i++) {
                if (activity.application.productList.get(i).get("status")
                        .equals("1")) {
                    activity.application.productList.get(i).put("status", "0");
                }
            }
        }
        if (!TextUtils.equals(activity.source, "3")) {
            if (!moneyTextString.equals("")) {
                // When the packet applies, redPacketIds becomes its id followed by a comma.
                if (activity.maxInput <= Double.valueOf(moneyTextString).intValue() * 0.05) {
                    // With maxInput 5, an amount of 100 gives 5.0 and the packet applies, while 99
                    // gives 4.95 and it does not.
                    activity.redPacketMuchView.setText(activity.maxInput + "");
                    activity.redPacketSum = activity.maxInput;
                    if (activity.application.productList != null
                            && activity.application.productList.size() != 0) {
                        activity.application.productList.get(0).put("status", "1");
                        activity.redPacketIds += activity.application.productList
                                .get(0).get("redpacketId") + ",";
                    }
                }
            }
        } else {
            // Source "3" never uses a packet, whatever the amount.
            activity.redPacketSum = 0;
        }
        // redPacketTotal is the value the split below and PurchaseGaiResultHandler's balance
        // recheck both subtract.
        activity.redPacketTotal = activity.redPacketSum;

        Log.d("pepe", activity.redPacketTotal + "");
        // balanceText must be a plain number or parseDouble throws.
        Double userMoneyDouble = Double.parseDouble(activity.balanceText);
        // 如果投资金额减去购买红包>=0
        if (activity.buyMoney - activity.redPacketTotal >= 0) {
            // For example, buyMoney 1000 with packet 10 and balance 600 leaves 990. That exceeds
            // 600, so 600 comes from balance and 390 from the card. With balance 2000, all 990
            // comes from balance and bankAmount is 0.
            if (activity.buyMoney - activity.redPacketTotal > userMoneyDouble) {
                activity.useBalanceAmount = userMoneyDouble;
                activity.bankAmount = activity.buyMoney - activity.redPacketTotal
                        - activity.useBalanceAmount;
                activity.useBank = true;
            } else {
                activity.useBalanceAmount = activity.buyMoney - activity.redPacketTotal;
                activity.useBank = false;
                activity.bankAmount = 0.00;
            }
        }
        // No packet in use shows 未使用, overriding any number set above.
        if (activity.redPacketSum <= 0) {
            activity.redPacketMuchView.setText("未使用");
        }

        // With neither a bank card nor bank info, purchase is allowed only when the balance covers
        // everything (bankAmount 0).
        if (!activity.hasBankCard
                && !activity.hasBankInfo) {
            activity.bankArrowView.setVisibility(View.VISIBLE);
            activity.bankUsedMoneyView.setText("未选择");
            if (activity.bankAmount > 0) {
                activity.canPurchase = false;
            } else {
                activity.canPurchase = true;
            }

        } else {
            // With a bank card or bank info, purchase is allowed whatever bankAmount is.
            activity.bankArrowView.setVisibility(View.GONE);
            if (activity.useBank) {// 判断是否使用银行卡
                activity.bankUsedMoneyView.setText(new DecimalFormat("0.00").format(activity.bankAmount)
                        + "元");
            } else {
                activity.bankUsedMoneyView.setText("0.00");
            }
            activity.canPurchase = true;
        }
        // 如果有借记卡，不可选择
        if (activity.hasBankCard) {
            activity.bankUsedMoneyView
                    .setClickable(false);
        } else {
            activity.bankUsedMoneyView
                    .setClickable(true);
        }
        // This overrides the arrow visibility set in the branches above, so in the end it depends
        // only on hasBankCard.
        if (activity.hasBankCard) {
            activity.bankArrowView.setVisibility(View.GONE);
        } else {
            activity.bankArrowView.setVisibility(View.VISIBLE);
        }
        // For example, useBalanceAmount 600 is shown as "600.00元".
        activity.readyUseView.setText(new DecimalFormat("0.00")
                .format(activity.useBalanceAmount) + "元");

        Log.d("pepe", activity.readyUseView.getText().toString());
        Log.d("pepe", activity.bankUsedMoneyView.getText().toString());
        // The button is enabled only for a non-empty amount with canPurchase set.
        if (moneyTextString.equals("")) {
            activity.purchaseButton.setClickable(false);
            activity.purchaseButton
                    .setBackgroundDrawable(activity
                            .getResources().getDrawable(
                                    R.drawable.register_btn_default));

        } else if (moneyTextString == null) {
            activity.purchaseButton.setClickable(false);
            activity.purchaseButton
                    .setBackgroundDrawable(activity
                            .getResources().getDrawable(
                                    R.drawable.register_btn_default));
        } else {
            if (activity.canPurchase) {
                activity.purchaseButton.setClickable(true);
                activity.purchaseButton
                        .setBackgroundDrawable(activity
                                .getResources().getDrawable(
                                        R.drawable.register_btn_selected));
            } else {
                activity.purchaseButton.setClickable(false);
                activity.purchaseButton
                        .setBackgroundDrawable(activity
                                .getResources().getDrawable(
                                        R.drawable.register_btn_default));
            }
        }
    }
}
