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
	 * Package-private so that ProductFranchiseeClickListener can read it through the adapter to
	 * start the franchisee screen.
	 */
	Context context; //上下文对象
	
	private List<Map<String, String>> items;

	private Typeface typeface;

	public ProductListAdapter(Context context, List<Map<String, String>> items,
			Typeface typeface) {
		super();
		this.context = context;
		this.items = items;
		this.typeface = typeface;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * on the next redraw.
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

	/**
	 * Every row reports id 0, so the list has no stable ids to tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	

	@SuppressLint("NewApi") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final ProductListViewHolder holder;
		
		// Child views are looked up once per inflated row and kept in the holder tag. A recycled
		// row reuses them, so every field a branch below touches must be set again on each bind.
		if(convertView == null){
			holder = new ProductListViewHolder(this);
			convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.homepage_product_list_item,null);	
			holder.a =  (TextView)convertView.findViewById(R.id.product_title);//产品名称
	        holder.k = (TextView)convertView.findViewById(R.id.product_iconfont_type); //贷款类型二合一存续状态
	        holder.l = (TextView)convertView.findViewById(R.id.product_franchiseeName);
			holder.c =  (TextView)convertView.findViewById(R.id.product_rate);	//年利率
			holder.d = (TextView)convertView.findViewById(R.id.product_money); //借款金额
			holder.e = (TextView)convertView.findViewById(R.id.product_time);//借款期限
			holder.g = (TextView)convertView.findViewById(R.id.iconfont_rate); // 年利率
			holder.h = (TextView)convertView.findViewById(R.id.iconfont_money); //借款金额
			holder.i = (TextView)convertView.findViewById(R.id.iconfont_time);//借款期限
			holder.f = (TextView)convertView.findViewById(R.id.product_rl_pic);//可滚动进度条
			holder.j = (ImageView)convertView.findViewById(R.id.product_img_pic);//已满+到期还本付息
			
			//车e贷
			holder.m = (RelativeLayout)convertView.findViewById(R.id.is_display1);
			holder.n = (LinearLayout)convertView.findViewById(R.id.is_display2);
			
			
			holder.o = (TextView)convertView.findViewById(R.id.che_product_title1);//车e贷名称
			holder.p = (JZADScoreTextView)convertView.findViewById(R.id.che_product_time1);//剩余的时间
			holder.q = (ImageView)convertView.findViewById(R.id.che_product_img1);//用来显示今中明图标
			
			holder.r = (TextView)convertView.findViewById(R.id.che_product_rate1);//车e贷利率
			holder.s = (TextView)convertView.findViewById(R.id.che_product_money1);//车e贷借款金额
			holder.t = (TextView)convertView.findViewById(R.id.che_product_deadline1);//车e贷借款期限
			
			
			holder.b = (ImageView)convertView.findViewById(R.id.product_list_xin_img);//新手标
			convertView.setTag(holder);
		}else{
			holder = (ProductListViewHolder)convertView.getTag();
		}
		if(items.size()>0){
			String che="0";
			
			// Status "0" selects the car-loan layout and every other status selects the product
			// layout. All map values read here must be present, because equals and parseFloat on a
			// missing value throw.
			if(items.get(position).get(Constants.STATUS).equals(che)){
				/**
				 * 车e贷布局显示
				 */
				holder.m.setVisibility(View.VISIBLE);
				holder.n.setVisibility(View.GONE);
				holder.o.setText(items.get(position).get(Constants.TITLE));
				
				if(items.get(position).get(Constants.STATUS).equals("1")){
					holder.p.setVisibility(View.GONE);
					holder.q.setBackgroundResource(R.drawable.tender_img);
				}else if(items.get(position).get(Constants.STATUS).equals("0")){
				    System.out.println(" che1 系列  "+items.get(position).get(Constants.START_TIME));
					// The label from the start time picks the icon: "今" and "明" get their own
					// images, and anything else gets the advance image.
					if(AppStateUtil.getDayLabel(items.get(position).get(Constants.START_TIME)).equals("今")){
	                      holder.q.setBackgroundResource(R.drawable.jin_img);
					}else if(AppStateUtil.getDayLabel(items.get(position).get(Constants.START_TIME)).equals("明")){
						  holder.q.setBackgroundResource(R.drawable.ming_img);
					}else{
						  holder.q.setBackgroundResource(R.drawable.advance_img);//预计
					}
					holder.p.setText(AppStateUtil.formatCountdown(items.get(position).get(Constants.START_TIME)));
					
				}else{
					holder.p.setVisibility(View.GONE);
				}
				
				holder.r.setText(items.get(position).get(Constants.APR));
				// The unit is appended to the raw server value; no number formatting is done here.
				holder.s.setText(items.get(position).get(Constants.AMOUNT)+"元");
				// IS_DAY_LIMIT "1" means the term is counted in days, and any other value means
				// months.
				if(items.get(position).get(Constants.IS_DAY_LIMIT).equals("1")){
					holder.t.setText(items.get(position).get(Constants.LIMIT_DAYS)+"天");
				}else{
					holder.t.setText(items.get(position).get(Constants.LIMIT_MONTHS)+"月");
				}
				
			}else{
				/**
				 * 产品布局的显示
				 */
				holder.m.setVisibility(View.GONE);
				holder.n.setVisibility(View.VISIBLE);
				//后台最大刻度的数字要进行处理
				int ds2=(int)Float.parseFloat(items.get(position).get(Constants.AMOUNT));
				System.out.println("最大刻度 = "+ds2);
				System.out.println("最大刻度 = "+(int)Float.parseFloat(items.get(position).get(Constants.AMOUNT)));
				if(items.get(position).get(Constants.IS_NEW).equals("1")){
					holder.b.setVisibility(View.VISIBLE);//新手标
				}else{
					holder.b.setVisibility(View.GONE);
				}
				
				// Both branches apply the icon font at size 20; only the glyph string differs.
				if(items.get(position).get(Constants.IS_ONGOING).equals("1")){
					holder.k.setTypeface(typeface);
					holder.k.setText(R.string.iconfont_zai);//存续
					holder.k.setTextSize(20);
				}else {
					holder.k.setTypeface(typeface);	//结清
					holder.k.setText(R.string.iconfont_jie);
					holder.k.setTextSize(20);
				}
				//加盟店管理公司
				holder.l.setText(items.get(position).get(Constants.FRANCHISEE_NAME));	
				//加盟商编号
				final String extraValue = items.get(position).get(Constants.FRANCHISEE_ID);
				//加盟商公告点击
				holder.l.setOnClickListener(new ProductFranchiseeClickListener(this, extraValue));
				holder.a.setText(items.get(position).get(Constants.TITLE));
				holder.c.setText(items.get(position).get(Constants.APR));
				holder.d.setText(items.get(position).get(Constants.AMOUNT)+" 元");
				if(items.get(position).get(Constants.IS_DAY_LIMIT).equals("1")){
					holder.e.setText(items.get(position).get(Constants.LIMIT_DAYS)+" 天");
				}else{
					holder.e.setText(items.get(position).get(Constants.LIMIT_MONTHS)+" 月");
				}
				// The rate, amount and term icons share the same font, size 21 and colour. These
				// are applied on every bind.
				holder.g.setTypeface(typeface);
				holder.g.setTextSize(21);
				holder.g.setTextColor(context.getResources().getColor(R.color.product_iconfont));			
				holder.h.setTypeface(typeface);
				holder.h.setTextSize(21);
				holder.h.setTextColor(context.getResources().getColor(R.color.product_iconfont));;
				holder.i.setTypeface(typeface);
				holder.i.setTextSize(21);
				holder.i.setTextColor(context.getResources().getColor(R.color.product_iconfont));
				
				
				if(items.get(position).get(Constants.STATUS).equals("1")){//正常
					// The percent funded is truncated to an int: 2500 invested of 10000 gives 25.
					// An amount of "0" gives a float infinity, which casts to Integer.MAX_VALUE,
					// or NaN when nothing is invested, which casts to 0.
					int progress = (int) (100*Float.parseFloat(items.get(position).get(Constants.INVESTED_AMOUNT))/ Float.parseFloat(items.get(position).get(Constants.AMOUNT)));
					holder.f.setVisibility(View.VISIBLE);
					holder.j.setVisibility(View.GONE);
					holder.f.setBackgroundDrawable(context.getResources().getDrawable(AppStateUtil.getProgressDrawable(progress)));
					holder.f.setText(progress+"%");					
				}else if(items.get(position).get(Constants.STATUS).equals("2")){//满
					holder.f.setVisibility(View.GONE);
					holder.j.setVisibility(View.VISIBLE);
					holder.j.setBackgroundResource(R.drawable.man_img);			
				}else if(items.get(position).get(Constants.STATUS).equals("3")){//还
					holder.f.setVisibility(View.GONE);
					holder.j.setVisibility(View.VISIBLE);
					holder.j.setBackgroundResource(R.drawable.huan_img);	
				}else if(items.get(position).get(Constants.STATUS).equals("4")){//结
					holder.f.setVisibility(View.GONE);
					holder.j.setVisibility(View.VISIBLE);
					holder.j.setBackgroundResource(R.drawable.jie_img);		
				}
			}
		}
		return convertView;
	}

}
