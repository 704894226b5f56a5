/*
 * Shows a list of maps in a list view, one row per map, with each row displaying that map's "name"
 * value in a row inflated from the city item layout. Rows are reused through an AreaViewHolder
 * kept in each view's tag, so a recycled row skips inflation and view lookup.
 */
package com.app.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.app.R;

import java.util.List;
import java.util.Map;

/**
 * 地区适配器
 * 
 */
public class AreaAdapter extends BaseAdapter {

	private List<Map<String, String>> data;
	private Context context;

	public AreaAdapter(Context context, List<Map<String, String>> propertyList) {
		this.context = context;
		this.data = propertyList;
	}

	/**
	 * Stores the caller's list reference without copying it, then asks the attached view to redraw
	 * with the new rows.
	 */
	public void setData(List<Map<String, String>> data) {
		this.data = data;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must not be null; an empty list gives zero rows.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;

		// 没有可复用的视图时新建
		if (null == convertView) {
			holder = new AreaViewHolder(this);
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.alert_dialog_city_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.text);
			// The holder is stored on the view, so the next time this view is recycled the tag
			// supplies the text view directly.
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}

		if (data.size() > 0) {
			holder.nameView.setText(data.get(position).get("name"));
		}

		return convertView;
	}
}
