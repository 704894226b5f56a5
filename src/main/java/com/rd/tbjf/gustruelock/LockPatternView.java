/*
 * Touch events drive the pattern. A down clears it and starts a new one, moves add every dot the
 * finger passes, including a dot it jumps over, an up reports the finished pattern, and a cancel
 * clears it. pattern keeps the cells in order and drawn marks the same cells as a grid, so the two
 * must change together. onDraw reads these along with the display mode and the last touch point,
 * and the saved state carries the pattern as a digit string.
 */
package com.rd.tbjf.gustruelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots. The user draws a pattern by touching and dragging over the dots; the
 * listener hears when a pattern starts, grows by a cell, is cleared, and is finished.
 */
public class LockPatternView extends View {

	/** The part of a cell's square, around its centre, that a touch must fall in. */
	private static final float HIT_FACTOR = 0.6f;

	private PatternListener listener;
	/**
	 * Cells in the order the user reached them; at most 9, because drawn stops a cell from being
	 * added twice.
	 */
	private ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	/**
	 * drawn[row][column] is true exactly for the cells in pattern; a reset replaces the array
	 * instead of clearing it.
	 */
	private boolean[][] drawn = new boolean[3][3];
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	private boolean inProgress = false;
	/**
	 * The last touch point, used for the loose line from the last cell to the finger while a
	 * pattern is in progress.
	 */
	private float lastX = -1, lastY = -1;

	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/** The pattern as the digits of its cells, row * 3 + column: "0124" is the top row and below. */
	public static String patternToString(List<Cell> pattern) {
		// A null pattern gives the same empty string as an empty one.
		if (pattern == null) {
			return "";
		}
		StringBuilder s = new StringBuilder();
		for (Cell cell : pattern) {
			// Each cell becomes one digit from 0 to 8; for example, row 2, column 1 gives 7.
			s.append(cell.getRow() * 3 + cell.getColumn());
		}
		return s.toString();
	}

	public static List<Cell> stringToPattern(String string) {
		List<Cell> result = new ArrayList<Cell>();
		for (int i = 0; i < string.length(); i++) {
			// Expects only the digits 0 to 8. Digit 7 gives row 2, column 1, while '9' gives row 3
			// and Cell.of throws.
			int index = string.charAt(i) - '0';
			result.add(Cell.of(index / 3, index % 3));
		}
		return result;
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(DisplayMode mode) {
		// Redraws at once; resetPattern, and so every touch down, sets the mode back to Correct.
		displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		resetPattern();
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		// onTouchEvent then returns false straight away, so touches pass on and the pattern on
		// screen stays as it is.
		inputEnabled = false;
	}

	private void resetPattern() {
		pattern.clear();
		drawn = new boolean[3][3];
		displayMode = DisplayMode.Correct;
		inProgress = false;
		invalidate();
	}

	private float cellWidth() {
		// Each of the 3 columns gets a third of the width inside the padding. For example, a 300
		// px view with 15 px padding on each side gives 90 px cells.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		// In that view, the centre of column 1 is 15 + 90 + 45 = 150.
		return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
	}

	/** The index whose hit band holds the position, or -1. */
	private static int hitIndex(float pos, float start, float size) {
		float band = size * HIT_FACTOR;
		// Only the middle 60% of each cell counts. With 90 px cells starting at 15, the band is 54
		// px and cell 0 spans 33 to 87, so a touch at 90 falls in a gap and gives -1.
		float offset = start + (size - band) / 2f;
		for (int i = 0; i < 3; i++) {
			float from = offset + size * i;
			if (pos >= from && pos <= from + band) {
				return i;
			}
		}
		return -1;
	}

	/** Adds the cell under the point, and the cell passed over on the way from the last one. */
	private Cell detectAndAddHit(float x, float y) {
		int row = hitIndex(y, getPaddingTop(), cellHeight());
		int column = hitIndex(x, getPaddingLeft(), cellWidth());
		// A touch off every band, or on a cell already in the pattern, adds nothing, so a cell is
		// never repeated.
		if (row < 0 || column < 0 || drawn[row][column]) {
			return null;
		}
		if (!pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = row - last.getRow();
			int dColumn = column - last.getColumn();
			// A jump of 0 or 2 in both directions, such as (0,0) to (2,2) or (0,0) to (0,2),
			// crosses a middle cell, which is added first. A move of one in either direction, such
			// as (0,0) to (2,1), crosses no cell.
			if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
				Cell between = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
				// A middle cell that is already drawn is passed over without being added again.
				if (!drawn[between.getRow()][between.getColumn()]) {
					addCell(between);
				}
			}
		}
		Cell cell = Cell.of(row, column);
		addCell(cell);
		return cell;
	}

