/*
 * Binds a list of product maps to rows that show either the carLoanLayout panel, for STATUS "0",
 * or the productLayout panel, for any other status. getView inflates homepage_product_list_item
 * only when no recycled view is given, caches its subviews in a ProductListViewHolder stored as
 * the view's tag, and reads that holder back on later calls. Each bind sets both panels'
 * visibility, so a recycled row shows only the panel its current item needs. The product panel
 * applies the shared typeface to its icon views and attaches a ProductFranchiseeClickListener
 * carrying that row's franchisee id.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.JZADScoreTextView;

import java.util.List;
import java.util.Map;

/**
 * 类描述：首页理财产品的ListView 内容适配器[产品列表]
 */
public class ProductListAdapter extends BaseAdapter {

	/**
	 * Package-private so ProductFranchiseeClickListener can start its activity from this context.
	 */
	Context context; //上下文对象
	
	/**
	 * One map per row; STATUS must be present in every item, and flags read with equals, such as
	 * IS_NEW, IS_ONGOING and IS_DAY_LIMIT, must be present wherever their branch runs.
	 */
	private List<Map<String, String>> items;

	/**
	 * Applied to stateIcon and to the rate, amount and term icon views of the product panel.
	 */
	private Typeface typeface;

	public ProductListAdapter(Context context, List<Map<String, String>> items,
			Typeface typeface) {
		super();
		this.context = context;
		this.items = items;
		this.typeface = typeface;
	}

	/**
	 * Swaps the list by reference and triggers a rebind of the visible rows.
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
		// All rows report id 0.
		return 0;
	}
	

	@SuppressLint("NewApi") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final ProductListViewHolder holder;
		
		// The holder is built and stored as the tag only when a new row is inflated; a recycled
		// convertView must carry a ProductListViewHolder tag, since the else branch casts it.
		if(convertView == null){
			holder = new ProductListViewHolder(this);
			convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.homepage_product_list_item,null);	
			holder.titleText =  (TextView)convertView.findViewById(R.id.product_title);//产品名称
	        holder.stateIcon = (TextView)convertView.findViewById(R.id.product_iconfont_type); //贷款类型二合一存续状态
	        holder.franchiseeText = (TextView)convertView.findViewById(R.id.product_franchiseeName);
			holder.rateText =  (TextView)convertView.findViewById(R.id.product_rate);	//年利率
			holder.amountText = (TextView)convertView.findViewById(R.id.product_money); //借款金额
			holder.termText = (TextView)convertView.findViewById(R.id.product_time);//借款期限
			holder.rateIcon = (TextView)convertView.findViewById(R.id.iconfont_rate); // 年利率
			holder.amountIcon = (TextView)convertView.findViewById(R.id.iconfont_money); //借款金额
			holder.termIcon = (TextView)convertView.findViewById(R.id.iconfont_time);//借款期限
			holder.progressText = (TextView)convertView.findViewById(R.id.product_rl_pic);//可滚动进度条
			holder.statusImage = (ImageView)convertView.findViewById(R.id.product_img_pic);//已满+到期还本付息
			
			//车e贷
			holder.carLoanLayout = (RelativeLayout)convertView.findViewById(R.id.is_display1);
			holder.productLayout = (LinearLayout)convertView.findViewById(R.id.is_display2);
			
			
			holder.carLoanTitleText = (TextView)convertView.findViewById(R.id.che_product_title1);//车e贷名称
			holder.carLoanCountdownText = (JZADScoreTextView)convertView.findViewById(R.id.che_product_time1);//剩余的时间
			holder.carLoanDayImage = (ImageView)convertView.findViewById(R.id.che_product_img1);//用来显示今中明图标
			
			holder.carLoanRateText = (TextView)convertView.findViewById(R.id.che_product_rate1);//车e贷利率
			holder.carLoanAmountText = (TextView)convertView.findViewById(R.id.che_product_money1);//车e贷借款金额
			holder.carLoanTermText = (TextView)convertView.findViewById(R.id.che_product_deadline1);//车e贷借款期限
			
			
			holder.newBadgeImage = (ImageView)convertView.findViewById(R.id.product_list_xin_img);//新手标
			convertView.setTag(holder);
		}else{
			holder = (ProductListViewHolder)convertView.getTag();
		}
		// True whenever getView is called for an existing position.
		if(items.size()>0){
			String che="0";
			
			// STATUS "0" shows only carLoanLayout; any other value, including unknown ones, shows
			// only productLayout.
			if(items.get(position).get(Constants.STATUS).equals(che)){
				/**
				 * 车e贷布局显示
				 */
				holder.carLoanLayout.setVisibility(View.VISIBLE);
				holder.productLayout.setVisibility(View.GONE);
				holder.carLoanTitleText.setText(items.get(position).get(Constants.TITLE));
				
