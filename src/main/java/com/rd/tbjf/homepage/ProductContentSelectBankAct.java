/*
 * Shows a payment-method picker: the user's saved bank cards plus an investment-reserve balance
 * entry in one list, and all supported banks in a second list. onCreate reads four string extras
 * and turns the two JSON arrays into lists of string maps. It then hands those lists to the
 * adapters, so parsing must finish before initListViews runs. Each list view is then sized to its
 * full content height so that no row scrolls inside it. A card chosen on a follow-up screen comes
 * back through onActivityResult and is passed to the caller with result code 100 before this
 * screen closes.
 */
package com.rd.tbjf.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择支付方式
 */
public class ProductContentSelectBankAct extends KeyPatternActivity
{
	/**
	 * Cast from getApplication() in onCreate; its share fields are blanked there and its isPushOn
	 * flag is read in onRestart.
	 */
	MyApplication application;

	/**
	 * 当前界面
	 */
	Context activity;

	/**
	 * 用于签名
	 */
	SignBuilder signer = new SignBuilder();

	/**
	 * 银行卡列表
	 */
	private ListView bankCardListView;

	/**
	 * Looked up before parseBankCards, which hides it as soon as the saved-card JSON parses as an
	 * array; if that parse throws first, its layout visibility is left unchanged.
	 */
	private LinearLayout otherLayout;

	/**
	 * 全部银行列表
	 */
	private ListView allBankListView;

	/**
	 * 银行卡listview适配器
	 */
	private BankCardAdapter bankCardAdapter;

	/**
	 * 全部银行listview适配器
	 */
	private BankListAdapter allBankAdapter;

	/**
	 * 银行卡列表json
	 */
	private String bankCardJson = "";

	/**
	 * 全部银行卡列表json
	 */
	private String allBankCardJson = "";

	/**
	 * 银行卡列表
	 */
	List<Map<String, String>> bankCards = new ArrayList<Map<String, String>>();

	/**
	 * 全部银行列表
	 */
	List<Map<String, String>> allBanks = new ArrayList<Map<String, String>>();

	/**
	 * 用户账户余额
	 */
	private String userMoney = "0.00";

