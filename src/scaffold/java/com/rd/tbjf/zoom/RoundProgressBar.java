// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		throw new UnsupportedOperationException("not written yet");
	}
}
