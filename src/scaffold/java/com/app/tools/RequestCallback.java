// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.tools;

import android.view.View;

class RequestCallback implements View.OnClickListener {

	RequestCallback(SlideItemTouchListener owner) {
	}

	@Override
	public void onClick(View v) {
		throw new UnsupportedOperationException("not written yet");
	}
}
