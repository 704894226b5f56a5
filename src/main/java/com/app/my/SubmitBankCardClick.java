/*
 * Validates the add-bank-card form on MyAddBankSeccessAct and, when every check passes, copies the
 * entered values onto the activity and calls submitBankCard. The checks run in order: a card
 * number is present and at least 16 characters long, a region is chosen, and then the password
 * fields, whose required set depends on passwordType. The first check that fails sets a field
 * error or shows a toast, and nothing is submitted.
 */
package com.app.my;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SubmitBankCardClick implements View.OnClickListener {
    final MyAddBankSeccessAct activity;

    SubmitBankCardClick(MyAddBankSeccessAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.cardNumber = activity.cardNumberEdit.getText().toString()
                .trim();
        if (activity.cardNumber.equals("")) {
            activity.cardNumberEdit.setError("银行卡号不能为空");
        } else if (activity.cardNumber.length() < 16) {
            activity.cardNumberEdit.setError("请输入正确银行卡号");
        } else if (activity.regionEdit.getText().toString().trim().equals("")) {
            activity.showToast("请选择开户省和市");
            return;
        } else {
            String password = activity.passwordEdit.getText().toString().trim();// 校验密码
            // With passwordType "1", passwordEdit's text becomes payPassword. With any other type,
            // it becomes loginPassword, and a pay password must also be typed in payPasswordEdit
            // and repeated in confirmPasswordEdit.
            if (activity.passwordType.equals("1")) {
                if (password.equals("")) {
                    activity.showToast("交易密码不能为空");
                    return;
                } else {
                    activity.payPassword = password;
                }
            } else {
                if (password.equals("")) {
                    activity.showToast("登录密码不能为空");
                    return;
                } else {
                    if (activity.payPasswordEdit.getText().toString().trim()
                            .equals("")) {
                        activity.payPasswordEdit.setError("交易密码不能为空");
                        return;
                    }
                    // Both entries are trimmed before they are compared, so surrounding spaces do
                    // not cause a mismatch.
                    if (activity.payPasswordEdit.getText().toString().trim()
                            .equals(activity.confirmPasswordEdit.getText()
                                    .toString().trim())) {
                        activity.loginPassword = password;
                        activity.payPassword = activity.payPasswordEdit
                                .getText().toString().trim();
                        activity.confirmPassword = activity.confirmPasswordEdit
                                .getText().toString().trim();
                    } else {
                        activity.confirmPasswordEdit.setError("两次密码不一致");
                        return;
                    }
                }
            }

            // 提交前进行编码
            try {
                // The province and city codes are URL-encoded as UTF-8 and written back onto the
                // activity; if encoding throws, the method returns without submitting.
                activity.provinceCode = URLEncoder.encode(
                        activity.provinceCode, "UTF-8");
                activity.cityCode = URLEncoder.encode(activity.cityCode,
                        "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            activity.submitBankCard();

        }

    }
}
