/*
 * Starts ProductContentBankAct when a product row's franchisee text is clicked, passing the
 * franchisee id captured for that row under Constants.FRANCHISEE_ID and launching from the
 * adapter's context.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class ProductFranchiseeClickListener implements View.OnClickListener {
    final ProductListAdapter adapter;
    private final String extraValue;

    ProductFranchiseeClickListener(ProductListAdapter adapter, String extraValue) {
        this.adapter = adapter;
        this.extraValue = extraValue;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductContentBankAct.class);
        intent.putExtra(Constants.FRANCHISEE_ID, extraValue);
        adapter.context.startActivity(intent);
    }
}
