/*
 * Shared helpers for money, dates, bank icons and login state. Money values are formatted by money
 * with two decimals. Server times are parsed by parseDate in one fixed format and reformatted by
 * format, which falls back to the raw text. Bank icons come from two parallel tables searched in
 * order. The state methods write the MyApplication instance or UserPrefs, and several public
 * methods only delegate to another.
 */
package com.app.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.UserPrefs;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppStateUtil {

	/** The server's time format. */
	private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 86,400,000 ms; the long last factor makes the product a long.
	 */
	private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

	/** Bank ids (bank institution codes) and the names they match by, one row per icon. */
	private static final String[][] BANKS = {
		{ "01020000", "工商银行" },
		{ "01030000", "农业银行" },
		{ "01040000", "中国银行" },
		{ "01050000", "建设银行" },
		{ "03010000", "交通银行" },
		{ "03080000", "招商银行" },
		{ "03090000", "兴业银行" },
		{ "03030000", "光大银行" },
		{ "03050000", "民生银行" },
		{ "01000000", "邮政储蓄" },
		{ "投资准备金", "投资准备金" },
	};

	/**
	 * Same order and length as BANKS: getBankIcon returns BANK_ICONS[i] for the matched row i.
	 */
	private static final int[] BANK_ICONS = {
		R.drawable.bank_icon_icbc,
		R.drawable.bank_icon_abc,
		R.drawable.bank_icon_boc,
		R.drawable.bank_icon_ccb,
		R.drawable.bank_icon_bcom,
		R.drawable.bank_icon_cmb,
		R.drawable.bank_icon_cib,
		R.drawable.bank_icon_ceb,
		R.drawable.bank_icon_cmbc,
		R.drawable.bank_icon_psbc,
		R.drawable.bank_icon_reserve,
	};

	/**
	 * Expected interest: amount x annual rate% x days/365 for a day term (unit "1"), else x
	 * months/12.
	 */
	public static String calcInterest(double amount, double rate, String termUnit, int days,
			int months) {
		double interest;
		if ("1".equals(termUnit)) {
			// For example, 10000 at 6 for 30 days gives 600 x 30 / 365 = 49.315..., shown as
			// "49.32". A null unit takes the month branch.
			interest = amount * rate / 100 * days / 365;
		} else {
			// 10000 at 6 for 3 months gives "150.00".
			interest = amount * rate / 100 * months / 12;
		}
		return money(interest);
	}

	/** Total interest of equal monthly payments of principal and interest over months. */
	public static String calcInstallmentInterest(double amount, double rate, int months) {
		double monthRate = rate / 100 / 12;
		double interest = 0;
		if (months > 0 && monthRate > 0) {
			double factor = Math.pow(1 + monthRate, months);
			// The monthly payment times the number of months, minus the principal. 12000 at 12 for
			// 12 months pays 1066.19 a month, so the interest is 794.23. Zero or negative months
			// or rate give "0.00".
			interest = amount * monthRate * factor / (factor - 1) * months - amount;
		}
		return money(interest);
	}

	public static String calculateInterest(double amount, double rate, String termUnit, int days,
			int months) {
		return calcInterest(amount, rate, termUnit, days, months);
	}

	public static String calculateInterest(double amount, double rate, int months) {
		return calcInstallmentInterest(amount, rate, months);
	}

	/** Repay style "1" is equal monthly payments; the others pay the interest with the principal. */
	public static String getRepayStyleName(String repayStyle) {
		// Null or any other style gives the second name.
		return "1".equals(repayStyle) ? "等额本息" : "到期还本付息";
	}

	/** A server time as a Date, or null when it does not parse. */
	public static Date parseDate(String time) {
		try {
			// A new formatter is made on each call. parse reads from the start of the text, so
			// trailing text is ignored. A null time throws inside the try and yields null.
			return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time);
		} catch (Exception e) {
			return null;
		}
	}

	public static Date currentDate() {
		return new Date();
	}

	/** Whole days from start to end; 0 when either is missing. */
	public static long daysBetween(Date start, Date end) {
		if (start == null || end == null) {
			return 0;
		}
		// Integer division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
		return (end.getTime() - start.getTime()) / DAY_MILLIS;
	}

	public static String formatTime(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	public static String formatDate(String time) {
		return format(time, "yyyy-MM-dd");
	}

	public static String formatStartTime(String time) {
		// The suffix is added even when the time is shown as given.
		return format(time, "MM-dd HH:mm") + "开售";
	}

	public static String formatCountdown(String time) {
		return formatStartTime(time);
	}

	public static String formatValidDate(String time) {
		return "有效期至" + formatDate(time);
	}

	/** "今" when the time falls today, "明" when tomorrow, else "". */
	public static String getDayLabel(String time) {
		Date date = parseDate(time);
		if (date == null) {
			return "";
		}
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		Calendar today = Calendar.getInstance();
		if (sameDay(day, today)) {
			return "今";
		}
		// add rolls the day, month and year over, so the last day of a year still finds tomorrow.
		today.add(Calendar.DAY_OF_YEAR, 1);
		if (sameDay(day, today)) {
			return "明";
		}
		return "";
	}

	public static String formatSeries(String series) {
		return series == null ? "" : series;
	}

	public static String formatMoney(String amount) {
		try {
			// Non-numeric or null input comes back unchanged: "abc" stays "abc", while "5" becomes
			// "5.00".
			return money(Double.parseDouble(amount));
		} catch (Exception e) {
			return amount;
		}
	}

	/** Names longer than 10 characters are cut to 10 and end in "...". */
	public static String formatName(String name) {
		if (name == null || name.length() <= 10) {
			return name;
		}
		// The result is always 13 characters long.
		return name.substring(0, 10) + "...";
	}

	/** A limit in yuan as 万元, e.g. "50000" gives "5". */
	public static String formatBankLimit(String limit) {
		try {
			// Dividing by 10000 always gives a terminating decimal, so divide needs no rounding
			// mode; "15000" gives "1.5". Non-numeric text comes back as given.
			return new BigDecimal(limit).divide(new BigDecimal(10000)).stripTrailingZeros()
					.toPlainString();
		} catch (Exception e) {
			return limit;
		}
	}

	/** Splits at the first space: the part before is first, the rest second. */
	public static StringPair parsePair(String text) {
		if (text == null) {
			return new StringPair("", "");
		}
		// Only the space character splits: "a b c" gives "a" and "b c", and a text without a space
		// gives itself and "".
		int space = text.indexOf(' ');
		if (space < 0) {
			return new StringPair(text, "");
		}
		return new StringPair(text.substring(0, space), text.substring(space + 1));
	}

	/** The icon for a bank id or bank name; the default icon for an unknown bank. */
	public static int getBankIcon(String bank) {
		if (bank != null) {
			for (int i = 0; i < BANKS.length; i++) {
				// The first match in table order wins. An id must match exactly, but a name only
				// needs to contain a table name, so a longer bank name that includes one also
				// matches.
				if (bank.equals(BANKS[i][0]) || bank.contains(BANKS[i][1])) {
					return BANK_ICONS[i];
				}
			}
		}
		return R.drawable.bank_icon_default;
	}

	public static int getBankIconById(String bankId) {
		return getBankIcon(bankId);
	}

	public static int getBankIconByName(String bankName) {
		return getBankIcon(bankName);
	}

	public static int getBankIconRes(String bank) {
		return getBankIcon(bank);
	}

	/** The progress background for a percent, in steps of 25. */
	public static int getProgressDrawable(int percent) {
		// For example, 60 gives progress_50, and negative values give progress_0.
		if (percent >= 100) {
			return R.drawable.progress_100;
		} else if (percent >= 75) {
			return R.drawable.progress_75;
		} else if (percent >= 50) {
			return R.drawable.progress_50;
		} else if (percent >= 25) {
			return R.drawable.progress_25;
		}
		return R.drawable.progress_0;
	}

	public static int getProgressDrawableId(int percent) {
		return getProgressDrawable(percent);
	}

	/** Notes whether a user id is stored. */
	public static void checkState() {
		// Any user id other than "", null included, counts as logged in.
		MyApplication.getInstance().isLoggedIn = !"".equals(UserPrefs.getUserId());
	}

	/** Clears the stored token and user id. */
	public static void clearLoginInfo() {
		MyApplication app = MyApplication.getInstance();
		SharedPreferences.Editor editor = app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(Constants.KEY_USER_ID, "");
		editor.putString(Constants.KEY_TOKEN, "");
		// commit writes synchronously, so the blanked values are stored before isLoggedIn drops.
		editor.commit();
		app.isLoggedIn = false;
	}

	/** Marks a bank card as bound. */
	public static void onBindSuccess() {
		UserPrefs.setNickname("1");
	}

	/** After a first purchase the user is no longer a new customer. */
	public static void refreshState() {
		UserPrefs.setPhone("0");
	}

	/** Drops the cached user so it is read again. */
	public static void refreshUserInfo() {
		MyApplication.getInstance().currentUser = null;
	}

	/** After a login: logged in, and the gesture-lock idle time starts now. */
	public static void resetAppState() {
		MyApplication app = MyApplication.getInstance();
		app.isLoggedIn = true;
		app.lockShown = 0;
		// Whole seconds since the epoch, kept in an int.
		app.lastActiveTime = (int) (System.currentTimeMillis() / 1000);
	}

	private static String format(String time, String pattern) {
		Date date = parseDate(time);
		if (date == null) {
			// Unparsable text is returned as given, and null becomes "".
			return time == null ? "" : time;
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		// Each Calendar.getInstance uses the default time zone, so days are compared in local
		// time.
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private static String money(double value) {
		// DecimalFormat rounds half-even and adds no grouping: 0.125 gives "0.12", and 1234567.891
		// gives "1234567.89".
		return new DecimalFormat("0.00").format(value);
	}
}
