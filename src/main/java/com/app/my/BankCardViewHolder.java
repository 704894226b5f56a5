package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder
{
    ImageView iconView;
    TextView nameView;
    TextView statusView;
    final BankCardAdapter2 adapter;

    BankCardViewHolder(BankCardAdapter2 adapter)
    {
        super();
        this.adapter = adapter;
    }
}
