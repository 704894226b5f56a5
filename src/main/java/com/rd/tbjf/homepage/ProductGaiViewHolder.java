/*
 * Holds the subviews of one ProductGaiListAdapter row, found by id once in the constructor so
 * getView can fill them directly. The adapter passes rows of both its layouts here, so an id
 * absent from a layout leaves that field null.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.R;

class ProductGaiViewHolder {
    final ProductGaiListAdapter adapter;
    /**
     * Its background shows the progress or preview state; getView hides it for statuses "3" and
     * "4" and shows statusImage instead.
     */
    RelativeLayout progressLayout;
    TextView progressText;
    ImageView statusImage;
    TextView titleText;
    ImageView badgeImage;
    TextView rateText;
    TextView lowestAmountText;
    TextView limitTimeText;
    TextView buyCountText;
    TextView percentSignText;
    /**
     * repayMark is only shown or hidden, so it is kept as a plain View.
     */
    View repayMark;
    TextView percentSignCopy;

    /**
     * convertView must be an inflated row; each lookup is cast to the field's type, so a view with
     * one of these ids but another type throws ClassCastException.
     */
    public ProductGaiViewHolder(ProductGaiListAdapter adapter, View convertView) {
        this.adapter = adapter;
        this.progressLayout = (RelativeLayout)convertView.findViewById(R.id.product_rl_pic);
        this.progressText = (TextView)convertView.findViewById(R.id.product_rl_pic_count);
        this.statusImage = (ImageView)convertView.findViewById(R.id.product_img_pic);
        this.titleText = (TextView)convertView.findViewById(R.id.product_title);
        this.badgeImage = (ImageView)convertView.findViewById(R.id.product_img);
        this.rateText = (TextView)convertView.findViewById(R.id.product_list_rate);
        this.lowestAmountText = (TextView)convertView.findViewById(R.id.product_list_loast_money);
        this.limitTimeText = (TextView)convertView.findViewById(R.id.product_list_limit_time);
        this.buyCountText = (TextView)convertView.findViewById(R.id.product_list_already_pay_count);
        // percentSignText and percentSignCopy both look up product_baifenhao, so they refer to the same view.
        this.percentSignText = (TextView)convertView.findViewById(R.id.product_baifenhao);
        this.repayMark = convertView.findViewById(R.id.product_list_repay);
        this.percentSignCopy = (TextView)convertView.findViewById(R.id.product_baifenhao);
    }
}
