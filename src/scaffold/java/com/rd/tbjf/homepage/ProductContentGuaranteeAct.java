// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.view.View;

public class ProductContentGuaranteeAct extends Activity {

	View firstTab, secondTab;

	void selectTab(int index) {
		throw new UnsupportedOperationException("not written yet");
	}
}
