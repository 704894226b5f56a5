/*
 * Orders red packet maps in ascending order of their redPacketAmount string, parsed as a double.
 */
package com.rd.tbjf.homepage;

import java.util.Comparator;
import java.util.Map;

class RedPacketAmountComparator implements Comparator {
    final ProductContentPurchaseGaiAct activity;

    RedPacketAmountComparator(ProductContentPurchaseGaiAct act) {
        this.activity = act;
    }

    @Override
    public int compare(Object a, Object b) {
        @SuppressWarnings("unchecked")
        Map<String, String> mapA = (Map<String, String>) a;
        @SuppressWarnings("unchecked")
        Map<String, String> mapB = (Map<String, String>) b;
        // A missing or non-numeric amount makes Double.valueOf throw. Example: amounts 5 and 10.5
        // give -1, so 5 sorts first, and equal amounts return 0.
        Double amountA = Double.valueOf(mapA.get("redPacketAmount"));
        Double amountB = Double.valueOf(mapB.get("redPacketAmount"));
        if (amountA.doubleValue() > amountB.doubleValue()) {
            return 1;
        } else if (amountA.doubleValue() < amountB.doubleValue()) {
            return -1;
        } else {
            return 0;
        }
    }
}
