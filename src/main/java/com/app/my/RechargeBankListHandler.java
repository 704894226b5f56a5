/*
 * Receives the message that carries the bank-card JSON for MyRechargeAct and writes straight into
 * that activity's fields and views. It clears and reloads activity.bankList through loadBankList,
 * hides all ten slot layouts, then fills one slot per card in list order and wires each slot to a
 * click listener that receives this handler. Afterwards it resets the default selection to card 0,
 * wires the add-bank button, chooses between the empty view and the list, and dismisses the
 * loading dialog. The activity's slot views, rechargeType and loadingDialog must exist before any
 * message arrives.
 */
package com.app.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

/**
 * Fills up to ten fixed bank slots (0 to 9) from the BANK_JSON string. Entries beyond index 9 are
 * not shown.
 */
class RechargeBankListHandler extends Handler {
	/**
	 * The slot listeners and RechargeAddBankClickListener reach the screen through this field.
	 */
	final MyRechargeAct activity;
	/**
	 * Handler() binds to the Looper of the creating thread, so the handler must be created on the
	 * UI thread for handleMessage to touch views.
	 */
	RechargeBankListHandler(MyRechargeAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A bundle without the BANK_JSON key gives null here.
		String bankJson = msg.getData().getString(Constants.BANK_JSON);

		// A null bankJson leaves bankList as it was, so the code after this block uses the
		// previously loaded list.
		if (bankJson != null) {
			// The list is cleared before loading, so repeated messages do not append duplicate
			// cards, and every slot is hidden until a card of the new list fills it again.
			activity.bankList.clear();
			// After loading, each card map is read by the keys bankName, account, maxLimit,
			// isPact, reachTime, id and bankId.
			activity.loadBankList(bankJson);
			// The array lists the slot layouts in index order 0 to 9, matching the card positions
			// below.
			for (View slot : new View[] { activity.bankLayout0, activity.bankLayout1, activity.bankLayout2, activity.bankLayout3,
					activity.bankLayout4, activity.bankLayout5, activity.bankLayout6, activity.bankLayout7, activity.bankLayout8,
					activity.bankLayout9 }) {
				slot.setVisibility(View.GONE);
			}

			// Slot 0 is the default selection. Its id, name, pact, reach time and limit become the
			// selected values, and tabButton0 is drawn selected.
			if (activity.bankList.size() > 0) {
				// The confirm button is wired only when at least one card exists, so a message
				// with no cards leaves whatever listener it had before.
				activity.confirmBtn
						.setOnClickListener(new RechargeAmountListener(this));

				activity.bankLayout0.setVisibility(View.VISIBLE);
				// The listener is given this handler rather than the activity, and it reaches the
				// screen through the activity field.
				activity.bankLayout0
						.setOnClickListener(new BankItem0Listener(this));
				activity.bankName0.setText(activity.bankList.get(0).get(
						"bankName"));
				// selectedAccount must be set before the tail text, because the substring below
				// reads it.
				activity.selectedAccount = activity.bankList.get(0).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(0).get(
						"maxLimit");
				// The tail is the last four characters of the account, and the limit is read in 万.
				// For example, "50000" shows "单笔最高5万" and "5000" "单笔最高0.5万". An account
				// shorter than four characters throws StringIndexOutOfBoundsException.
				activity.bankTail0
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				// selectedPact, selectedReachTime, selectedBankId and selectedBankName are set
				// only from card 0, and no later slot block touches them.
				activity.selectedPact = activity.bankList.get(0).get("isPact");
				activity.selectedAccount = activity.bankList.get(0).get(
						"account");
				activity.selectedReachTime = activity.bankList.get(0).get(
						"reachTime");
				// The selection id comes from the key "id", while the icon is chosen by the
				// separate key "bankId".
				activity.selectedBankId = activity.bankList.get(0).get("id");
				activity.selectedBankName = activity.bankList.get(0).get(
						"bankName");
				// Only tabButton0 to tabButton5 are redrawn here. tabButton6 to tabButton9 keep
				// their current drawable.
				activity.tabButton0.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.select_down)); // 默认第一个银行卡的选择图示
				activity.tabButton1.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.select_up));
				activity.tabButton2.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.select_up));
				activity.tabButton3.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.select_up));
				activity.tabButton4.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.select_up));
				activity.tabButton5.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.select_up));
				// The slot icon is chosen by bankId through getBankIconRes and set as the
				// background.
				activity.bankIcon0
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(0).get("bankId"))));
			}

			// Slots 1 to 9 repeat the slot 0 fill. Each one overwrites selectedAccount and
			// selectedMaxLimit, and these are restored to slot 0 after the last block.
			if (activity.bankList.size() > 1) {
				// Example: with 3 cards, the blocks for sizes above 0, 1 and 2 run, and slots 3 to
				// 9 stay GONE from the loop above.
				activity.bankLayout1.setVisibility(View.VISIBLE);
				activity.bankLayout1
						.setOnClickListener(new BankItem1Listener(this));
				activity.bankName1.setText(activity.bankList.get(1).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(1).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(1).get(
						"maxLimit");
				// After this line selectedAccount holds card 1's account, and the restore after
				// the slot blocks undoes that.
				activity.bankTail1
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon1
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(1).get("bankId"))));
			}

			// Card 2 fills slot 2 in the same way, through BankItem2Listener.
			if (activity.bankList.size() > 2) {
				activity.bankLayout2.setVisibility(View.VISIBLE);
				activity.bankLayout2
						.setOnClickListener(new BankItem2Listener(this));
				activity.bankName2.setText(activity.bankList.get(2).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(2).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(2).get(
						"maxLimit");
				activity.bankTail2
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon2
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(2).get("bankId"))));
			}

			// Card 3 fills slot 3 in the same way, through BankItem3Listener.
			if (activity.bankList.size() > 3) {
				activity.bankLayout3.setVisibility(View.VISIBLE);
				activity.bankLayout3
						.setOnClickListener(new BankItem3Listener(this));
				activity.bankName3.setText(activity.bankList.get(3).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(3).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(3).get(
						"maxLimit");
				activity.bankTail3
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon3
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(3).get("bankId"))));
			}

			if (activity.bankList.size() > 4) // 5张卡
			{
				// Slots 4 to 9 follow the same pattern, each with its own layout, name, tail and
				// icon fields.
				activity.bankLayout4.setVisibility(View.VISIBLE);
				activity.bankLayout4
						.setOnClickListener(new BankItem4Listener(this));
				activity.bankName4.setText(activity.bankList.get(4).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(4).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(4).get(
						"maxLimit");
				activity.bankTail4
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon4
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(4).get("bankId"))));
			}

			// Card 5 fills slot 5 in the same way, through BankItem5Listener.
			if (activity.bankList.size() > 5) {
				activity.bankLayout5.setVisibility(View.VISIBLE);
				activity.bankLayout5
						.setOnClickListener(new BankItem5Listener(this));
				activity.bankName5.setText(activity.bankList.get(5).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(5).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(5).get(
						"maxLimit");
				activity.bankTail5
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon5
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(5).get("bankId"))));
			}

			// From this slot on, tabButton is not redrawn for the slot, so a selection drawable
			// left from an earlier message stays.
			if (activity.bankList.size() > 6) // 7张卡
			{
				activity.bankLayout6.setVisibility(View.VISIBLE);
				activity.bankLayout6
						.setOnClickListener(new BankItem6Listener(this));
				activity.bankName6.setText(activity.bankList.get(6).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(6).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(6).get(
						"maxLimit");
				activity.bankTail6
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon6
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(6).get("bankId"))));
			}

			// Card 7 fills slot 7 in the same way, through BankItem7Listener.
			if (activity.bankList.size() > 7) {
				activity.bankLayout7.setVisibility(View.VISIBLE);
				activity.bankLayout7
						.setOnClickListener(new BankItem7Listener(this));
				activity.bankName7.setText(activity.bankList.get(7).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(7).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(7).get(
						"maxLimit");
				activity.bankTail7
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon7
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(7).get("bankId"))));
			}

			if (activity.bankList.size() > 8) // 9张卡
			{
				activity.bankLayout8.setVisibility(View.VISIBLE);
				// Slot 8 uses BankCardSelectListener, which selects index 8.
				activity.bankLayout8
						.setOnClickListener(new BankCardSelectListener(this));
				activity.bankName8.setText(activity.bankList.get(8).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(8).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(8).get(
						"maxLimit");
				activity.bankTail8
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon8
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(8).get("bankId"))));
			}

			// This is the last slot. With 12 cards, blocks 0 to 9 run and cards 10 and 11 stay in
			// bankList without a slot.
			if (activity.bankList.size() > 9) {
				activity.bankLayout9.setVisibility(View.VISIBLE);
				activity.bankLayout9
						.setOnClickListener(new BankItem9Listener(this));
				activity.bankName9.setText(activity.bankList.get(9).get(
						"bankName"));
				activity.selectedAccount = activity.bankList.get(9).get(
						"account");
				activity.selectedMaxLimit = activity.bankList.get(9).get(
						"maxLimit");
				activity.bankTail9
						.setText("尾号"
								+ activity.selectedAccount.substring(
										activity.selectedAccount.length() - 4,
										activity.selectedAccount.length())
								+ "  单笔最高"
								+ AppStateUtil.formatBankLimit(activity.selectedMaxLimit)
								+ "万");
				activity.bankIcon9
						.setBackgroundDrawable(activity
								.getResources()
								.getDrawable(
										AppStateUtil
												.getBankIconRes(activity.bankList
														.get(9).get("bankId"))));
			}
		}

		// Restores slot 0's account and limit after the slot blocks overwrote them. This also runs
		// when bankJson was null, using the previous list.
		if (activity.bankList.size() > 0) {
			// Example: with 3 cards, block 2 leaves card 2's account and limit selected, and these
			// lines put back card 0's values.
			activity.selectedAccount = activity.bankList.get(0).get("account");
			activity.selectedMaxLimit = activity.bankList.get(0)
					.get("maxLimit");
		}

		// The add-bank listener is set on every message, even with no bank data.
		activity.addBankBtn.setOnClickListener(new RechargeAddBankClickListener(this));

		// rechargeType "0" shows the empty view even when cards exist. rechargeType must be
		// non-null.
		if (activity.rechargeType.equals("0") || activity.bankList.size() == 0) {
			// Example: rechargeType "1" with 2 cards shows the list, while rechargeType "0" with
			// the same 2 cards shows the empty view.
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.bankListView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			// The list view is shown only when cards exist and rechargeType is not "0".
			activity.bankListView.setVisibility(View.VISIBLE);
		}

		// The loading dialog is dismissed whether or not bank data arrived.
		activity.loadingDialog.dismiss();

		// Handler's own handleMessage does nothing, so this call adds no behaviour.
		super.handleMessage(msg);
	}
}
