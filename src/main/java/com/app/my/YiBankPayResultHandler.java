/*
 * Handles the result string from the payment SDK, which is posted with what equal to 1; other
 * message codes are ignored. The string is parsed as JSON. When ret_code is "0000", the sign check
 * passes and result_pay is SUCCESS, the handler shows a toast, records the bind through
 * AppStateUtil and finishes the screen. Every other outcome leaves the screen as it is.
 */
package com.app.my;

import android.os.Handler;
import android.os.Message;

import com.app.tools.AppStateUtil;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.ResultChecker;

import org.json.JSONObject;

class YiBankPayResultHandler extends Handler
{
    final MyAddYiBankAct activity;

    YiBankPayResultHandler(MyAddYiBankAct activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        String strRet = (String) msg.obj;
        String strRetCode = "";
        String strRetMsg = "";
        String strPayResult = "";
        switch (msg.what)
        {
            case 1:
            {
                JSONObject object = BaseHelper.string2JSON(strRet);
                // 获得返回结果
                strRetCode = object.optString("ret_code");
                strRetMsg = object.optString("ret_msg");
                // 返回码为成功时对状态做处理
                if ("0000".equals(strRetCode))
                {
                    int isRightSign;
                    ResultChecker checker = new ResultChecker(strRet);
                    // 签名校验结果为2表示通过，payType为1时不做校验
                    if (activity.payType == 1)
                    {
                        isRightSign = 2;
                    }
                    else
                    {
                        isRightSign = checker.checkSign();
                    }
                    // Any check result other than 2 ends handling with no message to the user.
                    if (2 == isRightSign)
                    {
                        // equalsIgnoreCase accepts the status in any letter case.
                        if ("SUCCESS".equalsIgnoreCase(object.optString("result_pay")))
                        {
                            activity.showToast("绑定成功");
                            AppStateUtil.onBindSuccess();
                            activity.finish();
                        }
                    }
                }
                else if ("2008".equals(strRetCode))
                {
                    strPayResult = object.optString("result_pay");
                    if ("PROCESSING".equalsIgnoreCase(strPayResult))
                    {
                    }
                }
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
