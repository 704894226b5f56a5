package com.rd.tbjf.homepage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tools.JZADScoreTextView;

/**
 * Holds one row's child views. It is filled when the row is inflated and stored as the row's tag,
 * so rebinding skips findViewById.
 */
class ProductListViewHolder {
    final ProductListAdapter adapter;
    TextView a;
    ImageView b;
    TextView c;
    TextView d;
    TextView e;
    TextView f;
    TextView g;
    TextView h;
    TextView i;
    ImageView j;
    TextView k;
    TextView l;
    RelativeLayout m;
    LinearLayout n;

    TextView o;
    JZADScoreTextView p;
    ImageView q;

    TextView r;
    TextView s;
    TextView t;

    ProductListViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }


}
