/*
 * Renders a list of notice maps as rows showing a title and a formatted time. The list is held by
 * reference, and setNotices swaps it and asks the view to redraw. getView reuses recycled row
 * views through an AnnouncementViewHolder stored in each view's tag, so lookups happen only when a
 * row is first inflated.
 */
package com.rd.tbjf.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.Constants;
import com.app.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 公告列表的适配器
 *
 */
public class AnnouncementAdapter extends BaseAdapter {
	/**
	 * 信息集合
	 */
    private List<Map<String,String>> notices = new ArrayList<Map<String,String>>();
    /** 
     * 上下文
     **/  
	private Context context;
   
    /**
     * 构造函数
     * @param context，上下文
     * @param list, 数据
     */
    public AnnouncementAdapter(Context context, List<Map<String,String>> list) {
    	// The list is stored as given, not copied, so later changes made by the caller show up in
    	// the adapter. A null list makes getCount throw.
    	this.notices = list;
        this.context = context;
    }

    /**
     * 替换适配器中的数据集合并刷新
     * @param list, 新的数据
     */
	public void setNotices(List<Map<String,String>> list) {
		this.notices = list;
		System.out.println("list = "+list);
		// Tells the attached list to query getCount and getView again with the new data.
		this.notifyDataSetChanged();
	}

	@Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        AnnouncementViewHolder holder = null;  
        // A new row is inflated only when there is no recycled view; its holder is kept in the tag
        // so reuse skips findViewById.
        if (convertView == null) {  
        	holder = new AnnouncementViewHolder(this); 
        	LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.more_announcement_item, null);  
            holder.titleView = (TextView) convertView.findViewById(R.id.notice_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.notice_time);
            convertView.setTag(holder);  
        }  
        else {  
            holder = (AnnouncementViewHolder) convertView.getTag();  
        }
        // Rows are filled only when the list has entries; the title and the time are read by their
        // constant keys.
        if(notices.size() > 0) {
        	holder.titleView.setText(notices.get(position).get(Constants.KEY_NOTICE_TITLE));
        	holder.timeView.setText(DateUtils.formatTime(notices.get(position).get(Constants.KEY_NOTICE_TIME)));
        }
        
        return convertView;
    }
}
