package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens MyAddBankSeccessAct when a bank row is tapped, passing the bankId and bankName of the
 * entry at the tapped position in the activity's bankList. Because the position indexes bankList
 * directly, bankList must stay in the same order as the adapter's rows.
 */
class BankItemClick implements AdapterView.OnItemClickListener {
    final MyAddBankAct activity;

    BankItemClick(MyAddBankAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> listview, View view, int pos, long id) {
        Intent intent = new Intent(this.activity, MyAddBankSeccessAct.class);
        intent.putExtra("bankId", (String) ((Map) activity.bankList.get(pos)).get("bankId"));
        intent.putExtra("bankName", (String) ((Map) activity.bankList.get(pos)).get("bankName"));
        activity.startActivity(intent);
    }
}
