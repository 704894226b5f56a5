package com.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The bank card list. Its rows are swiped by SlideItemTouchListener.
 */
public class SlideListView extends ListView {

	public SlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
