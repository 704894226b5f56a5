/*
 * Delegates time formatting to AppStateUtil.formatTime and adds nothing.
 */
package com.app.tools;

public class DateUtils {

	public static String formatTime(String time) {
		return AppStateUtil.formatTime(time);
	}
}
