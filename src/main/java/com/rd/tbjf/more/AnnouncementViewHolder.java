/*
 * Holds a row's title and time views so recycled rows skip view lookups.
 */
package com.rd.tbjf.more;

import android.widget.TextView;

class AnnouncementViewHolder {
		TextView titleView;//标题
		TextView timeView;//时间
		final AnnouncementAdapter adapter;

		AnnouncementViewHolder(AnnouncementAdapter adapter) {
			this.adapter = adapter;
		}
		
	}
