/*
 * onCreate reads the bank from the intent extras and picks the password mode from a stored flag.
 * It loads the provinces from BankAreaDao into a popup with two lists, and prepares the result
 * handler and the loading dialog. submitBankCard then sends every collected value in one
 * addBankCard request. Nothing in this class assigns cardNumber, payPassword, provinceCode or
 * cityCode, so they must be set before submitBankCard runs.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.db.BankAreaDao;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡, step 2: the card number, the province and city (from the area table), and the pay
 * password; one who has set none yet gives the login password and a new pay password twice.
 */
public class MyAddBankSeccessAct extends KeyPatternActivity {
	String cityCode, cityName, provinceCode, provinceName, selectedProvinceId;
	/**
	 * cityList starts empty and backs the city list of the popup; provinceList comes from the area
	 * table.
	 */
	List<Map<String, String>> cityList = new ArrayList<Map<String, String>>(), provinceList;
	PopupWindow cityPopup;
	View cityAnchor;
	TextView regionEdit;
	EditText cardNumberEdit, passwordEdit, payPasswordEdit, confirmPasswordEdit;
	/**
	 * loginPassword starts as "", so the request carries a non-null value for it even in
	 * pay-password mode.
	 */
	String cardNumber, passwordType, payPassword, loginPassword = "", confirmPassword;
	AreaAdapter provinceAdapter;
	CityAdapter cityAdapter;
	BankAreaDao regionService;
	Dialog errorDialog, progressDialog;
	SafeCenter safeCenter = new SafeCenter();
	private String bankId;
	private PayPasswordHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_bank_form);
		BankScreens.titleBar(this, "添加银行卡", new SuccessCloseClick(this), new SuccessBackClick(this));
		bankId = getIntent().getStringExtra("bankId");
		((TextView) findViewById(R.id.form_bank_name)).setText(getIntent().getStringExtra("bankName"));
		cardNumberEdit = (EditText) findViewById(R.id.form_card_no);
		regionEdit = (TextView) findViewById(R.id.form_region);
		cityAnchor = regionEdit;
		regionEdit.setOnClickListener(new CityPopupToggleClick(this));
		passwordEdit = (EditText) findViewById(R.id.form_password);
		payPasswordEdit = (EditText) findViewById(R.id.form_pay_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.form_confirm_password);
		// Example: a stored flag of "1" gives mode "1"; anything else, including the default ""
		// when nothing is stored, gives "0".
		passwordType = "1".equals(getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
				.getString(Constants.KEY_PAY_PASSWORD_SET, "")) ? "1" : "0";
		// In mode "1" the field takes the existing pay password. In mode "0" it takes the login
		// password, and the form_new_pay section is shown for the new pay password.
		if (passwordType.equals("1")) {
			passwordEdit.setHint("交易密码");
		} else {
			passwordEdit.setHint("登录密码");
			findViewById(R.id.form_new_pay).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.form_submit).setOnClickListener(new SubmitBankCardClick(this));

		regionService = new BankAreaDao(this);
		provinceList = regionService.loadProvinces();
		// An empty table is reset and read once more; if it is still empty, the popup opens with
		// no provinces.
		if (provinceList.isEmpty()) {
			regionService.resetAreas();
			provinceList = regionService.loadProvinces();
		}
		// Inflated with a null parent because the view goes into a PopupWindow, not into this
		// layout.
		View popupView = getLayoutInflater().inflate(R.layout.popup_city, null);
		ListView provinceView = (ListView) popupView.findViewById(R.id.popup_province);
		provinceAdapter = new AreaAdapter(this, provinceList);
		provinceView.setAdapter(provinceAdapter);
		provinceView.setOnItemClickListener(new ProvinceItemClick(this));
		ListView cityView = (ListView) popupView.findViewById(R.id.popup_city);
		cityAdapter = new CityAdapter(this, cityList);
		cityView.setAdapter(cityAdapter);
		cityView.setOnItemClickListener(new CityItemClick(this));
		// The final true makes the popup focusable so its lists take input, and
		// setOutsideTouchable passes outside touches to it.
		cityPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		cityPopup.setOutsideTouchable(true);

		resultHandler = new PayPasswordHandler(this);
		// Built once here and only shown in submitBankCard.
		progressDialog = new LoadingHelper().showLoading(this, "正在提交..");
	}

	void submitBankCard() {
		progressDialog.show();
		// The values follow the action "addBankCard" as name-value pairs; any of them still null
		// is passed as null.
		KeyedRequestTask.start(this, resultHandler, Constants.KEY_PAY_PASSWORD_RESULT, KeyedRequestTask.MAP, "addBankCard",
				"bankId", bankId, "cardNo", cardNumber, "provinceCode", provinceCode, "cityCode", cityCode,
				"payPassword", payPassword, "loginPassword", loginPassword);
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Plain flag holder; all three flags start false by Java's default.
	 */
	static class SafeCenter {
		/** Set once a card is added, so the screens showing assets, cards and pay state read them again. */
		boolean refreshAssets, refreshBankList, refreshPayState;
	}
}
