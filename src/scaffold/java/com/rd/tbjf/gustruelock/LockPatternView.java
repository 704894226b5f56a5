// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.gustruelock;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class LockPatternView extends View {

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		throw new UnsupportedOperationException("not written yet");
	}

	static List<Cell> stringToPattern(String string) {
		throw new UnsupportedOperationException("not written yet");
	}

	static String patternToString(List<Cell> pattern) {
		throw new UnsupportedOperationException("not written yet");
	}

	void setOnPatternListener(PatternListener listener) {
		throw new UnsupportedOperationException("not written yet");
	}

	void setDisplayMode(DisplayMode mode) {
		throw new UnsupportedOperationException("not written yet");
	}

	void clearPattern() {
		throw new UnsupportedOperationException("not written yet");
	}

	void enableInput() {
		throw new UnsupportedOperationException("not written yet");
	}

	void disableInput() {
		throw new UnsupportedOperationException("not written yet");
	}

	static class SavedState {

		SavedState(Parcel in) {
			throw new UnsupportedOperationException("not written yet");
		}
	}
}