				if(items.get(position).get(Constants.STATUS).equals("1")){
					holder.carLoanCountdownText.setVisibility(View.GONE);
					holder.carLoanDayImage.setBackgroundResource(R.drawable.tender_img);
				}else if(items.get(position).get(Constants.STATUS).equals("0")){
				    System.out.println(" che1 系列  "+items.get(position).get(Constants.START_TIME));
					// The day image comes from AppStateUtil.getDayLabel(START_TIME): "今" selects
					// jin_img, "明" selects ming_img and any other label advance_img; the countdown
					// text is then formatted from the same START_TIME.
					if(AppStateUtil.getDayLabel(items.get(position).get(Constants.START_TIME)).equals("今")){
	                      holder.carLoanDayImage.setBackgroundResource(R.drawable.jin_img);
					}else if(AppStateUtil.getDayLabel(items.get(position).get(Constants.START_TIME)).equals("明")){
						  holder.carLoanDayImage.setBackgroundResource(R.drawable.ming_img);
					}else{
						  holder.carLoanDayImage.setBackgroundResource(R.drawable.advance_img);//预计
					}
					holder.carLoanCountdownText.setText(AppStateUtil.formatCountdown(items.get(position).get(Constants.START_TIME)));
					
				}else{
					holder.carLoanCountdownText.setVisibility(View.GONE);
				}
				
