/*
 * Binds product maps to list rows, choosing each row's layout, progress area, badge and status
 * image from its STATUS string. getView inflates a new row on every call, ignoring any convertView
 * passed in, and finds its subviews through a new ProductGaiViewHolder. It then fills the row in
 * three passes: a branch per STATUS value, a PRODUCT_TYPE "3" pass that overrides the badge and
 * progress area, and shared fields written last, which replace some values the status branch set.
 * All values are strings, and amounts are parsed with Float.parseFloat.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.StringPair;

import java.util.List;
import java.util.Map;

/**
 * 产品列表适配器
 */
public class ProductGaiListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * One map per row, keyed by Constants names; getView calls equals on STATUS, and on IS_NEW and
	 * IS_DAY_LIMIT where their branch runs, so those values must not be null.
	 */
	private List<Map<String, String>> items;

	public ProductGaiListAdapter(Context context,
			List<Map<String, String>> items) {
		super();
		this.context = context;
		this.items = items;
		
	}

	/**
	 * Replaces the backing list by reference and calls notifyDataSetChanged so the list view asks
	 * getCount and getView again.
	 */
	public void setItems(List<Map<String, String>> items) {
		this.items = items;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows can only be told apart by position.
		return 0;
	}
	

	@SuppressLint({ "NewApi", "ResourceAsColor" }) @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductGaiViewHolder holder;
		// STATUS "0" rows use the homepage_product_list_item_yufabu layout; every other value,
		// including unknown ones, uses homepage_product_list_gai_item. Both paths overwrite
		// convertView, so a recycled row is never reused.
		if(TextUtils.equals(items.get(position).get(Constants.STATUS),"0")){
			convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.homepage_product_list_item_yufabu,null);	
			holder = new ProductGaiViewHolder(this,convertView);
		}else {
			convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.homepage_product_list_gai_item,null);	
			holder = new ProductGaiViewHolder(this,convertView);
		}
		
		// True whenever this line is reached, since items.get(position) above already succeeded
		// for this position.
		if(items.size()>0){
			int percent = 0;
			String typeStr = items.get(position).get(Constants.STATUS);
			/**
			 * 0预发布列表、1正常、2满额、3还本、4结清
			 */
			if(typeStr.equals("0")){
				holder.progressLayout.setVisibility(View.VISIBLE);
				holder.statusImage.setVisibility(View.GONE);
				holder.progressLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_end));
				percent=(int) ((Float.parseFloat(items.get(position).get(Constants.INVESTED_AMOUNT))*100)/Float.parseFloat(items.get(position).get(Constants.AMOUNT)));
				holder.titleText.setText(items.get(position).get(Constants.TITLE));
				holder.badgeImage.setVisibility(View.VISIBLE);
					holder.badgeImage.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.list_yugao));
				
				String year = context.getString(R.string.product_list_apr_format,items.get(position).get(Constants.APR));
				holder.rateText.setText(items.get(position).get(Constants.APR));
				String loast = context.getString(R.string.product_list_lowest__format, items.get(position).get(Constants.LOWEST_AMOUNT));
				holder.lowestAmountText.setText(Html.fromHtml(loast));
				// The presale info is split into a pair: the second part goes to percentSignText and
				// the first part goes to progressText.
				StringPair presaleParts = AppStateUtil.parsePair(items.get(position).get(Constants.PRESALE_INFO));
				holder.percentSignText.setText(presaleParts.second);
				holder.progressText.setText(presaleParts.first);
			}else if(typeStr.equals("1")){
				holder.progressLayout.setVisibility(View.VISIBLE);
				holder.statusImage.setVisibility(View.GONE);
				holder.percentSignText.setVisibility(View.VISIBLE);
				holder.progressText.setVisibility(View.VISIBLE);
				// Funded percentage, truncated to int: INVESTED_AMOUNT "2500" and AMOUNT "10000"
				// give 2500*100/10000 = 25. An AMOUNT of "0" gives Infinity or NaN, which the cast
				// turns into Integer.MAX_VALUE or 0.
				percent=(int) ((Float.parseFloat(items.get(position).get(Constants.INVESTED_AMOUNT))*100)/Float.parseFloat(items.get(position).get(Constants.AMOUNT)));
				holder.progressLayout.setBackgroundDrawable(context.getResources().getDrawable(AppStateUtil.getProgressDrawable(percent)));
				// Only the number goes in progressText; the percent sign has its own view,
				// percentSignText.
				holder.progressText.setText(percent+"");
				holder.titleText.setText(items.get(position).get(Constants.TITLE));
				// IS_NEW must be present for status "1" rows, as equals is called on it directly.
				if (items.get(position).get(Constants.IS_NEW).equals("1")) {
					holder.badgeImage.setVisibility(View.VISIBLE);
					holder.badgeImage.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.list_new));
				}else{
					holder.badgeImage.setVisibility(View.GONE);
				}
				String year = context.getString(R.string.product_list_apr_format, items.get(position).get(Constants.APR));
				holder.rateText.setText(items.get(position).get(Constants.APR));
				holder.lowestAmountText.setText(AppStateUtil.formatMoney(items.get(position).get(Constants.INVESTED_AMOUNT)));
			}else if(typeStr.equals("2")){
				holder.progressLayout.setVisibility(View.VISIBLE);
				holder.statusImage.setVisibility(View.GONE);
				holder.percentSignText.setVisibility(View.VISIBLE);
				holder.progressText.setVisibility(View.VISIBLE);
				// Status "2" draws a full bar without parsing the amounts, so AMOUNT need not be
				// numeric here.
				holder.progressLayout.setBackgroundDrawable(context.getResources().getDrawable(AppStateUtil.getProgressDrawable(100)));
				holder.progressText.setText("100");
				holder.titleText.setText(items.get(position).get(Constants.TITLE));
				holder.badgeImage.setVisibility(View.GONE);
				String year = context.getString(R.string.product_list_apr_format, items.get(position).get(Constants.APR));
				holder.rateText.setText(items.get(position).get(Constants.APR));
				holder.lowestAmountText.setText(AppStateUtil.formatMoney(items.get(position).get(Constants.INVESTED_AMOUNT)));
			}else if(typeStr.equals("3")){
				// Statuses "3" and "4" swap the progress area for statusImage, with list_end or
				// jie_img as its background.
				holder.progressLayout.setVisibility(View.GONE);
				holder.statusImage.setVisibility(View.VISIBLE);
				holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_end));
				holder.titleText.setText(items.get(position).get(Constants.TITLE));
					holder.badgeImage.setVisibility(View.GONE);
				String year = context.getString(R.string.product_list_apr_format, items.get(position).get(Constants.APR));
				holder.rateText.setText(items.get(position).get(Constants.APR));
				holder.lowestAmountText.setText(AppStateUtil.formatMoney(items.get(position).get(Constants.INVESTED_AMOUNT)));
			}else if(typeStr.equals("4")){
				holder.progressLayout.setVisibility(View.GONE);
				holder.statusImage.setVisibility(View.VISIBLE);
				holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jie_img));
				holder.titleText.setText(items.get(position).get(Constants.TITLE));
					holder.badgeImage.setVisibility(View.GONE);
				String year = context.getString(R.string.product_list_apr_format, items.get(position).get(Constants.APR));
				holder.rateText.setText(items.get(position).get(Constants.APR));
				holder.lowestAmountText.setText(AppStateUtil.formatMoney(items.get(position).get(Constants.INVESTED_AMOUNT)));
			}
			// Runs after every status branch and replaces the plain APR set there, e.g. APR "8.5"
			// shows as "8.5%"; for an unknown status this is the first text rateText gets.
			holder.rateText.setText(items.get(position).get(Constants.APR)+"%");
			
			// Term text for limitTimeText, chosen below by product type and by day or month limit.
			String string = "";
			// PRODUCT_TYPE "3" overrides whatever the status branch did: the progress number and
			// percent sign are hidden, the progress area gets money_baobao, the badge becomes
			// list_hot, and the term text is the fixed baobao format with no arguments.
			if (TextUtils.equals(items.get(position).get(Constants.PRODUCT_TYPE), "3")) {
				holder.percentSignText.setVisibility(View.GONE);
				holder.progressText.setVisibility(View.GONE);
				string = context.getString(R.string.product_list_apr_baobao_format);
				holder.progressLayout.setBackgroundResource(R.drawable.money_baobao);
				
				holder.badgeImage.setVisibility(View.VISIBLE);
				holder.badgeImage.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.list_hot));
			}else{
				holder.rateText.setVisibility(View.VISIBLE);
				// IS_DAY_LIMIT "1" fills the day format with LIMIT_DAYS, e.g. "30"; any other
				// value uses the month format with LIMIT_MONTHS.
				if (items.get(position).get(Constants.IS_DAY_LIMIT).equals("1")) {
					string = context.getString(R.string.product_list_limit_day_count_format,  items.get(position).get(Constants.LIMIT_DAYS));
				}else{
					string = context.getString(R.string.product_list_limit_month_count_format,  items.get(position).get(Constants.LIMIT_MONTHS));
				}
				
				// Status "0" keeps the preview badge unless the new flag puts the new badge there.
				if (TextUtils.equals(items.get(position).get(Constants.IS_NEW), "1") || typeStr.equals("0")) {
					// Reapplies the yugao badge for status "0"; the check below then replaces it
					// with list_new when IS_NEW is "1".
					if (typeStr.equals("0")) {
						holder.badgeImage.setVisibility(View.VISIBLE);
						holder.badgeImage.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.list_yugao));//预告标
					}
					
					if (TextUtils.equals(items.get(position).get(Constants.IS_NEW), "1")) {
						holder.badgeImage.setVisibility(View.VISIBLE);
						holder.badgeImage.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.list_new));//新手标
					}else if (!typeStr.equals("0")) {
						holder.badgeImage.setVisibility(View.GONE);
					}
				}
			}
			
			// repayMark is shown only when IS_REPAY is exactly "1"; a missing value hides it.
			if (TextUtils.equals(items.get(position).get(Constants.IS_REPAY), "1")) {
				holder.repayMark.setVisibility(View.VISIBLE);
			}else{
				holder.repayMark.setVisibility(View.GONE);
			}
			
			
			// Html.fromHtml renders any markup in the chosen format string before display.
			holder.limitTimeText.setText(Html.fromHtml(string));
			
			// This runs after the status branches, so for every status the lowestAmountText shown is this
			// format, filled with LOWEST_AMOUNT.
			String loast = context.getString(R.string.product_list_lowest__format, items.get(position).get(Constants.LOWEST_AMOUNT));
			holder.lowestAmountText.setText(Html.fromHtml(loast));
			
			// BUY_COUNT is inserted into the already-bought format and rendered as HTML like the
			// term text.
			String format = context.getString(R.string.product_list_already_buy_count_format, items.get(position).get(Constants.BUY_COUNT));
			holder.buyCountText.setText(Html.fromHtml(format));
		}
		
		// The returned row is always a newly inflated view.
		return convertView;
	}

}
