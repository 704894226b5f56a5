/*
 * Caches the subviews of one ProductListAdapter row: getView assigns every field right after
 * inflating and stores the holder as the row's tag, so later binds skip findViewById.
 */
package com.rd.tbjf.homepage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tools.JZADScoreTextView;

class ProductListViewHolder {
    final ProductListAdapter adapter;
    TextView titleText;
    ImageView newBadgeImage;
    TextView rateText;
    TextView amountText;
    TextView termText;
    TextView progressText;
    TextView rateIcon;
    TextView amountIcon;
    TextView termIcon;
    ImageView statusImage;
    TextView stateIcon;
    TextView franchiseeText;
    /**
     * Alternative panels; after each bind exactly one of carLoanLayout and productLayout is
     * visible.
     */
    RelativeLayout carLoanLayout;
    LinearLayout productLayout;

    TextView carLoanTitleText;
    JZADScoreTextView carLoanCountdownText;
    ImageView carLoanDayImage;

    TextView carLoanRateText;
    TextView carLoanAmountText;
    TextView carLoanTermText;

    ProductListViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }


}