	private void addCell(Cell cell) {
		drawn[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (listener != null) {
			// The listener receives the view's own list, so the list it holds keeps changing with
			// later touches.
			listener.onPatternCellAdded(pattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false on the down refuses the whole gesture, so its later events do not come
		// here.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every new down starts from an empty pattern, dropping the last one and its Wrong
			// colour.
			resetPattern();
			inProgress = true;
			if (listener != null) {
				listener.onPatternStart();
			}
			// The down itself may hit a cell, so a single tap can make a one-cell pattern.
			detectAndAddHit(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			// Batched history points are checked in order, so a fast swipe does not skip a cell
			// lying between two reported positions.
			for (int i = 0; i < event.getHistorySize(); i++) {
				detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			detectAndAddHit(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			inProgress = false;
			// An up with no cell touched reports nothing, although onPatternStart was already
			// called for the down.
			if (!pattern.isEmpty() && listener != null) {
				listener.onPatternDetected(pattern);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			resetPattern();
			if (listener != null) {
				listener.onPatternCleared();
			}
			break;
		// Any other action value is left unhandled and returns false without a redraw.
		default:
			return false;
		}
		// Stored on every handled event, so onDraw's loose line follows the finger.
		lastX = event.getX();
		lastY = event.getY();
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The dot radius is a sixth of the smaller cell side and the line is half that wide; 90 px
		// cells give a 15 px radius and a 7.5 px line.
		float radius = Math.min(cellWidth(), cellHeight()) / 6f;
		// Wrong uses one colour for lines and drawn dots, and every other mode uses the other.
		int color = displayMode == DisplayMode.Wrong ? Color.rgb(0xE6, 0x43, 0x40) : Color.rgb(0x2E, 0x8B, 0xE6);
		linePaint.setColor(color);
		linePaint.setStrokeWidth(radius / 2f);
		for (int i = 1; i < pattern.size(); i++) {
			Cell from = pattern.get(i - 1);
			Cell to = pattern.get(i);
			canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()), centerX(to.getColumn()), centerY(to.getRow()), linePaint);
		}
		// Only while the finger is down does a line run from the last cell to the last touch
		// point.
		if (inProgress && !pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), lastX, lastY, linePaint);
		}
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				dotPaint.setColor(drawn[row][column] ? color : Color.rgb(0xB0, 0xB0, 0xB0));
				canvas.drawCircle(centerX(column), centerY(row), radius, dotPaint);
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The display mode is saved by its ordinal, so changing the order of DisplayMode changes
		// what a restored view shows.
		return new SavedState(super.onSaveInstanceState(), patternToString(pattern), displayMode.ordinal(), inputEnabled);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Clears first so the restored cells are not added to what the view already held. The
		// cells go in directly, not through addCell, so the listener hears nothing.
		resetPattern();
		for (Cell cell : stringToPattern(ss.serializedPattern)) {
			drawn[cell.getRow()][cell.getColumn()] = true;
			pattern.add(cell);
		}
		// inProgress stays false from the reset, so a restored pattern is drawn as finished, with
		// no loose line.
		displayMode = DisplayMode.values()[ss.displayMode];
		inputEnabled = ss.inputEnabled;
	}

	/** What the view keeps across a re-creation: the pattern, the display mode and the input flag. */
	static class SavedState extends BaseSavedState {

		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = new LockPatternSavedStateCreator();

		final String serializedPattern;
		final int displayMode;
		final boolean inputEnabled;

		SavedState(Parcelable superState, String serializedPattern, int displayMode, boolean inputEnabled) {
			super(superState);
			this.serializedPattern = serializedPattern;
			this.displayMode = displayMode;
			this.inputEnabled = inputEnabled;
		}

		/**
		 * Reads in the order writeToParcel writes: the pattern string, the mode ordinal, then the
		 * flag as an int.
		 */
		SavedState(Parcel in) {
			super(in);
			serializedPattern = in.readString();
			displayMode = in.readInt();
			inputEnabled = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(serializedPattern);
			dest.writeInt(displayMode);
			// Written as an int because it is read back that way, with 0 meaning false.
			dest.writeInt(inputEnabled ? 1 : 0);
		}
	}
}
