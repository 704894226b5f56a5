/*
 * Binding takes two rounds. submitCard sends the card number in a bindCard request, whose answer
 * goes to YiBankBindResultHandler. nextStep then hands payOrder to MobileSecurePayer, whose answer
 * goes to YiBankPayResultHandler. Nothing in this class assigns payOrder, recordId or cardNumber,
 * so payOrder must be filled after the first answer and before nextStep.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;
import com.yintong.pay.utils.MobileSecurePayer;

/**
 * 绑定银行卡 through LianLian pay: the server records the card number and hands out the order, then
 * the pay SDK pays it; the card is bound once the SDK has reported the payment to the server.
 */
public class MyAddYiBankAct extends KeyPatternActivity {
	String cardNumber, recordId, payOrder;
	EditText cardNumberEdit;
	TextView cardNumberView;
	View clearCardView;
	Button submitButton;
	Context context;
	/** 1 would skip the check of the SDK's sign. */
	int payType;
	Dialog progressDialog;
	private YiBankBindResultHandler bindHandler;
	private YiBankPayResultHandler payHandler;

	/**
	 * Lets callers open the screen without building the Intent; no extras are passed.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, MyAddYiBankAct.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_yi_bank);
		context = this;
		BankScreens.titleBar(this, "绑定银行卡", new YiBankCloseListener(this), new YiBankBackListener(this));
		cardNumberEdit = (EditText) findViewById(R.id.yi_card_no);
		cardNumberView = (TextView) findViewById(R.id.yi_card_view);
		clearCardView = findViewById(R.id.yi_clear);
		submitButton = (Button) findViewById(R.id.yi_submit);
		submitButton.setClickable(false);
		cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(this));
		clearCardView.setOnClickListener(new YiBankClearCardListener(this));
		submitButton.setOnClickListener(new YiBankSubmitListener(this));
		bindHandler = new YiBankBindResultHandler(this);
		payHandler = new YiBankPayResultHandler(this);
		// Built once; submitCard only shows it.
		progressDialog = new LoadingHelper().showLoading(this, "正在提交..");
	}

	void submitCard() {
		progressDialog.show();
		// cardNumber must be set before this call; otherwise null is sent as the card number.
		KeyedRequestTask.start(this, bindHandler, Constants.KEY_BIND_CARD_RESULT, KeyedRequestTask.MAP, "bindCard",
				"cardNo", cardNumber);
	}

	/** Hands the server's order for binding the card to the pay SDK; its answer comes as message 1. */
	void nextStep() {
		new MobileSecurePayer().pay(payOrder, payHandler, 1, this, false);
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
