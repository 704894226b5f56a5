package com.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.rd.app.R;

import java.util.List;
import java.util.Map;

/**
 * The bank card list. The new list's rows are swiped by SlideItemTouchListener; the old list's,
 * once it hands its cards over, by this list itself.
 */
public class SlideListView extends ListView {

	public SlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The cards shown, as the old card list hands them over. */
	List<Map<String, String>> bankList;

	/** Where the finger went down, the row it went down on, and the row left open. */
	private float downX;
	private View row, openRow;

	public void setBankList(List<Map<String, String>> bankList) {
		this.bankList = bankList;
	}

	/** A row dragged left follows the finger and, let go past half its 删除, stays open; else it closes. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (bankList == null) {
			return super.onTouchEvent(ev);
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			row = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
		} else if (row != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			slide(row, Math.max(Math.min(ev.getX() - downX, 0), -row.findViewById(R.id.hide_item).getWidth()));
		} else if (row != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
			int width = row.findViewById(R.id.hide_item).getWidth();
			slide(openRow, 0);
			openRow = downX - ev.getX() > width / 2 ? row : null;
			slide(row, openRow == null ? 0 : -width);
			row.findViewById(R.id.bank_delete).setOnClickListener(new RequestCallback(this, getPositionForView(row)));
		}
		return super.onTouchEvent(ev);
	}

	private static void slide(View row, float x) {
		if (row != null) {
			row.findViewById(R.id.show_item).setTranslationX(x);
			row.findViewById(R.id.hide_item).setTranslationX(x);
		}
	}
}
