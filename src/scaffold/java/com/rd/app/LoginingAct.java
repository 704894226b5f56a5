// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.app;

import android.app.Activity;

public class LoginingAct extends Activity {

	int finishFlag;
}
