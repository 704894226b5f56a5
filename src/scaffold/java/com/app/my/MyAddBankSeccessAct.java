// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rd.tbjf.db.BankAreaDao;

import java.util.List;
import java.util.Map;

public class MyAddBankSeccessAct extends Activity {
	String cityCode, cityName, provinceCode, provinceName, selectedProvinceId;
	List<Map<String, String>> cityList, provinceList;
	PopupWindow cityPopup;
	View cityAnchor;
	TextView regionEdit;
	EditText cardNumberEdit, passwordEdit, payPasswordEdit, confirmPasswordEdit;
	String cardNumber, passwordType, payPassword, loginPassword, confirmPassword;
	AreaAdapter provinceAdapter;
	CityAdapter cityAdapter;
	BankAreaDao regionService;
	Dialog errorDialog, passwordDialog, progressDialog;
	SafeCenter safeCenter;

	void submitBankCard() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	static class SafeCenter {
		boolean refreshAssets, refreshBankList, refreshPayState;
	}
}
