/*
 * Builds a new rate dialog on every click, replacing the previous one on the activity. It stores
 * the dialog, its rate text views and the amount field on the activity for other code to read. It
 * then wires the close icon and an AmountTextWatcher and shows the dialog.
 */
package com.rd.tbjf.homepage;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.app.R;

class RateDialogOpenListener implements View.OnClickListener{

	final ProductContentAct activity;

	RateDialogOpenListener(ProductContentAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		activity.rateDialog = new Dialog(activity, R.style.dialog_kuang);
		// The no-title feature must be requested before setContentView. Android throws if a window
		// feature is requested after content has been added.
		activity.rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.rateDialog.setContentView(R.layout.compute_dialog_gai);		
		ImageView colseStyle = (ImageView)activity.rateDialog.findViewById(R.id.close);
		activity.bankRateText = (TextView)activity.rateDialog.findViewById(R.id.bank_rate);
		activity.qianRateText = (TextView)activity.rateDialog.findViewById(R.id.qian_rate);
	    activity.qianEdit = (EditText)activity.rateDialog.findViewById(R.id.qian_edit);
		colseStyle.setOnClickListener(new RateDialogCloseListener(this));

		activity.qianEdit.addTextChangedListener(new AmountTextWatcher(this)); 

		activity.rateDialog.show();
	}
	
}
