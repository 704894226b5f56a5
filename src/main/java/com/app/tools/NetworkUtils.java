/*
 * Forwards the network availability check to ErrorMessages unchanged.
 */
package com.app.tools;

import android.content.Context;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		return ErrorMessages.isNetworkAvailable(context);
	}
}
