/*
 * Reads the amount field, caps it at maxMoney, then fills qianRateText with a figure from
 * AppStateUtil and bankRateText with a fixed-factor figure, using the term, rate and status fields
 * on owner.activity. Empty input shows "0.00" in both views.
 */
package com.rd.tbjf.homepage;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.tools.AppStateUtil;

import java.text.DecimalFormat;

/**
 * Recomputes the expected interest and the bonus amount each time the amount field (qianEdit)
 * changes.
 */
class AmountTextWatcher implements TextWatcher {
	final RateDialogOpenListener owner;

	AmountTextWatcher(RateDialogOpenListener rateDialogOpenListener) {
		this.owner = rateDialogOpenListener;
	}

	/**
	 * Only afterTextChanged does work; these two callbacks are required by TextWatcher and left
	 * empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 输入
		String amount = owner.activity.qianEdit.getText().toString().trim();
		double total;
		// An empty field counts as zero, so the limit check below never calls parseDouble on an
		// empty string.
		if (amount.equals("")) {

			total = 0;
		} else {
			total = Double.parseDouble(amount);
		}
		if (total > owner.activity.maxMoney) {
			owner.activity.showToast("已超出项目金额");
			// Dropping the last typed character calls setText, which runs this watcher again on
			// the shorter text; the outer call then rereads the field and continues with that
			// value.
			owner.activity.qianEdit.setText(amount.substring(0, amount.length() - 1));
			owner.activity.qianEdit.setSelection(owner.activity.qianEdit.length());
			amount = owner.activity.qianEdit.getText().toString().trim();
		}
		if (amount != null && !amount.equals("")) {
			int inputAmount = Integer.parseInt(amount);
			String useMoney;
			// With tenderType "112" and saleStatus "1", the term passed is the day count from
			// startDate to today, with unit "1" and zero months, not the product term.
			if (owner.activity.tenderType.equals("112")) {
				if (owner.activity.saleStatus.equals("1")) {
					int timeLimitDay = (int) AppStateUtil
							.daysBetween(
									AppStateUtil.parseDate(owner.activity.startDate),
									AppStateUtil.currentDate());
					System.out.println("timeLimitDay 1111= " + timeLimitDay);
					useMoney = AppStateUtil.calcInterest(inputAmount,
							Float.parseFloat(owner.activity.rateText), "1", timeLimitDay, 0);
				} else {
					// rateMode "1" uses the installment calculation over termMonths; any other
					// mode passes unit, days and months to calcInterest.
					if (owner.activity.rateMode.equals("1")) {
						useMoney = AppStateUtil.calcInstallmentInterest(inputAmount,
								Double.parseDouble(owner.activity.rateText),
								owner.activity.termMonths);
					} else {
						useMoney = AppStateUtil.calcInterest(inputAmount,
								Float.parseFloat(owner.activity.rateText),
								owner.activity.termUnit, owner.activity.termDays,
								owner.activity.termMonths);
					}
				}

			} else {
				if (owner.activity.rateMode.equals("1")) {
					useMoney = AppStateUtil.calcInstallmentInterest(inputAmount,
							Double.parseDouble(owner.activity.rateText),
							owner.activity.termMonths);
				} else {
					useMoney = AppStateUtil.calcInterest(inputAmount,
							Float.parseFloat(owner.activity.rateText),
							owner.activity.termUnit, owner.activity.termDays,
							owner.activity.termMonths);
				}
			}
			owner.activity.qianRateText.setText(useMoney);
			DecimalFormat df = new DecimalFormat("0.00");
			double redPacketAmount = 0;
			// The figure is amount × 0.35 × term / 100 / year length: 10000 over 30 days with
			// termUnit "1" gives 2.876…, shown as "2.88"; 10000 over 6 months gives 17.5, shown as
			// "17.50".
			if (owner.activity.termUnit.equals("1")) {
				redPacketAmount = inputAmount * 0.35
						* owner.activity.termDays / 100 / 365;
			} else {
				redPacketAmount = inputAmount * 0.35
						* owner.activity.termMonths / 100 / 12;
			}
			owner.activity.bankRateText.setText(df.format(redPacketAmount));

		} else {
			owner.activity.qianRateText.setText("0.00");
			owner.activity.bankRateText.setText("0.00");
		}
	}
}
