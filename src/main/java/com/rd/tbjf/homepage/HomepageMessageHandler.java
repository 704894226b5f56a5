/*
 * Turns each message into a home-screen refresh for the activity held in the activity field. The
 * loading dialog closes first, any error string is shown, and a data string goes to applyData.
 * After that, cheList, fangList and weiList are each reduced to a state of 0, 1 or 2. The three
 * states pick one home layout through setContentView, and only then are the section views looked
 * up and filled. Each section shows an empty view, one card, or two cards. The message path ends
 * with finishBinding when there is data and with hideLoading on every message.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

/**
 * Message handler for the home screen. The activity field must be assigned before the first
 * message arrives, because handleMessage dereferences it with no null check. Every list, view and
 * layout call goes through that one reference.
 */
class HomepageMessageHandler extends Handler {

	/**
	 * The activity whose lists, state fields, views and dialogs this handler reads and writes. All
	 * display state lives there, and the handler keeps none of its own between messages.
	 */
	HomepageAct activity;

	/**
	 * Runs on the handler's looper thread, so the view calls below happen on that thread.
	 * Whichever of the data and error strings are present decide what runs. When both are present,
	 * the error is shown first and the data is still applied and rendered.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void handleMessage(Message msg) {
		// Message.getData returns an empty Bundle when none was set, so the two lookups below give
		// null for any missing key rather than failing.
		Bundle data = msg.getData();

		String dataValue = data.getString(Constants.KEY_DATA);
		String errorValue = data.getString(Constants.KEY_ERROR_MESSAGE);

		// Dismissing happens before any other branch, so the dialog closes on error-only and empty
		// messages too.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		// This is independent of the data branch below. An error message does not stop data that
		// arrives in the same Bundle from being rendered.
		if (errorValue != null) {
			activity.showError(errorValue);
		}

		// With no data string, everything down to finishBinding is skipped, and control goes
		// straight to hideLoading and the superclass call.
		if (dataValue != null) {
			// The three lists are read only after this call returns. Everything below depends on
			// their contents at this point.
			activity.applyData(dataValue);

			//判断 车险板块的样式
			if (activity.cheList.size() == 0) {
				// Each section's state follows one rule: 0 when the list is empty, 2 when either
				// of the first two entries has status "1", and 1 otherwise. Entries beyond index 1
				// are never inspected. For example, statuses ["0","1"] give 2, ["0"] gives 1, and
				// ["0","0","1"] give 1. A missing KEY_STATUS value makes equals throw a
				// NullPointerException.
				activity.cheState = 0;
			} else if (activity.cheList.size() == 1) {
				if (activity.cheList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.cheState = 2;
				} else {
					activity.cheState = 1;
				}

			} else {
				if (activity.cheList.get(0).get(Constants.KEY_STATUS).equals("1") || activity.cheList.get(1).get(Constants.KEY_STATUS).equals("1")) {
					activity.cheState = 2;
				} else {
					activity.cheState = 1;
				}
			}

			// 判断 房险 
			if (activity.fangList.size() == 0) {
				// This is the same 0/1/2 rule as above, applied to fangList to produce fangState.
				activity.fangState = 0;
			} else if (activity.fangList.size() == 1) {
				if (activity.fangList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.fangState = 2;
				} else {
					activity.fangState = 1;
				}

			} else {
				if (activity.fangList.get(0).get(Constants.KEY_STATUS).equals("1") || activity.fangList.get(1).get(Constants.KEY_STATUS).equals("1")) {
					activity.fangState = 2;
				} else {
					activity.fangState = 1;
				}
			}
			//判断 围险
			if (activity.weiList.size() == 0) {
				// This is the same 0/1/2 rule again, applied to weiList to produce weiState.
				activity.weiState = 0;
			} else if (activity.weiList.size() == 1) {
				if (activity.weiList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.weiState = 2;
				} else {
					activity.weiState = 1;
				}

			} else {
				if (activity.weiList.get(0).get(Constants.KEY_STATUS).equals("1") || activity.weiList.get(1).get(Constants.KEY_STATUS).equals("1")) {
					activity.weiState = 2;
				} else {
					activity.weiState = 1;
				}
			}
			// Writes the three computed states to standard output before the layout is chosen.
			System.out.println("che = " + activity.cheState + ",fang = " + activity.fangState + ",wei = " + activity.weiState);
			// The nested checks cover all 27 combinations of the three states, which are always 0,
			// 1 or 2 here. Each combination therefore makes exactly one setContentView call. For
			// example, che=1, fang=2, wei=0 selects home_fangchewei, and che=2, fang=1, wei=0
			// selects home_chefangwei.
			if (activity.cheState == 0) {
				if (activity.fangState == 0) {
					if (activity.weiState == 0) {
						// When all three lists are empty, home_cheweifang is used.
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_weichefang);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_weichefang);
					}
				}
				if (activity.fangState == 1) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_fangchewei);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_weifangche);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_weifangche);
					}
				}
				// With cheState 0 and fangState 2, weiState alone chooses among home_fangchewei,
				// home_fangweiche and home_weifangche.
				if (activity.fangState == 2) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_fangchewei);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_fangweiche);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_weifangche);
					}

				}
			}
			// With cheState 1, home_cheweifang is chosen whenever neither of the other states is
			// 2. The exception is fang=1 with wei=0, which gives home_chefangwei.
			if (activity.cheState == 1) {
				if (activity.fangState == 0) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_weichefang);
					}
				}
				if (activity.fangState == 1) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_chefangwei);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_weichefang);
					}
				}
				if (activity.fangState == 2) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_fangchewei);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_fangchewei);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_fangweiche);
					}

				}
			}
			// With cheState 2, every combination resolves to home_cheweifang or home_chefangwei.
			if (activity.cheState == 2) {
				if (activity.fangState == 0) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_cheweifang);
					}
				}
				if (activity.fangState == 1) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_chefangwei);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_cheweifang);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_cheweifang);
					}
				}
				if (activity.fangState == 2) {
					if (activity.weiState == 0) {
						activity.setContentView(R.layout.home_chefangwei);
					}
					if (activity.weiState == 1) {
						activity.setContentView(R.layout.home_chefangwei);
					}
					if (activity.weiState == 2) {
						activity.setContentView(R.layout.home_cheweifang);
					}
				}
			}

			// Runs after the new layout is in place and before any section view is touched. Both
			// this call and refreshColumns therefore act on the freshly inflated hierarchy.
			activity.resetVisibility();

			activity.refreshColumns();

			// Empty section: both cards and the first sold-out view are hidden, and the empty view
			// is shown and given a click listener. Each listener in this method is built with this
			// handler as its argument.
			if (activity.cheList.size() == 0) {// 没有车险
				activity.cheFirstContainer.setVisibility(View.GONE);
				activity.cheSecondContainer.setVisibility(View.GONE);
				activity.cheFirstSoldOutView.setVisibility(View.GONE);
				activity.cheEmptyView.setVisibility(View.VISIBLE);
				activity.cheEmptyView.setOnClickListener(new ProductListType1ClickListenerA(this));
			} else if (activity.cheList.size() == 1) { // 一个车险
				// One entry: only the first card is shown. The name is set before the status
				// branch, and subtitle, price and time are set after it. The text is therefore
				// filled even when the status is neither "1" nor "0".
				activity.cheFirstContainer.setVisibility(View.VISIBLE);
				activity.cheSecondContainer.setVisibility(View.GONE);
				activity.cheEmptyView.setVisibility(View.GONE);

				activity.cheFirstName.setText(activity.cheList.get(0).get(Constants.KEY_NAME));
				// Status "1": the sold-out view is hidden, the badge gets the xin_img drawable
				// when KEY_IS_FAVORITE is "1" and is hidden otherwise, and the card gets the
				// rounded background and its listener.
				if (activity.cheList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.cheFirstSoldOutView.setVisibility(View.GONE);
					if (activity.cheList.get(0).get(Constants.KEY_IS_FAVORITE).equals("1")) {
						activity.cheFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
					} else {
						activity.cheFirstBadge.setVisibility(View.GONE);
					}
					activity.cheFirstContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_yuan_white_bottom));
					activity.cheFirstContainer.setOnClickListener(new PromoProductClickListenerA(this));
				} else if (activity.cheList.get(0).get(Constants.KEY_STATUS).equals("0")) {
					// Status "0": the sold-out view is shown, label, name, subtitle, price and
					// time are coloured yugao_text, the badge is hidden, and the series text comes
					// from AppStateUtil.formatSeries.
					System.out.println(" che1 系列  " + activity.cheList.get(0).get(Constants.KEY_SERIES));
					activity.cheFirstSoldOutView.setVisibility(View.VISIBLE);
					activity.cheFirstLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheFirstName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheFirstSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheFirstPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheFirstTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheFirstBadge.setVisibility(View.GONE);
					activity.cheFirstContainer.setOnClickListener(new ProductListType1ClickListenerB(this));
					activity.cheFirstSeries.setText(AppStateUtil.formatSeries(activity.cheList.get(0).get(Constants.KEY_SERIES)));
				}
				activity.cheFirstSubtitle.setText(activity.cheList.get(0).get(Constants.KEY_SUBTITLE));
				// The price is the raw string plus a unit suffix, so a price of "100" displays as
				// "100  元" here.
				activity.cheFirstPrice.setText(activity.cheList.get(0).get(Constants.KEY_PRICE) + "  元");
				// Time unit "1" means days, and any other value shows months. For example, days
				// "30" gives "30天", while unit "2" with months "6" gives "6 月".
				if (activity.cheList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
					activity.cheFirstTime.setText(activity.cheList.get(0).get(Constants.KEY_DAYS) + "天");
				} else {
					activity.cheFirstTime.setText(activity.cheList.get(0).get(Constants.KEY_MONTHS) + " 月");
				}

			} else { // 两个车险

				// Two or more entries: both cards are shown and only indices 0 and 1 are used. If
				// entry 0 has a status other than "1" or "0", neither branch below runs and
				// neither card's text is set.
				activity.cheFirstContainer.setVisibility(View.VISIBLE);
				activity.cheSecondContainer.setVisibility(View.VISIBLE);
				activity.cheEmptyView.setVisibility(View.GONE);

				// Entry 0 with status "1" keeps list order: entry 0 fills the first card and entry
				// 1 fills the second card.
				if (activity.cheList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.cheFirstContainer.setOnClickListener(new PromoProductClickListenerB(this));
					if (activity.cheList.get(0).get(Constants.KEY_IS_FAVORITE).equals("1")) {
						activity.cheFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
					} else {
						activity.cheFirstBadge.setVisibility(View.GONE);
					}
					activity.cheFirstName.setText(activity.cheList.get(0).get(Constants.KEY_NAME));
					activity.cheFirstSubtitle.setText(activity.cheList.get(0).get(Constants.KEY_SUBTITLE));
					activity.cheFirstPrice.setText(activity.cheList.get(0).get(Constants.KEY_PRICE) + " 元");
					if (activity.cheList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.cheFirstTime.setText(activity.cheList.get(0).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.cheFirstTime.setText(activity.cheList.get(0).get(Constants.KEY_MONTHS) + " 月");
					}

					// Entry 1's status decides the second card's listener, background and badge.
					// In this branch the first card's sold-out view is the one hidden.
					if (activity.cheList.get(1).get(Constants.KEY_STATUS).equals("1")) {
						activity.cheFirstSoldOutView.setVisibility(View.GONE);
						activity.cheSecondContainer.setOnClickListener(new PromoProductClickListenerC(this));
						activity.cheSecondContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_yuan_white_bottom));
						if (activity.cheList.get(1).get(Constants.KEY_IS_FAVORITE).equals("1")) {
							activity.cheSecondBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
						} else {
							activity.cheSecondBadge.setVisibility(View.GONE);
						}
					} else if (activity.cheList.get(1).get(Constants.KEY_STATUS).equals("0")) {
						// Entry 1 with status "0" greys the second card and hides its badge. Its
						// formatted series goes into cheFirstSeries.
						activity.cheSecondLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheSecondName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheSecondSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheSecondPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheSecondTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheSecondContainer.setOnClickListener(new ProductListType1ClickListenerC(this));
						activity.cheSecondBadge.setVisibility(View.GONE);
						activity.cheFirstSeries.setText(AppStateUtil.formatSeries(activity.cheList.get(1).get(Constants.KEY_SERIES)));
					}
					//在主页面显示第二车险内容
					activity.cheSecondName.setText(activity.cheList.get(1).get(Constants.KEY_NAME));
					// The second card's text comes from entry 1 whatever its status, with the same
					// days/months rule as above.
					activity.cheSecondSubtitle.setText(activity.cheList.get(1).get(Constants.KEY_SUBTITLE));
					activity.cheSecondPrice.setText(activity.cheList.get(1).get(Constants.KEY_PRICE) + " 元");
					if (activity.cheList.get(1).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.cheSecondTime.setText(activity.cheList.get(1).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.cheSecondTime.setText(activity.cheList.get(1).get(Constants.KEY_MONTHS) + " 月");
					}

				} else if (activity.cheList.get(0).get(Constants.KEY_STATUS).equals("0")) {

					// Entry 0 with status "0" swaps the positions. Entry 0 goes to the second
					// card, which is greyed and has its badge hidden. Entry 1 goes to the first
					// card. For example, statuses ["0","1"] show entry 1 active in the first card
					// and entry 0 greyed below it.
					activity.cheSecondLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheSecondName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheSecondSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheSecondPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheSecondTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.cheSecondContainer.setOnClickListener(new ProductListType1ClickListenerD(this));
					activity.cheSecondBadge.setVisibility(View.GONE);

					activity.cheSecondName.setText(activity.cheList.get(0).get(Constants.KEY_NAME));
					activity.cheSecondSubtitle.setText(activity.cheList.get(0).get(Constants.KEY_SUBTITLE));
					activity.cheSecondPrice.setText(activity.cheList.get(0).get(Constants.KEY_PRICE) + " 元");
					if (activity.cheList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.cheSecondTime.setText(activity.cheList.get(0).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.cheSecondTime.setText(activity.cheList.get(0).get(Constants.KEY_MONTHS) + " 月");
					}

					// In this branch cheFirstSeries takes the formatted series of entry 0, which
					// is displayed in the second card.
					activity.cheFirstSeries.setText(AppStateUtil.formatSeries(activity.cheList.get(0).get(Constants.KEY_SERIES)));
					// Entry 1's status now decides the first card. With "1", the card gets a promo
					// listener and a favourite badge check. With "0", it is greyed and its badge
					// is hidden.
					if (activity.cheList.get(1).get(Constants.KEY_STATUS).equals("1")) {
						activity.cheFirstContainer.setOnClickListener(new PromoProductClickListenerD(this));
						if (activity.cheList.get(1).get(Constants.KEY_IS_FAVORITE).equals("1")) {
							activity.cheFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
						} else {
							activity.cheFirstBadge.setVisibility(View.GONE);
						}
					} else if (activity.cheList.get(1).get(Constants.KEY_STATUS).equals("0")) {
						activity.cheFirstLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheFirstName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheFirstSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheFirstPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheFirstTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.cheFirstContainer.setOnClickListener(new ProductListType1ClickListenerE(this));
						activity.cheFirstBadge.setVisibility(View.GONE);
					}
					//在主页面显示第二车险内容
					activity.cheFirstName.setText(activity.cheList.get(1).get(Constants.KEY_NAME));
					activity.cheFirstSubtitle.setText(activity.cheList.get(1).get(Constants.KEY_SUBTITLE));
					activity.cheFirstPrice.setText(activity.cheList.get(1).get(Constants.KEY_PRICE) + " 元");
					if (activity.cheList.get(1).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.cheFirstTime.setText(activity.cheList.get(1).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.cheFirstTime.setText(activity.cheList.get(1).get(Constants.KEY_MONTHS) + " 月");
					}

				}

			}

			//房险
			if (activity.fangList.size() == 0) {

				// This follows the same empty-section handling as cheList, using the fang views
				// and their own listener.
				activity.fangFirstContainer.setVisibility(View.GONE);
				activity.fangSecondContainer.setVisibility(View.GONE);
				activity.fangFirstSoldOutView.setVisibility(View.GONE);
				activity.fangEmptyView.setVisibility(View.VISIBLE);
				activity.fangEmptyView.setOnClickListener(new ProductListType2ClickListenerA(this));
			} else if (activity.fangList.size() == 1) { // 一个房险
				// One fang entry: the first card is shown. The name is set before the status
				// check, and subtitle, price and time are set after it.
				activity.fangFirstContainer.setVisibility(View.VISIBLE);
				activity.fangEmptyView.setVisibility(View.GONE);
				activity.fangSecondContainer.setVisibility(View.GONE);

				activity.fangFirstName.setText(activity.fangList.get(0).get(Constants.KEY_NAME));

				// Status "1": the badge depends on KEY_IS_FAVORITE, the sold-out view is hidden,
				// and the card gets the rounded background and its listener.
				if (activity.fangList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					if (activity.fangList.get(0).get(Constants.KEY_IS_FAVORITE).equals("1")) {
						activity.fangFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
					} else {
						activity.fangFirstBadge.setVisibility(View.GONE);
					}
					activity.fangFirstSoldOutView.setVisibility(View.GONE);
					activity.fangFirstContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_yuan_white_bottom));
					activity.fangFirstContainer.setOnClickListener(new FirstFeaturedProductClickListener(this));
				} else if (activity.fangList.get(0).get(Constants.KEY_STATUS).equals("0")) {
					// Status "0": the series is printed, the badge is hidden, the texts are
					// coloured yugao_text, and fangFirstSeries is filled by formatSeries. This
					// branch does not change the sold-out view's visibility.
					System.out.println(" fang1 系列  " + activity.fangList.get(0).get(Constants.KEY_SERIES));
					activity.fangFirstBadge.setVisibility(View.GONE);
					activity.fangFirstLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangFirstName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangFirstSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangFirstPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangFirstTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangFirstContainer.setOnClickListener(new ProductListType2ClickListenerB(this));
					activity.fangFirstSeries.setText(AppStateUtil.formatSeries(activity.fangList.get(0).get(Constants.KEY_SERIES)));

				}
				activity.fangFirstSubtitle.setText(activity.fangList.get(0).get(Constants.KEY_SUBTITLE));
				// This is the same price suffix and days/months rule as the che section, here with
				// a single space before 元.
				activity.fangFirstPrice.setText(activity.fangList.get(0).get(Constants.KEY_PRICE) + " 元");
				if (activity.fangList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
					activity.fangFirstTime.setText(activity.fangList.get(0).get(Constants.KEY_DAYS) + "天");
				} else {
					activity.fangFirstTime.setText(activity.fangList.get(0).get(Constants.KEY_MONTHS) + " 月");
				}

			} else { // 两个房险
				// Two or more fang entries: both cards are shown. Entry 0's status chooses between
				// list order and swapped order, as for cheList.
				activity.fangFirstContainer.setVisibility(View.VISIBLE);
				activity.fangSecondContainer.setVisibility(View.VISIBLE);
				activity.fangEmptyView.setVisibility(View.GONE);

				// Entry 0 with status "1": entry 0 fills the first card with its listener and
				// badge, and entry 1 fills the second card below.
				if (activity.fangList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.fangFirstContainer.setOnClickListener(new ProductListType2ClickListenerC(this));
					if (activity.fangList.get(0).get(Constants.KEY_IS_FAVORITE).equals("1")) {
						activity.fangFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
					} else {
						activity.fangFirstBadge.setVisibility(View.GONE);
					}
					//第一款房险内容
					activity.fangFirstName.setText(activity.fangList.get(0).get(Constants.KEY_NAME));
					activity.fangFirstSubtitle.setText(activity.fangList.get(0).get(Constants.KEY_SUBTITLE));
					activity.fangFirstPrice.setText(activity.fangList.get(0).get(Constants.KEY_PRICE) + " 元");
					if (activity.fangList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.fangFirstTime.setText(activity.fangList.get(0).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.fangFirstTime.setText(activity.fangList.get(0).get(Constants.KEY_MONTHS) + " 月");
					}
					// Entry 1 with status "1" hides the first sold-out view and gives the second
					// card its listener, rounded background and favourite badge check.
					if (activity.fangList.get(1).get(Constants.KEY_STATUS).equals("1")) {
						activity.fangFirstSoldOutView.setVisibility(View.GONE);
						activity.fangSecondContainer.setOnClickListener(new ProductListType2ClickListenerD(this));
						activity.fangSecondContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_yuan_white_bottom));
						if (activity.fangList.get(1).get(Constants.KEY_IS_FAVORITE).equals("1")) {
							activity.fangSecondBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
						} else {
							activity.fangSecondBadge.setVisibility(View.GONE);
						}
					} else if (activity.fangList.get(1).get(Constants.KEY_STATUS).equals("0")) {
						// Entry 1 with status "0" greys the second card and hides
						// fangSecondSoldOutView. Its series goes into fangFirstSeries.
						activity.fangSecondLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangSecondName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangSecondSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangSecondPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangSecondTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangSecondContainer.setOnClickListener(new SecondFeaturedProductClickListener(this));
						activity.fangSecondSoldOutView.setVisibility(View.GONE);
						activity.fangFirstSeries.setText(AppStateUtil.formatSeries(activity.fangList.get(1).get(Constants.KEY_SERIES)));
					}
					//在主页面显示第二房险内容
					activity.fangSecondName.setText(activity.fangList.get(1).get(Constants.KEY_NAME));
					activity.fangSecondSubtitle.setText(activity.fangList.get(1).get(Constants.KEY_SUBTITLE));
					activity.fangSecondPrice.setText(activity.fangList.get(1).get(Constants.KEY_PRICE) + " 元");
					if (activity.fangList.get(1).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.fangSecondTime.setText(activity.fangList.get(1).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.fangSecondTime.setText(activity.fangList.get(1).get(Constants.KEY_MONTHS) + " 月");
					}

				} else if (activity.fangList.get(0).get(Constants.KEY_STATUS).equals("0")) {
					// Entry 0 with status "0": entry 0 is shown greyed in the second card, and
					// entry 1 moves to the first card below.
					activity.fangSecondLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangSecondName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangSecondSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangSecondPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangSecondTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.fangSecondContainer.setOnClickListener(new SecondFeaturedProductClickListenerB(this));
					activity.fangSecondSoldOutView.setVisibility(View.GONE);
					// The second card's text comes from entry 0, using the same days/months rule.
					activity.fangSecondName.setText(activity.fangList.get(0).get(Constants.KEY_NAME));
					activity.fangSecondSubtitle.setText(activity.fangList.get(0).get(Constants.KEY_SUBTITLE));
					activity.fangSecondPrice.setText(activity.fangList.get(0).get(Constants.KEY_PRICE) + " 元");
					if (activity.fangList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.fangSecondTime.setText(activity.fangList.get(0).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.fangSecondTime.setText(activity.fangList.get(0).get(Constants.KEY_MONTHS) + " 月");
					}

					// fangFirstSeries takes entry 0's formatted series, even though entry 0 is
					// displayed in the second card.
					activity.fangFirstSeries.setText(AppStateUtil.formatSeries(activity.fangList.get(0).get(Constants.KEY_SERIES)));
					// Entry 1's status styles the first card: active with a badge check for "1",
					// and greyed with the badge hidden for "0".
					if (activity.fangList.get(1).get(Constants.KEY_STATUS).equals("1")) {
						activity.fangFirstContainer.setOnClickListener(new ProductListType2ClickListenerE(this));
						if (activity.fangList.get(1).get(Constants.KEY_IS_FAVORITE).equals("1")) {
							activity.fangFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
						} else {
							activity.fangFirstBadge.setVisibility(View.GONE);
						}
					} else if (activity.fangList.get(1).get(Constants.KEY_STATUS).equals("0")) {
						activity.fangFirstLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangFirstName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangFirstSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangFirstPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangFirstTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.fangFirstContainer.setOnClickListener(new FirstFeaturedProductClickListenerB(this));
						activity.fangFirstBadge.setVisibility(View.GONE);
					}
					//在主页面显示第二房险内容
					activity.fangFirstName.setText(activity.fangList.get(1).get(Constants.KEY_NAME));
					activity.fangFirstSubtitle.setText(activity.fangList.get(1).get(Constants.KEY_SUBTITLE));
					activity.fangFirstPrice.setText(activity.fangList.get(1).get(Constants.KEY_PRICE) + " 元");
					if (activity.fangList.get(1).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.fangFirstTime.setText(activity.fangList.get(1).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.fangFirstTime.setText(activity.fangList.get(1).get(Constants.KEY_MONTHS) + " 月");
					}

				}

			}
			//围险板块设置内容

			if (activity.weiList.size() == 0) { // 没有围险数据
				// This is the same empty-section handling for weiList, with its own listener on
				// the empty view.
				activity.weiFirstContainer.setVisibility(View.GONE);
				activity.weiSecondContainer.setVisibility(View.GONE);
				activity.weiFirstSoldOutView.setVisibility(View.GONE);
				activity.weiEmptyView.setVisibility(View.VISIBLE);
				activity.weiEmptyView.setOnClickListener(new ProductListType3ClickListenerA(this));

			} else if (activity.weiList.size() == 1) { // 一个围险

				activity.weiFirstContainer.setVisibility(View.VISIBLE); // 显示第一个围险
				activity.weiEmptyView.setVisibility(View.GONE);
				activity.weiSecondContainer.setVisibility(View.GONE);

				activity.weiFirstName.setText(activity.weiList.get(0).get(Constants.KEY_NAME));

				// One wei entry with status "1": the sold-out view is hidden, the badge depends on
				// KEY_IS_FAVORITE, and the card gets the rounded background and its listener.
				if (activity.weiList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.weiFirstSoldOutView.setVisibility(View.GONE);
					if (activity.weiList.get(0).get(Constants.KEY_IS_FAVORITE).equals("1")) {
						activity.weiFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
					} else {
						activity.weiFirstBadge.setVisibility(View.GONE);
					}
					activity.weiFirstContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_yuan_white_bottom));
					activity.weiFirstContainer.setOnClickListener(new HotProductClickListenerA(this));
				} else if (activity.weiList.get(0).get(Constants.KEY_STATUS).equals("0")) {
					// Status "0": the texts are coloured yugao_text, the badge is hidden, and
					// weiFirstSeries is filled from formatSeries. As in the fang case, the
					// sold-out view is left as it is.
					activity.weiFirstLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiFirstName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiFirstSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiFirstPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiFirstTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					System.out.println(" wei1 系列  " + activity.weiList.get(0).get(Constants.KEY_SERIES));
					activity.weiFirstBadge.setVisibility(View.GONE);
					activity.weiFirstContainer.setOnClickListener(new HotProductClickListenerB(this));
					activity.weiFirstSeries.setText(AppStateUtil.formatSeries(activity.weiList.get(0).get(Constants.KEY_SERIES)));
				}
				// Subtitle, price and time are filled after the status branch, so they are set for
				// any status value.
				activity.weiFirstSubtitle.setText(activity.weiList.get(0).get(Constants.KEY_SUBTITLE));
				activity.weiFirstPrice.setText(activity.weiList.get(0).get(Constants.KEY_PRICE) + " 元");
				if (activity.weiList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
					activity.weiFirstTime.setText(activity.weiList.get(0).get(Constants.KEY_DAYS) + "天");
				} else {
					activity.weiFirstTime.setText(activity.weiList.get(0).get(Constants.KEY_MONTHS) + " 月");
				}

			} else { // 两个围险

				activity.weiFirstContainer.setVisibility(View.VISIBLE); // 显示第一个围险
				activity.weiSecondContainer.setVisibility(View.VISIBLE);
				activity.weiEmptyView.setVisibility(View.GONE);

				// Two or more wei entries with entry 0 at status "1": list order is kept. Entry 0
				// fills the first card and entry 1 fills the second.
				if (activity.weiList.get(0).get(Constants.KEY_STATUS).equals("1")) {
					activity.weiFirstContainer.setOnClickListener(new HotProductClickListenerC(this));
					if (activity.weiList.get(0).get(Constants.KEY_IS_FAVORITE).equals("1")) {
						activity.weiFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
					} else {
						activity.weiFirstBadge.setVisibility(View.GONE);
					}
					//在主页面显示第一个围险内容
					activity.weiFirstName.setText(activity.weiList.get(0).get(Constants.KEY_NAME));
					activity.weiFirstSubtitle.setText(activity.weiList.get(0).get(Constants.KEY_SUBTITLE));
					activity.weiFirstPrice.setText(activity.weiList.get(0).get(Constants.KEY_PRICE) + " 元");
					if (activity.weiList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.weiFirstTime.setText(activity.weiList.get(0).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.weiFirstTime.setText(activity.weiList.get(0).get(Constants.KEY_MONTHS) + " 月");
					}

					// Entry 1 with status "1" hides the first sold-out view and gives the second
					// card its listener and badge check. The rounded background is applied after
					// the badge, unlike in the other sections, where it comes before.
					if (activity.weiList.get(1).get(Constants.KEY_STATUS).equals("1")) {
						activity.weiFirstSoldOutView.setVisibility(View.GONE);
						activity.weiSecondContainer.setOnClickListener(new HotProductClickListenerD(this));
						if (activity.weiList.get(1).get(Constants.KEY_IS_FAVORITE).equals("1")) {
							activity.weiSecondBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
						} else {
							activity.weiSecondBadge.setVisibility(View.GONE);
						}
						activity.weiSecondContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera_yuan_white_bottom));
					} else if (activity.weiList.get(1).get(Constants.KEY_STATUS).equals("0")) {
						// Entry 1 with status "0" greys the second card and hides its badge. Its
						// series goes into weiFirstSeries.
						activity.weiSecondLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiSecondName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiSecondSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiSecondPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiSecondTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiSecondContainer.setOnClickListener(new ProductListType3ClickListenerB(this));
						activity.weiSecondBadge.setVisibility(View.GONE);
						activity.weiFirstSeries.setText(AppStateUtil.formatSeries(activity.weiList.get(1).get(Constants.KEY_SERIES)));
					}
					//在主页面显示第二围险内容
					activity.weiSecondName.setText(activity.weiList.get(1).get(Constants.KEY_NAME));
					// The second card's text comes from entry 1 whatever its status.
					activity.weiSecondSubtitle.setText(activity.weiList.get(1).get(Constants.KEY_SUBTITLE));
					activity.weiSecondPrice.setText(activity.weiList.get(1).get(Constants.KEY_PRICE) + " 元");
					if (activity.weiList.get(1).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.weiSecondTime.setText(activity.weiList.get(1).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.weiSecondTime.setText(activity.weiList.get(1).get(Constants.KEY_MONTHS) + " 月");
					}
				} else if (activity.weiList.get(0).get(Constants.KEY_STATUS).equals("0")) {
					// Entry 0 with status "0" swaps the positions. Entry 0 is greyed in the second
					// card and entry 1 fills the first card.
					activity.weiSecondLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiSecondName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiSecondSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiSecondPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiSecondTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
					activity.weiSecondContainer.setOnClickListener(new ProductListType3ClickListenerD(this));
					activity.weiSecondBadge.setVisibility(View.GONE);

					activity.weiSecondName.setText(activity.weiList.get(0).get(Constants.KEY_NAME));
					activity.weiSecondSubtitle.setText(activity.weiList.get(0).get(Constants.KEY_SUBTITLE));
					activity.weiSecondPrice.setText(activity.weiList.get(0).get(Constants.KEY_PRICE) + " 元");
					if (activity.weiList.get(0).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.weiSecondTime.setText(activity.weiList.get(0).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.weiSecondTime.setText(activity.weiList.get(0).get(Constants.KEY_MONTHS) + " 月");
					}

					// weiFirstSeries takes entry 0's formatted series in this swapped arrangement.
					activity.weiFirstSeries.setText(AppStateUtil.formatSeries(activity.weiList.get(0).get(Constants.KEY_SERIES)));
					// Entry 1's status styles the first card. With "1", it gets a listener and a
					// badge check. With "0", it is greyed with the badge hidden.
					if (activity.weiList.get(1).get(Constants.KEY_STATUS).equals("1")) {
						activity.weiFirstContainer.setOnClickListener(new ProductListType3ClickListenerE(this));
						if (activity.weiList.get(1).get(Constants.KEY_IS_FAVORITE).equals("1")) {
							activity.weiFirstBadge.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.xin_img));
						} else {
							activity.weiFirstBadge.setVisibility(View.GONE);
						}
					} else if (activity.weiList.get(1).get(Constants.KEY_STATUS).equals("0")) {
						activity.weiFirstLabel.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiFirstName.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiFirstSubtitle.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiFirstPrice.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiFirstTime.setTextColor(activity.getResources().getColor(R.color.yugao_text));
						activity.weiFirstContainer.setOnClickListener(new ProductListType3ClickListenerC(this));
						activity.weiFirstBadge.setVisibility(View.GONE);
					}
					//在主页面显示第二围险内容
					activity.weiFirstName.setText(activity.weiList.get(1).get(Constants.KEY_NAME));
					activity.weiFirstSubtitle.setText(activity.weiList.get(1).get(Constants.KEY_SUBTITLE));
					activity.weiFirstPrice.setText(activity.weiList.get(1).get(Constants.KEY_PRICE) + " 元");
					if (activity.weiList.get(1).get(Constants.KEY_TIME_UNIT).equals("1")) {
						activity.weiFirstTime.setText(activity.weiList.get(1).get(Constants.KEY_DAYS) + "天");
					} else {
						activity.weiFirstTime.setText(activity.weiList.get(1).get(Constants.KEY_MONTHS) + " 月");
					}

				}

			}
			// Called once every section has been filled. This is the last step of the data path.
			activity.finishBinding();
		}

		// Runs for every message, including error-only and empty ones.
		activity.loader.hideLoading();

		// Called last, after all handling of this message is finished.
		super.handleMessage(msg);

	}

}
