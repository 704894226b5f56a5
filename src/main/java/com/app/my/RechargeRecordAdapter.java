/*
 * Backs a list view with recharge or withdraw records, each a string map read through keys from
 * Constants. The flag passed with the data picks which set of status labels the rows use. setData
 * swaps both the list and the flag, then asks the list to redraw. getView inflates a row only when
 * no view is recycled, caches its views in a RechargeRecordHolder stored as the row's tag, and on
 * every call fills in the money, bank, status icon and label, and time.
 */
package com.app.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class RechargeRecordAdapter extends BaseAdapter {
  private Context context;
  private List<Map<String,String>> records;
  private String flag;
  /**
   * Formats with exactly two decimals, so an amount string of "100.5" shows as 100.50.
   */
  DecimalFormat df=new DecimalFormat("0.00");
  public RechargeRecordAdapter(  Context context,  List<Map<String,String>> data,  String flag){
    this.context=context;
    this.records=data;
    this.flag=flag;
  }
  public void setData(  List<Map<String,String>> data,  String flag){
    this.records=data;
    this.flag=flag;
    // Without this call, replacing the list would leave the visible rows stale.
    super.notifyDataSetChanged();
  }
  @Override public int getCount(){
    return records.size();
  }
  @Override public Object getItem(  int position){
    return records.get(position);
  }
  @Override public long getItemId(  int position){
    return 0;
  }
  @Override public View getView(  int position,  View convertView,  ViewGroup parent){
    RechargeRecordHolder vh;
    if (convertView == null) {
      vh=new RechargeRecordHolder(this);
      LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with a null parent, so the layout params of the XML root are not applied.
      convertView=inflater.inflate(R.layout.myhome_recharge_item,null);
      vh.money=(TextView)convertView.findViewById(R.id.rw_money);
      vh.status=(TextView)convertView.findViewById(R.id.rw_status);
      vh.time=(TextView)convertView.findViewById(R.id.rw_time);
      vh.image=(ImageView)convertView.findViewById(R.id.rw_img);
      vh.bank=(TextView)convertView.findViewById(R.id.rw_bank);
      convertView.setTag(vh);
    }
 else {
      vh=(RechargeRecordHolder)convertView.getTag();
    }
    if (records.size() > 0) {
      // The amount is parsed as a double before formatting, so a missing or non-numeric amount
      // throws here.
      vh.money.setText(df.format(Double.parseDouble(records.get(position).get(Constants.RECORD_MONEY))));
      vh.bank.setText(records.get(position).get(Constants.RECORD_BANK));
      // "0": recharge records, otherwise withdraw records
      if (flag.equals("0")) {
        // Status "1" and "2" get the success and failure icons and labels; any other value gets
        // the waiting icon.
        if (records.get(position).get(Constants.RECORD_STATUS).equals("1")) {
          vh.status.setText("充值成功");
          vh.image.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.record_successful_img));
        }
 else         if (records.get(position).get(Constants.RECORD_STATUS).equals("2")) {
          vh.status.setText("充值失败");
          vh.image.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.record_failure_img));
        }
 else {
          vh.image.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.record_waiting_img));
          vh.status.setText("正在处理");
        }
      }
 else       if (records.get(position).get(Constants.RECORD_STATUS).equals("1")) {
        vh.image.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.record_successful_img));
        vh.status.setText("提现成功");
      }
 else       if (records.get(position).get(Constants.RECORD_STATUS).equals("2")) {
        vh.status.setText("提现失败");
        vh.image.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.record_failure_img));
      }
 else {
        vh.image.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.record_waiting_img));
        vh.status.setText("正在处理");
      }
      // The time text is the raw record time string passed through AppStateUtil.formatTime.
      vh.time.setText(AppStateUtil.formatTime(records.get(position).get(Constants.RECORD_TIME)));
    }
    return convertView;
  }
}
