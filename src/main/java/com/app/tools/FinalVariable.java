/*
 * Constants shared by the sign, password and red-packet screens. They cover the bundle keys under
 * which task results are read, the preference names for the pay password error count and time, and
 * the map keys of red-packet and award rows. Most of them alias a Constants value, so a screen
 * reading with one name and a task writing with the other use the same key.
 */
package com.app.tools;

/**
 * Names the sign, password and red-packet screens share; each equals the Constants value of the
 * same thing.
 */
public class FinalVariable {

	// Bundle keys: equal to the keys of the tasks that post them
	public static final String SIGN_CODE_RESULT = Constants.MERGE_HASH_MAP_KEY;
	public static final String SIGN_RESULT = Constants.KEY_HASH_MAP_C;
	public static final String VERIFY_CODE_RESULT = Constants.INDEX_HASH_MAP_KEY;
	public static final String RESET_PASSWORD_RESULT = Constants.SCAN_HASH_MAP_KEY;
	public static final String UPDATE_PASSWORD_RESULT = Constants.SEARCH_HASH_MAP_KEY;
	/**
	 * Unlike the keys above, this is a plain literal, so nothing here ties it to a Constants
	 * value.
	 */
	public static final String ERROR_MESSAGE = "errorMessage";

	// Prefs file of the logged-in user and the pay password error keys
	public static final String PREFS_NAME = Constants.PREFS_NAME;
	public static final String PREF_ERROR_COUNT = Constants.PAY_PASSWORD_ERROR_COUNT;
	public static final String PREF_ERROR_TIME = Constants.PAY_PASSWORD_ERROR_TIME;

	// Red packet rows
	public static final String REDPACKET_TYPE = "redPacketType";
	public static final String REDPACKET_AMOUNT = "redPacketAmount";
	public static final String CREATE_DATE = "createDate";
	public static final String IS_USED = Constants.KEY_RED_PACKET_USED;
	public static final String IS_OVERDUE = Constants.KEY_RED_PACKET_EXPIRED;

	// Award rows
	public static final String AWARD_MONTH = "awardMonth";
	public static final String AWARD_TIME = "awardTime";
	public static final String AWARD_MONEY = "awardMoney";
	public static final String AWARD_ACCOUNT_TYPE = "accountType";
	public static final String BANK_NAME = "bankName";
	public static final String BANK_ACCOUNT = "bankAccount";
}