				holder.carLoanRateText.setText(items.get(position).get(Constants.APR));
				// No space before the unit here, so AMOUNT "50000" shows as "50000元", while the
				// product panel shows "50000 元".
				holder.carLoanAmountText.setText(items.get(position).get(Constants.AMOUNT)+"元");
				if(items.get(position).get(Constants.IS_DAY_LIMIT).equals("1")){
					holder.carLoanTermText.setText(items.get(position).get(Constants.LIMIT_DAYS)+"天");
				}else{
					holder.carLoanTermText.setText(items.get(position).get(Constants.LIMIT_MONTHS)+"月");
				}
				
			}else{
				/**
				 * 产品布局的显示
				 */
				holder.carLoanLayout.setVisibility(View.GONE);
				holder.productLayout.setVisibility(View.VISIBLE);
				//后台最大刻度的数字要进行处理
				int maxScale=(int)Float.parseFloat(items.get(position).get(Constants.AMOUNT));
				System.out.println("最大刻度 = "+maxScale);
				System.out.println("最大刻度 = "+(int)Float.parseFloat(items.get(position).get(Constants.AMOUNT)));
				// Set both ways on every bind because the row may be recycled from an item with a
				// different IS_NEW.
				if(items.get(position).get(Constants.IS_NEW).equals("1")){
					holder.newBadgeImage.setVisibility(View.VISIBLE);//新手标
				}else{
					holder.newBadgeImage.setVisibility(View.GONE);
				}
				
				// Both branches apply the typeface and a 20sp size; only the glyph differs,
				// iconfont_zai for IS_ONGOING "1" and iconfont_jie otherwise.
				if(items.get(position).get(Constants.IS_ONGOING).equals("1")){
					holder.stateIcon.setTypeface(typeface);
					holder.stateIcon.setText(R.string.iconfont_zai);//存续
					holder.stateIcon.setTextSize(20);
				}else {
					holder.stateIcon.setTypeface(typeface);	//结清
					holder.stateIcon.setText(R.string.iconfont_jie);
					holder.stateIcon.setTextSize(20);
				}
				//加盟店管理公司
				holder.franchiseeText.setText(items.get(position).get(Constants.FRANCHISEE_NAME));	
				//加盟商编号
				final String extraValue = items.get(position).get(Constants.FRANCHISEE_ID);
				//加盟商公告点击
				holder.franchiseeText.setOnClickListener(new ProductFranchiseeClickListener(this, extraValue));
				holder.titleText.setText(items.get(position).get(Constants.TITLE));
				holder.rateText.setText(items.get(position).get(Constants.APR));
				// AMOUNT is shown as given, e.g. "10000" becomes "10000 元"; the term uses
				// LIMIT_DAYS with 天 when IS_DAY_LIMIT is "1", else LIMIT_MONTHS with 月.
				holder.amountText.setText(items.get(position).get(Constants.AMOUNT)+" 元");
				if(items.get(position).get(Constants.IS_DAY_LIMIT).equals("1")){
					holder.termText.setText(items.get(position).get(Constants.LIMIT_DAYS)+" 天");
				}else{
					holder.termText.setText(items.get(position).get(Constants.LIMIT_MONTHS)+" 月");
				}
				// Icon typeface, 21sp size and the product_iconfont colour are the same for every
				// row.
				holder.rateIcon.setTypeface(typeface);
				holder.rateIcon.setTextSize(21);
				holder.rateIcon.setTextColor(context.getResources().getColor(R.color.product_iconfont));			
				holder.amountIcon.setTypeface(typeface);
				holder.amountIcon.setTextSize(21);
				holder.amountIcon.setTextColor(context.getResources().getColor(R.color.product_iconfont));;
				holder.termIcon.setTypeface(typeface);
				holder.termIcon.setTextSize(21);
				holder.termIcon.setTextColor(context.getResources().getColor(R.color.product_iconfont));
				
				
				// Status "1" shows the funded percentage, truncated: INVESTED_AMOUNT "2500" of
				// AMOUNT "10000" gives 25, the text "25%" and the background from
				// getProgressDrawable(25).
				if(items.get(position).get(Constants.STATUS).equals("1")){//正常
					int progress = (int) (100*Float.parseFloat(items.get(position).get(Constants.INVESTED_AMOUNT))/ Float.parseFloat(items.get(position).get(Constants.AMOUNT)));
					holder.progressText.setVisibility(View.VISIBLE);
					holder.statusImage.setVisibility(View.GONE);
					holder.progressText.setBackgroundDrawable(context.getResources().getDrawable(AppStateUtil.getProgressDrawable(progress)));
					holder.progressText.setText(progress+"%");					
				}else if(items.get(position).get(Constants.STATUS).equals("2")){//满
					holder.progressText.setVisibility(View.GONE);
					holder.statusImage.setVisibility(View.VISIBLE);
					holder.statusImage.setBackgroundResource(R.drawable.man_img);			
				}else if(items.get(position).get(Constants.STATUS).equals("3")){//还
					holder.progressText.setVisibility(View.GONE);
					holder.statusImage.setVisibility(View.VISIBLE);
					holder.statusImage.setBackgroundResource(R.drawable.huan_img);	
				}else if(items.get(position).get(Constants.STATUS).equals("4")){//结
					holder.progressText.setVisibility(View.GONE);
					holder.statusImage.setVisibility(View.VISIBLE);
					holder.statusImage.setBackgroundResource(R.drawable.jie_img);		
				}
			}
		}
		// Returns the recycled view when one was passed in, otherwise the newly inflated one.
		return convertView;
	}

}
