/*
 * Tests the pattern view's touch handling and provides the draw helper that the other lock tests
 * import. draw turns cell indices into touches at the cell centres and sends them as one gesture.
 * Recorder turns each listener callback into a string, so a whole gesture can be compared in one
 * assertion.
 */
package com.rd.tbjf.gustruelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

	/** Draws the cells (row * 3 + column) with one finger: down on the first, moves, up. */
	static void draw(View view, int... cells) {
		// The view is split into a 3 x 3 grid, so cell 5 (row 1, column 2) is touched at x = 2.5
		// w, y = 1.5 h. The assertion fails at once if the view has not been laid out.
		float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
		assertTrue(w > 0);
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < cells.length; i++) {
			x = (cells[i] % 3 + 0.5f) * w;
			y = (cells[i] / 3 + 0.5f) * h;
			// Event times step by one millisecond per cell; the closing up event reuses the last
			// position.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Records what the view tells its listener. */
	static class Recorder implements PatternListener {
		final List<String> events = new ArrayList<String>();

		public void onPatternStart() {
			events.add("start");
		}

		public void onPatternCleared() {
			events.add("cleared");
		}

		public void onPatternCellAdded(List<Cell> pattern) {
			events.add("added " + LockPatternView.patternToString(pattern));
		}

		public void onPatternDetected(List<Cell> pattern) {
			events.add("detected " + LockPatternView.patternToString(pattern));
		}
	}

	@Test
	public void touchesBecomeCellsAndAPassedOverCellIsAdded() {
		LockSetupActivity act = Robolectric.buildActivity(LockSetupActivity.class).setup().get();
		LockPatternView view = (LockPatternView) act.findViewById(com.rd.app.R.id.lock_pattern);
		Recorder recorder = new Recorder();
		view.setOnPatternListener(recorder);

		// Going from 0 to 2 passes over 1, from 2 to 8 over 5, and from 8 to 6 over 7, so seven
		// cells are added though only four were touched.
		draw(view, 0, 2, 8, 6);
		assertEquals("[start, added 0, added 01, added 012, added 0125, added 01258, added 012587, added 0125876, detected 0125876]",
				recorder.events.toString());

		recorder.events.clear();
		// While input is disabled, a gesture produces no callbacks at all, not even start.
		view.disableInput();
		draw(view, 0, 1, 2, 5);
		assertTrue(recorder.events.isEmpty());
		view.enableInput();
		// Going from 0 to 8 crosses cell 4, which is already in the pattern, so "408" shows a used
		// cell is not added again.
		draw(view, 4, 0, 8);
		assertEquals("detected 408", recorder.events.get(recorder.events.size() - 1));
	}
}
