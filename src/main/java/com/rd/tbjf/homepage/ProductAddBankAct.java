/*
 * Binds a new bank card for the bank chosen on the previous screen. onCreate shows the bank name
 * from the intent and wires the card-number field, clear button and next button to their
 * listeners. onNextStep sends the bank code from the intent and cardNumber to tenderAddCard on a
 * new thread, and BankAddResultHandler returns the bound card or shows the refusal.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.tools.task.MapQueryTaskB;

/**
 * 添加银行卡：选中的银行，输入卡号，绑定后把银行卡返回给选择支付方式页
 */
public class ProductAddBankAct extends Activity {

	String cardNumber;
	EditText cardNumberEdit;
	TextView cardNumberDisplay;
	View clearButton, nextButton;

	private Handler handler = new BankAddResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_add_bank);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new BankAddBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new BankAddCancelListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("添加银行卡");
		((TextView) findViewById(R.id.bank_name)).setText(getIntent().getStringExtra("bankName"));
		cardNumberEdit = (EditText) findViewById(R.id.card_number);
		cardNumberDisplay = (TextView) findViewById(R.id.card_number_show);
		clearButton = findViewById(R.id.card_clear);
		nextButton = findViewById(R.id.next_btn);
		cardNumberEdit.addTextChangedListener(new CardNumberWatcher(this));
		clearButton.setOnClickListener(new CardNumberClearListener(this));
		nextButton.setOnClickListener(new BankAddNextListener(this));
		// The next button starts out not clickable, so a tap does nothing until a listener enables
		// it.
		nextButton.setClickable(false);
	}

	void onNextStep() {
		// The value sent is cardNumber, not the field's text, so cardNumber must be set before
		// this runs.
		SignedParams params = SignedParams.withToken(this, "tenderAddCard",
				Constants.KEY_BANK_CODE, getIntent().getStringExtra("bankCode"), "cardNo", cardNumber);
		new Thread(new MapQueryTaskB(this, (MyApplication) getApplication(), handler,
				params.names, params.values)).start();
	}
}
