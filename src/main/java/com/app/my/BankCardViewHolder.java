/*
 * Caches the icon, name and status views of one RechargeBankCardAdapter row so recycled rows skip
 * view lookups.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder
{
    ImageView iconView;
    TextView nameView;
    TextView statusView;
    final RechargeBankCardAdapter adapter;

    BankCardViewHolder(RechargeBankCardAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
