package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.R;

class ProductGaiViewHolder {
    final ProductGaiListAdapter adapter;
    RelativeLayout a;
    TextView b;
    ImageView c;
    TextView d;
    ImageView e;
    TextView f;
    TextView g;
    TextView h;
    TextView j;
    TextView i;
    /**
     * k is only shown or hidden, so it is kept as a plain View.
     */
    View k;
    TextView l;

    public ProductGaiViewHolder(ProductGaiListAdapter adapter, View convertView) {
        this.adapter = adapter;
        // Each lookup runs against whichever of the two row layouts was inflated. An id missing
        // from that layout leaves its field null.
        this.a = (RelativeLayout)convertView.findViewById(R.id.product_rl_pic);
        this.b = (TextView)convertView.findViewById(R.id.product_rl_pic_count);
        this.c = (ImageView)convertView.findViewById(R.id.product_img_pic);
        this.d = (TextView)convertView.findViewById(R.id.product_title);
        this.e = (ImageView)convertView.findViewById(R.id.product_img);
        this.f = (TextView)convertView.findViewById(R.id.product_list_rate);
        this.g = (TextView)convertView.findViewById(R.id.product_list_loast_money);
        this.h = (TextView)convertView.findViewById(R.id.product_list_limit_time);
        this.j = (TextView)convertView.findViewById(R.id.product_list_already_pay_count);
        // i and l look up the same id, product_baifenhao, so both fields refer to the same view.
        this.i = (TextView)convertView.findViewById(R.id.product_baifenhao);
        this.k = convertView.findViewById(R.id.product_list_repay);
        this.l = (TextView)convertView.findViewById(R.id.product_baifenhao);
    }
}
