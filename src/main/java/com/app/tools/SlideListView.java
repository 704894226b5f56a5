/*
 * A ListView whose rows, once setBankList has been called, slide left under the finger to reveal a
 * hidden delete part. onTouchEvent follows one row per gesture. On down it remembers the row and
 * its starting offset. On move it decides once whether the drag is horizontal and shifts both
 * layers. On up it snaps the row open or shut, closes any other open row, and wires the row's
 * delete button to a RequestCallback. Every event is still passed to ListView, so scrolling keeps
 * working.
 */
package com.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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

	/** Where the finger went down, where its row stood then, the row, and the row left open. */
	private float downX, downY, startX;
	private View row, openRow;
	/** Whether this drag slides its row: decided once the finger has moved past the touch slop. */
	private boolean sliding;

	public void setBankList(List<Map<String, String>> bankList) {
		this.bankList = bankList;
	}

	/**
	 * A mainly horizontal drag moves its row from where it stands; let go past half its 删除, the row
	 * stays open, else it closes. A mainly vertical drag scrolls the list and leaves the row alone.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (bankList == null) {
			return super.onTouchEvent(ev);
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			sliding = false;
			// pointToPosition gives an adapter position, and subtracting the first visible
			// position turns it into a child index. A touch off every row gives -1 minus that, an
			// index outside the children, so row is null and the gesture is ignored.
			row = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
			startX = row == null ? 0 : row.findViewById(R.id.show_item).getTranslationX();
		} else if (row != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dx = ev.getX() - downX, dy = Math.abs(ev.getY() - downY);
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (!sliding && (Math.abs(dx) > slop || dy > slop)) {
				sliding = Math.abs(dx) > dy;
				// A drag that starts vertically drops the row for the rest of the gesture, so
				// later moves and the up leave it alone.
				row = sliding ? row : null;
			}
			if (sliding) {
				// Clamped between 0 (closed) and minus the hidden part's width (fully open). For
				// example, with a 200 px delete area, startX -200 and a drag of +50 give -150.
				slide(row, Math.max(Math.min(startX + dx, 0), -row.findViewById(R.id.hide_item).getWidth()));
			}
		} else if (row != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
			int width = row.findViewById(R.id.hide_item).getWidth();
			// Half the hidden width is the threshold: with a width of 200, -120 stays open and -80
			// closes.
			View open = row.findViewById(R.id.show_item).getTranslationX() < -width / 2 ? row : null;
			// The previously open row closes first, so at most one row is left open; if it is this
			// same row, the next line sets it again.
			slide(openRow, 0);
			openRow = open;
			slide(row, openRow == null ? 0 : -width);
			// Rebuilt on every up, so the listener captures this row's position as it stands now.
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