	/**
	 * 投资准备金在列表中的位置。 0放在最前， 1放在最后
	 */
	private String nearlyTender = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buy_select_bank);
		application = (MyApplication) this.getApplication();
		// The share source, content and image on the application object are blanked, so no earlier
		// share data stays set while this screen is open.
		application.shareSource = "";
		application.shareContent = "";
		application.shareImage = "";
		activity = this;
		otherLayout = (LinearLayout) findViewById(R.id.other);
		bankCardJson = getIntent().getStringExtra("bankCardList");
		allBankCardJson = getIntent().getStringExtra("allBankCardList");
		userMoney = getIntent().getStringExtra("userMoney");
		nearlyTender = getIntent().getStringExtra("nearlyTender");
		// Parsing fills bankCards and allBanks before initListViews gives them to the adapters;
		// userMoney and nearlyTender must already be read because parseBankCards uses them to
		// build the reserve entry.
		parseBankCards();
		parseAllBanks();
		initActionBar();
		initListViews();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Returning to this screen while the application's isPushOn flag is set closes it instead
		// of showing it again.
		if (application.isPushOn)
		{
			finish();
		}
	}

	/**
	 * 初始化actionbar
	 */
	private void initActionBar()
	{
		TextView icoBack = (TextView) this
				.findViewById(R.id.actionbar_side_left_iconfont);
		icoBack.setVisibility(View.VISIBLE);
		Typeface iconTypeface = Typeface.createFromAsset(getAssets(),
				"iconfont.ttf");
		icoBack.setTypeface(iconTypeface);
		icoBack.setTextSize(25f);
		icoBack.setOnClickListener(new SelectBankBackClickListener(this));
		TextView close = (TextView) this
				.findViewById(R.id.actionbar_side_left);
		close.setVisibility(View.VISIBLE);
		close.setText(R.string.main_tab_text_result);
		close.setOnClickListener(new SelectBankCloseClickListener(this));
		TextView wealthName = (TextView) this
				.findViewById(R.id.actionbar_side_name);
		wealthName.setVisibility(View.VISIBLE);
		wealthName.setText("选择支付方式");
		LinearLayout rightLinear = (LinearLayout) this
				.findViewById(R.id.actionbar_side_right_linear);
		rightLinear.setVisibility(View.GONE);
		TextView myRank = (TextView) this
				.findViewById(R.id.actionbar_side_right_text);
		myRank.setVisibility(View.GONE);
		myRank.setText(R.string.main_tab_text_login);
	}

	/**
	 * 初始化listView
	 */
	private void initListViews()
	{
		bankCardListView = (ListView) this.findViewById(R.id.mybank_list);
		allBankListView = (ListView) this.findViewById(R.id.allbank_list);
		// The card adapter gets the same bankCards list filled during parsing, plus the balance
		// and the reserve position.
		bankCardAdapter = new BankCardAdapter(activity, bankCards, userMoney,
				nearlyTender);
		allBankAdapter = new BankListAdapter(activity, allBanks);
		bankCardListView.setAdapter(bankCardAdapter);
		bankCardListView
				.setOnItemClickListener(new SelectBankItemClickListener(this));
		allBankListView.setAdapter(allBankAdapter);
		allBankListView
				.setOnItemClickListener(new SelectBankAddItemClickListener(this));
		// Heights are set only after the adapters are attached, since setListViewHeight measures
		// rows through listView.getAdapter().
		setListViewHeight(bankCardListView);
		setListViewHeight(allBankListView);
	}

	/**
	 * 按所有子项的高度设置ListView的高度
	 */
	private void setListViewHeight(ListView listView)
	{
		ListAdapter listAdapter = listView.getAdapter();
		// With no adapter attached, the list keeps its layout height unchanged.
		if (listAdapter != null)
		{
			int height = 0;
			for (int i = 0; i < listAdapter.getCount(); i++)
			{
				// Each row is built fresh and measured with no size limit, so that its natural
				// height is used.
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
						.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				height += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between rows, hence count minus one: three rows of 60 px with a 2
			// px divider give 180 + 2 × 2 = 184.
			params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

	/**
	 * 解析银行卡列表
	 */
	private void parseBankCards()
	{
		// Cleared first so a repeat call rebuilds the list rather than appending to it; allBanks
		// gets no such reset.
		bankCards.clear();
		try
		{
			// If the JSON does not parse, nothing below runs: the list stays empty and the other
			// layout keeps its visibility.
			JSONArray bankArray = new JSONArray(bankCardJson);
			
			otherLayout.setVisibility(View.GONE);

			// The reserve entry carries an empty card id and the balance under amountOrCardNo,
			// with none of the card fields. With two cards and "0" the list is [reserve, card1,
			// card2]; with "1" it is [card1, card2, reserve]; any other value leaves the reserve
			// out.
			if (nearlyTender.equals("0"))
			{// 等于0的时候先把投资准备金加到列表最前
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put(Constants.CARD_ID, "");
				map2.put("amountOrCardNo", userMoney);
				map2.put("bankShortName", "投资准备金");
				bankCards.add(map2);
			}

			// A malformed element throws mid-loop, keeping the cards already added and any leading
			// reserve entry, but never adding the trailing one.
			for (int i = 0; i < bankArray.length(); i++)
			{
				JSONObject object = bankArray.getJSONObject(i);
				Map<String, String> map = new HashMap<String, String>();
				// Each field is stored under the same Constants key it was read from, so the
				// adapter can look card fields up by those keys.
				map.put(Constants.CARD_USER_ID,
						ErrorMessages.getJsonString(object, Constants.CARD_USER_ID));
				map.put(Constants.CARD_BANK_ID,
						ErrorMessages.getJsonString(object, Constants.CARD_BANK_ID));
				map.put(Constants.CARD_BANK_NAME,
						ErrorMessages.getJsonString(object, Constants.CARD_BANK_NAME));
				map.put(Constants.CARD_BANK_SHORT_NAME,
						ErrorMessages.getJsonString(object, Constants.CARD_BANK_SHORT_NAME));
				map.put(Constants.CARD_NO,
						ErrorMessages.getJsonString(object, Constants.CARD_NO));
				map.put(Constants.CARD_HIDDEN_NO,
						ErrorMessages.getJsonString(object, Constants.CARD_HIDDEN_NO));
				map.put(Constants.CARD_REAL_NAME,
						ErrorMessages.getJsonString(object, Constants.CARD_REAL_NAME));
				map.put(Constants.CARD_BANK_LOGO,
						ErrorMessages.getJsonString(object, Constants.CARD_BANK_LOGO));
				map.put(Constants.CARD_ID,
						ErrorMessages.getJsonString(object, Constants.CARD_ID));
				bankCards.add(map);
			}
			if (nearlyTender.equals("1"))
			{// 等于1的时候把投资准备金加到银行卡的最后
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put(Constants.CARD_ID, "");
				map2.put("amountOrCardNo", userMoney);
				map2.put("bankShortName", "投资准备金");
				bankCards.add(map2);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 解析全部银行卡列表
	 */
	private void parseAllBanks()
	{
		try
		{
			// Called once from onCreate; a parse failure leaves allBanks holding only the entries
			// added before the error.
			JSONArray allBankArray = new JSONArray(allBankCardJson);
			for (int i = 0; i < allBankArray.length(); i++)
			{
				JSONObject object = allBankArray.getJSONObject(i);
				Map<String, String> map = new HashMap<String, String>();
				map.put(Constants.BANK_ID,
						ErrorMessages.getJsonString(object, Constants.BANK_ID));
				map.put(Constants.BANK_NAME,
						ErrorMessages.getJsonString(object, Constants.BANK_NAME));
				map.put(Constants.BANK_SHORT_NAME,
						ErrorMessages.getJsonString(object, Constants.BANK_SHORT_NAME));
				map.put(Constants.BANK_CODE,
						ErrorMessages.getJsonString(object, Constants.BANK_CODE));
				map.put(Constants.BANK_LOGO,
						ErrorMessages.getJsonString(object, Constants.BANK_LOGO));
				map.put(Constants.BANK_DESCRIPTION,
						ErrorMessages.getJsonString(object, Constants.BANK_DESCRIPTION));
				map.put(Constants.BANK_TYPE,
						ErrorMessages.getJsonString(object, Constants.BANK_TYPE));
				map.put(Constants.BANK_STATUS,
						ErrorMessages.getJsonString(object, Constants.BANK_STATUS));
				map.put(Constants.BANK_SORT,
						ErrorMessages.getJsonString(object, Constants.BANK_SORT));
				allBanks.add(map);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 选中银行卡后返回的结果码
	 */
	int requestCode = 301;

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent intent)
	{
		super.onActivityResult(reqCode, resultCode, intent);
		// Only a result code equal to the requestCode field (301) is handled; the reqCode argument
		// is not compared.
		if (requestCode == resultCode)
		{
			String bankId = intent.getExtras().getString("bankId");
			String bankName = intent.getExtras().getString("bankName");
			String bankShortName = intent.getExtras().getString(
					"bankShortName");
			String hinddenCardNo = intent.getExtras().getString(
					"hinddenCardNo");
			String realName = intent.getExtras().getString("realName");
			// The five values are passed on unchanged under the same extra names, including the
			// hinddenCardNo spelling, which the caller must use to read them.
			returnBankResult(bankId, bankName, bankShortName, hinddenCardNo,
					realName);
		}
	}

	/**
	 * 返回选中的银行卡信息并关闭界面
	 */
	private void returnBankResult(String bankId, String bankName,
			String bankShortName, String cardNo, String realName)
	{
		Intent intent = new Intent();
		intent.putExtra("bankId", bankId);
		intent.putExtra("bankName", bankName);
		intent.putExtra("bankShortName", bankShortName);
		intent.putExtra("hinddenCardNo", cardNo);
		intent.putExtra("realName", realName);
		// Result code 100 tells the calling screen that a card was chosen; finishing through the
		// activity field closes this same instance.
		this.setResult(100, intent);
		((ProductContentSelectBankAct) activity).finish();
	}
}
