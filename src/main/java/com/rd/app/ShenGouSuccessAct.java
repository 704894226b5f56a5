/*
 * Shows the result screen after a purchase. onCreate copies the amount, term, expected income and
 * product title from the launching Intent into text views. It keeps the red-packet amount, status
 * and count in fields, and opens the red-packet dialog at once when the status extra is "1". The
 * dialog is kept in the dialog field, so the dismiss listener, which is given this activity, can
 * reach it; the "know" button's close listener is wired the same way.
 */
package com.rd.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tools.Constants;

/**
 * 页面说明：申购成功（申购提示页）
 */
public class ShenGouSuccessAct extends Activity{
	private TextView successIcon ;
	private TextView failedIcon ;
	private TextView successMoneyText ;
	private TextView termText ;
	private TextView rateMoneyText ;
	private Typeface typeface = null;
	private String amount,status,redCount;
	Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sgsuccess);
		// Both icon views share one Typeface loaded from the iconfont asset, so their text is
		// drawn as glyphs from that font at size 30.
		typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
		successIcon = (TextView)findViewById(R.id.sgcgIconfont);
		successIcon.setTypeface(typeface);
		successIcon.setTextSize(30);
		failedIcon = (TextView)findViewById(R.id.sgfailedIconfont);
		failedIcon.setTypeface(typeface);
		failedIcon.setTextSize(30);
		successMoneyText = (TextView)findViewById(R.id.sgjeYuan1);
		termText = (TextView)findViewById(R.id.lcqxYuan1);
		rateMoneyText = (TextView)findViewById(R.id.dqsyYuan1);
		String sgmoney = getIntent().getStringExtra("zf_money");//申购金额
		String qxCycle = getIntent().getStringExtra("data");//期限周期
		String dqrateMoney = getIntent().getStringExtra("rate_money");//当期收益（预期收益）
		String lcname = getIntent().getStringExtra("title") ;// 产品列表名
		amount = getIntent().getStringExtra(Constants.RED_PACKET_AMOUNT) ;// 发放资金
		status = getIntent().getStringExtra(Constants.RED_PACKET_STATUS) ;// 是否发放资金
		redCount = getIntent().getStringExtra(Constants.RED_PACKET_COUNT) ;
		// The strings are shown as received, with the unit appended: "1000" becomes "1000元".
		successMoneyText.setText(sgmoney+"元");
		termText.setText(qxCycle);
		rateMoneyText.setText(dqrateMoney+"元");
		((TextView)findViewById(R.id.title)).setText(lcname);
		findViewById(R.id.know).setOnClickListener(new ShenGouSuccessCloseListener(this));
		// Only the exact string "1" opens the dialog, and the status extra must be present because
		// equals is called on it directly.
		if(status.equals("1")){		//status=1为发放了红包，通知用户
			showRedPacketDialog(amount,redCount);
		}
	}
	
	/**
	 * 页面说明：显示红包
	 * @param amount 红包金额
	 * @param count 红包个数
	 */
	public void showRedPacketDialog(String amount, String count) {
		// Each call builds a new Dialog and replaces the field, so the dismiss listener can reach
		// only the most recent one.
		dialog = new Dialog(this, R.style.dialog_kuang);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.toast_reg);
		ImageView close = (ImageView) dialog.findViewById(R.id.close);
		TextView redPacketAmount = (TextView) dialog.findViewById(R.id.toast_txt1);
		TextView redPacketCount = (TextView) dialog.findViewById(R.id.toast_txt2);
		redPacketAmount.setText(amount+"元");
		redPacketCount.setText(count+"红包");
		close.setOnClickListener(new ShenGouSuccessDismissListener(this));
		dialog.show();
	}

}
