// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;

public class RechargeAct extends Activity {
	void closeMenu() {
		throw new UnsupportedOperationException("not written yet");
	}
}
