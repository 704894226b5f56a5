// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public class MyAddRechargeBankAct extends Activity {
	List<Map<String, String>> bankList;
}
