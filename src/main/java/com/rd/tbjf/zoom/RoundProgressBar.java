/*
 * A custom view that clamps setProgress to 0–100 and repaints. On each draw it strokes a
 * light-grey full ring, overlays a red arc for the progress and writes the percent.
 */
package com.rd.tbjf.zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100), the percent written in its middle.
 */
public class RoundProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		// Clamps out-of-range input, so 150 draws as 100 and -5 as 0; invalidate schedules a new
		// onDraw.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a twelfth of the width, and the ring's rect is inset by one full stroke on
		// every side. A 120-px-wide view gets a 10-px stroke and a rect from 10 to 110.
		float stroke = getWidth() / 12f;
		RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(ring, 0, 360, false, paint);
		paint.setColor(Color.RED);
		// -90 degrees starts the arc at twelve o'clock, and the sweep is progress times 3.6
		// degrees. For example, 25 sweeps 90 degrees and ends at three o'clock.
		canvas.drawArc(ring, -90, progress * 360 / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(getHeight() / 5f);
		paint.setTextAlign(Paint.Align.CENTER);
		// The baseline is lowered by a third of the text size (itself a fifth of the height) so
		// the digits sit near the vertical centre.
		canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
	}
}
