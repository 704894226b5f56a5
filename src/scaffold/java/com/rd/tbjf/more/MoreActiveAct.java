// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.more;

import android.app.Activity;

public class MoreActiveAct extends Activity {
}
