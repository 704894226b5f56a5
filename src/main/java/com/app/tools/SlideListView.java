package com.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

/**
 * The bank card list. Its rows are swiped by SlideItemTouchListener.
 */
public class SlideListView extends ListView {

	public SlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The cards shown, as the old card list hands them over. */
	List<Map<String, String>> bankList;

	public void setBankList(List<Map<String, String>> bankList) {
		this.bankList = bankList;
	}
}
