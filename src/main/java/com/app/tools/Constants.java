/*
 * Holds every string key the app shares, grouped by use. Many groups are aliases: several names
 * with one value, so a value written under one name is read under another. For example, PREFS_NAME
 * and SP_NAME open the same prefs file. Some Bundle keys are defined as another constant, so two
 * tasks that post under them reach handlers that read either name. Changing a value changes it for
 * every alias, and giving two aliases different values splits what was one key.
 */
package com.app.tools;

/**
 * Names and values the app shares: server address, request parameter names, service names,
 * prefs files and keys, Bundle keys, Intent extras, answer fields and texts. Constants that name
 * the same thing in different screens hold one value.
 */
public class Constants {

	// Server address: the one setting; every other address is built from it
	public static final String SERVER_URL = "http://127.0.0.1:18080";
	// The one endpoint ApiClient posts every request to
	public static final String API_URL = SERVER_URL + "/app/api.html";

	// Web roots: callers add "/" and a path
	public static final String BASE_URL = SERVER_URL;
	public static final String WEB_URL = SERVER_URL;
	public static final String IMAGE_BASE_URL = SERVER_URL;
	public static final String FILE_ROOT_PATH = SERVER_URL;
	// Splash image prefix: the caller adds the path without "/"
	public static final String SPLASH_IMAGE_ROOT = SERVER_URL + "/";

	// Pages that take a service parameter in their query: one page path
	public static final String WEB_PAGE_URL = SERVER_URL + "/app/page.html";
	public static final String SERVICE_URL = SERVER_URL + "/app/page.html";
	public static final String PRODUCT_DETAIL_URL = SERVER_URL + "/app/page.html";
	public static final String FRANCHISEE_URL = SERVER_URL + "/app/page.html";
	public static final String REPAYMENT_EXPLAIN = SERVER_URL + "/app/page.html";
	public static final String RED_PACKET_URL = SERVER_URL + "/app/page.html";
	public static final String CASH_AWARD_URL = SERVER_URL + "/app/page.html";
	public static final String URL_SETTING_ONE_BANKCARD = SERVER_URL + "/app/page.html";

	// Other pages and images
	public static final String BANK_CARD_COMPLETE_URL = SERVER_URL + "/app/bankCardComplete.html";
	/**
	 * Unlike the roots above, these already carry their full path.
	 */
	public static final String COMMUNITY_URL = SERVER_URL + "/app/community.html";
	public static final String SHARE_IMAGE_URL = SERVER_URL + "/images/share.png";

	// Request parameter: app id
	public static final String KEY_APP_ID = "appId";
	/**
	 * These three hold the same parameter name as KEY_APP_ID, not an id value.
	 */
	public static final String PARAM_APP_ID = "appId";
	public static final String APP_ID = "appId";
	public static final String APP_ID_KEY = "appId";

	// Request parameter: the operation the server runs
	public static final String KEY_SERVICE = "service";
	/**
	 * Seven names for one parameter name; METHOD and its variants are also "service", so a request
	 * built with any of them fills the same field.
	 */
	public static final String PARAM_SERVICE = "service";
	public static final String SERVICE = "service";
	public static final String SERVICE_KEY = "service";
	public static final String METHOD = "service";
	public static final String METHOD_KEY = "service";
	public static final String PARAM_METHOD = "service";

	// Request parameter: sign algorithm
	public static final String KEY_SIGN_ALGORITHM = "signType";
	/**
	 * All six are the name of the sign-algorithm field. REQUEST_SIGN is that name too, not the
	 * signature, which goes under KEY_SIGN.
	 */
	public static final String PARAM_SIGN_ALGORITHM = "signType";
	public static final String SIGN_ALGORITHM = "signType";
	public static final String SIGN_ALG_KEY = "signType";
	public static final String SIGN_TYPE_KEY = "signType";
	public static final String REQUEST_SIGN = "signType";

	// Request parameter: signature
	public static final String KEY_SIGN = "sign";
	/**
	 * Five names for the signature field; none of them equals "signType".
	 */
	public static final String PARAM_SIGN = "sign";
	public static final String SIGN = "sign";
	public static final String SIGN_KEY = "sign";
	public static final String SIGNATURE_KEY = "sign";

	// Login token: request parameter, login answer field and prefs key
	public static final String KEY_TOKEN = "oauthToken";
	/**
	 * UpdatePasswordAct sends the token under KEY_TOKEN, and clearLoginInfo blanks the prefs entry
	 * under the same key, so changing any alias here moves both.
	 */
	public static final String TOKEN = "oauthToken";
	public static final String KEY_OAUTH_TOKEN = "oauthToken";
	public static final String PREF_TOKEN = "oauthToken";
	public static final String PREF_OAUTH_TOKEN = "oauthToken";
	public static final String USER_TOKEN = "oauthToken";
	public static final String USER_TOKEN_KEY = "oauthToken";
	public static final String ACCESS_TOKEN = "oauthToken";

	// Other request parameters
	public static final String PHONE_KEY = "phone";
	/**
	 * PHONE_KEY has the same value as KEY_PHONE, so the request parameter and the prefs key match.
	 */
	public static final String PARAM_VERSION = "version";
	public static final String PARAM_TERMINAL = "terminal";
	/**
	 * Same value as NOTICE_ID in the notices group.
	 */
	public static final String PARAM_NOTICE_ID = "noticeId";

	// Service names and request values
	public static final String TYPE_ASSETS = "assets";
	public static final String SERVICE_SIGN_VERIFY_CODE = "signVerifyCode";
	public static final String SERVICE_SIGN_CONFIRM = "signConfirm";
	public static final String SYSTEM_TYPE = "android";

	// Prefs file of the logged-in user
	public static final String PREFS_NAME = "qz_user_status";
	/**
	 * Six names for one prefs file. clearLoginInfo opens it through PREFS_NAME, so a user id and
	 * token written through any alias are the ones it blanks.
	 */
	public static final String SESSION_PREFS_NAME = "qz_user_status";
	public static final String PREF_NAME = "qz_user_status";
	public static final String LOGIN_PREFS = "qz_user_status";
	public static final String SP_NAME = "qz_user_status";
	public static final String USER_PREFS_NAME = "qz_user_status";

	// Gesture lock prefs file and pattern key
	public static final String LOCK_PREFS_NAME = "qz_lock";
	/**
	 * Kept in its own prefs file, apart from the login data.
	 */
	public static final String LOCK_PATTERN_KEY = "lockPattern";

	// User id: prefs key, login answer field, request parameter and Intent extra
	public static final String KEY_USER_ID = "userId";
	/**
	 * Same key that clearLoginInfo blanks through KEY_USER_ID, and the same string as CARD_USER_ID
	 * and LOGIN_FIELD_FIRST.
	 */
	public static final String USER_ID = "userId";
	public static final String USER_ID_KEY = "userId";

	// Session: prefs key and login answer field
	public static final String KEY_SESSION = "sessionId";
	/**
	 * Five names for one key; a session saved under SESSION is read under KEY_SESSION_ID.
	 */
	public static final String SESSION = "sessionId";
	public static final String PREF_SESSION = "sessionId";
	public static final String KEY_SESSION_ID = "sessionId";
	public static final String USER_SESSION_KEY = "sessionId";

	// User name: prefs key and login answer field
	public static final String KEY_NICKNAME = "userName";
	/**
	 * The user name is kept under "userName"; KEY_NICKNAME has no separate nickname key.
	 */
	public static final String PREF_NICK = "userName";
	public static final String KEY_USER_NAME = "userName";
	public static final String USER_NAME_KEY = "userName";

	// Phone: prefs key, login answer field and Intent extra
	public static final String KEY_PHONE = "phone";
	/**
	 * Shared with PHONE_KEY and LOGIN_FIELD_FIFTH, so a phone saved under this key is among the
	 * login fields that get blanked.
	 */
	public static final String PHONE = "phone";
	public static final String PREF_PHONE = "phone";
	public static final String KEY_USER_PHONE = "phone";
	public static final String USER_MOBILE_KEY = "phone";

	// Avatar: prefs key and login answer field
	public static final String KEY_AVATAR = "avatar";
	public static final String AVATAR = "avatar";
	public static final String PREF_AVATAR = "avatar";
	public static final String USER_AVATAR_KEY = "avatar";

	// Real name: prefs key and answer field
	public static final String KEY_REAL_NAME = "realName";
	/**
	 * Same string as CARD_REAL_NAME and LOGIN_FIELD_TWELFTH, so card rows and login data use one
	 * field name.
	 */
	public static final String REAL_NAME = "realName";
	public static final String PREF_REAL_NAME = "realName";
	public static final String USER_REAL_NAME_KEY = "realName";

	// Real-name status: prefs key ("0" not verified, "1" verified)
	public static final String REAL_NAME_STATUS = "realNameStatus";
	/**
	 * Six names for one flag; any of them reads the "0" or "1" the others write.
	 */
	public static final String PREF_REAL_STATUS = "realNameStatus";
	public static final String KEY_REAL_NAME_STATUS = "realNameStatus";
	public static final String REAL_NAME_STATE = "realNameStatus";
	public static final String USER_STATUS = "realNameStatus";
	public static final String PREF_STATUS = "realNameStatus";

	// Id card number: prefs key and answer field
	public static final String ID_CARD = "idCard";
	/**
	 * Five names for one key; KEY_ID_NO is the id card number, not a user id.
	 */
	public static final String KEY_ID_CARD = "idCard";
	public static final String PREF_CARD = "idCard";
	public static final String USER_ID_CARD_KEY = "idCard";
	public static final String KEY_ID_NO = "idCard";

	// E-mail: prefs key and login answer field
	public static final String KEY_EMAIL = "email";
	/**
	 * Same string as LOGIN_FIELD_ELEVENTH.
	 */
	public static final String PREF_EMAIL = "email";
	public static final String KEY_USER_EMAIL = "email";
	public static final String USER_EMAIL_KEY = "email";

	// Account: prefs key and login answer field
	public static final String KEY_ACCOUNT = "account";
	/**
	 * Same string as LOGIN_FIELD_SIXTH and as the "account" key that WithdrawBankCardAdapter reads
	 * from each card row, so card maps and login data share this field name.
	 */
	public static final String CURRENT_ACCOUNT = "account";
	public static final String KEY_CURRENT_ACCOUNT = "account";
	public static final String USER_ACCOUNT_KEY = "account";

	// Other login data: prefs keys and login answer fields
	public static final String KEY_LEVEL = "level";
	public static final String PREF_LEVEL = "level";
	public static final String KEY_LOGIN_TIME = "loginTime";
	public static final String LOGIN_TIME = "loginTime";
	public static final String PREF_LOGIN_TIME = "loginTime";
	public static final String USER_LOGIN_TIME_KEY = "loginTime";
	public static final String KEY_LOGIN_COUNT = "loginCount";
	public static final String PREF_LOGIN_COUNT = "loginCount";
	/**
	 * PREF_BALANCE and USER_BALANCE_KEY equal KEY_BALANCE in the product detail group, so a
	 * product's balance field and the stored balance share one name.
	 */
	public static final String PREF_BALANCE = "balance";
	public static final String USER_BALANCE_KEY = "balance";
	/**
	 * KEY_REGION, KEY_GENDER and KEY_BIRTHDAY match the seventh, ninth and tenth login fields.
	 */
	public static final String KEY_REGION = "region";
	public static final String KEY_GENDER = "gender";
	public static final String KEY_BIRTHDAY = "birthday";
	public static final String SECURITY_STATUS = "securityStatus";
	/**
	 * LOGIN_STATE is its own key, distinct from SECURITY_STATUS and from the realNameStatus flag.
	 */
	public static final String LOGIN_STATE = "loginState";

	// The twelve login fields blanked after five wrong pay passwords
	public static final String LOGIN_FIELD_FIRST = "userId";
	/**
	 * Each value equals a key defined above, such as KEY_USER_ID, KEY_TOKEN and KEY_NICKNAME, so
	 * blanking these fields reaches the entries stored under those keys.
	 */
	public static final String LOGIN_FIELD_SECOND = "oauthToken";
	public static final String LOGIN_FIELD_THIRD = "userName";
	public static final String LOGIN_FIELD_FOURTH = "avatar";
	public static final String LOGIN_FIELD_FIFTH = "phone";
	public static final String LOGIN_FIELD_SIXTH = "account";
	public static final String LOGIN_FIELD_SEVENTH = "region";
	public static final String LOGIN_FIELD_EIGHTH = "level";
	public static final String LOGIN_FIELD_NINTH = "gender";
	public static final String LOGIN_FIELD_TENTH = "birthday";
	public static final String LOGIN_FIELD_ELEVENTH = "email";
	public static final String LOGIN_FIELD_TWELFTH = "realName";

	// Pay password error count and time: prefs keys
	public static final String KEY_ERROR_COUNT = "payPasswordErrorCount";
	/**
	 * Count and time keep separate keys. The three names for each must keep one value, so a count
	 * written under one name is reset under another.
	 */
	public static final String PAY_PASSWORD_ERROR_COUNT = "payPasswordErrorCount";
	public static final String KEY_PASSWORD_ERROR_COUNT = "payPasswordErrorCount";
	public static final String KEY_ERROR_TIME = "payPasswordErrorTime";
	public static final String PAY_PASSWORD_ERROR_TIME = "payPasswordErrorTime";
	public static final String KEY_PASSWORD_ERROR_TIME = "payPasswordErrorTime";

	// Other prefs keys
	public static final String KEY_SAFE_FLAG = "safeStatus";
	/**
	 * KEY_SAFE_VERIFIED reads the same entry that KEY_SAFE_FLAG writes.
	 */
	public static final String KEY_SAFE_VERIFIED = "safeStatus";
	// The card flag ("0": no card): UserPrefs' nickname pair and the logins keep it under this key
	public static final String KEY_BANK_BOUND = "bankBound";
	public static final String KEY_BANK_STATUS = "bankBound";
	/**
	 * KEY_PAY_PASSWORD_SET is a separate key from KEY_PAY_PASSWORD, whose value is "payPassword".
	 */
	public static final String KEY_PAY_PASSWORD_SET = "payPasswordSet";
	public static final String PREF_AUTH_STATUS = "authStatus";
	/**
	 * ID_CARD_STATUS is distinct from the realNameStatus flag.
	 */
	public static final String ID_CARD_STATUS = "idCardStatus";
	public static final String KEY_PHONE_STATUS = "phoneStatus";
	public static final String KEY_EMAIL_STATUS = "emailStatus";
	public static final String KEY_LAST_LOGIN = "lastLogin";
	public static final String KEY_ACCOUNT_NAME = "accountName";
	public static final String KEY_ACCOUNT_ID = "accountId";
	public static final String KEY_CARD_NO = "cardNo";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_PAY_PASSWORD = "payPassword";
	public static final String KEY_SECURITY_CODE = "securityCode";
	public static final String KEY_SESSION_TIME = "sessionTime";
	public static final String REDPACKAGE_FLAG = "redPackageFlag";
	public static final String LATEST_NOTICE_DATE = "latestDate";
	// Splash image: answer field and prefs key of the stored address
	public static final String START_PAGE_URL = "startPageUrl";
	// Last status: answer field and prefs key
	public static final String LAST_STATUS = "lastStatus";

	// Bundle keys: each task's key and the key its handler reads
	public static final String MAP_REQUEST_RESULT = "assetsStatisticsResult";
	public static final String KEY_ASSETS_STATISTICS = "assetsStatisticsResult";
	public static final String EMAIL_RESULT = "emailResult";
	/**
	 * KEY_MAP_D and USER_INFO_LIST are one key, despite the map and list in their names.
	 */
	public static final String KEY_MAP_D = "userInfoResult";
	public static final String USER_INFO_LIST = "userInfoResult";
	public static final String KEY_LIST_C = "noticeListResult";
	public static final String NOTICE_LIST = "noticeListResult";
	public static final String FETCH_STRING_KEY = "useMoneyListResult";
	public static final String USE_MONEY_LIST_RESULT = "useMoneyListResult";
	public static final String MERGE_HASH_MAP_KEY = "signCodeResult";
	public static final String KEY_HASH_MAP_C = "signResult";
	/**
	 * KEY_SEARCH_MAP is "balanceResult", unlike SEARCH_MAP_KEY at the end of this group, so the
	 * two names do not share a key.
	 */
	public static final String KEY_SEARCH_MAP = "balanceResult";
	public static final String KEY_BALANCE_DATA = "balanceResult";
	/**
	 * WithdrawSubmitHandler reads KEY_WITHDRAW, which is a different key from these two.
	 */
	public static final String KEY_MAP_E = "withdrawSubmitResult";
	public static final String KEY_ORDER_QUERY_DATA = "withdrawSubmitResult";
	/**
	 * REFRESH_MAP_KEY and KEY_ORDER_CREATE_DATA share one key.
	 */
	public static final String REFRESH_MAP_KEY = "withdrawPollResult";
	public static final String KEY_ORDER_CREATE_DATA = "withdrawPollResult";
	public static final String KEY_SPLASH_RESULT = "splashResult";
	public static final String KEY_STRING_RESULT = "homeResult";
	public static final String KEY_HOME_RESULT = "homeResult";
	public static final String KEY_MAP_C = "productDetailResult";
	public static final String PRODUCT_DETAIL_DATA = "productDetailResult";
	public static final String INDEX_HASH_MAP_KEY = "sendCodeResult";
	public static final String SEND_CODE_RESULT = "sendCodeResult";
	public static final String SEND_CODE_RESULTS = "sendCodeResult";
	public static final String SYNC_HASH_MAP_KEY = "verifyResult";
	public static final String VERIFY_RESULT = "verifyResult";
	/**
	 * LOAD_HASH_MAP_KEY is "resetResult" and has nothing in common with KEY_LOAD_HASH_MAP below.
	 */
	public static final String LOAD_HASH_MAP_KEY = "resetResult";
	public static final String RESET_RESULT = "resetResult";
	public static final String SEARCH_MAP_KEY = "accountBalanceResult";

	// Bundle keys of the other tasks
	public static final String FETCH_HASH_MAP_KEY = "resultList";
	/**
	 * Also BIND_PHONE_RESULT and LOGIN_RESULT_KEY, so the bind-phone and login answers use one
	 * Bundle key.
	 */
	public static final String FILTER_HASH_MAP_KEY = "filterHashMapResult";
	public static final String KEY_LOAD_HASH_MAP = "loadHashMapResult";
	/**
	 * Also CARD_RESULT_KEY and REAL_NAME_RESULT.
	 */
	public static final String LOOKUP_HASH_MAP_KEY = "lookupHashMapResult";
	/**
	 * SafeStatusHandler reads its answer under this key, as a list whose first element is the
	 * answer map.
	 */
	public static final String KEY_HASH_MAP = "hashMapResult";
	public static final String KEY_QUERY_HASH_MAP = "queryHashMapResult";
	public static final String KEY_HASH_MAP_B = "hashMapResultB";
	public static final String KEY_HASH_MAP_D = "hashMapResultD";
	public static final String KEY_HASH_MAP_E = "hashMapResultE";
	public static final String KEY_REQUEST_HASH_MAP = "requestHashMapResult";
	/**
	 * SCAN_HASH_MAP_KEY is REGISTER_RESULTS, and SEARCH_HASH_MAP_KEY is RETRIEVE_RESULT.
	 */
	public static final String SCAN_HASH_MAP_KEY = "scanHashMapResult";
	public static final String SEARCH_HASH_MAP_KEY = "searchHashMapResult";
	public static final String KEY_SYNC_HASH_MAP = "syncHashMapResult";
	public static final String LIST_LOAD_RESULT = "listLoadResult";
	public static final String FETCH_MAP_LIST_KEY = "fetchMapListResult";
	public static final String LOAD_MAP_LIST_KEY = "loadMapListResult";
	/**
	 * Also KEY_RECORD_LIST.
	 */
	public static final String KEY_LOAD_LIST = "loadListResult";
	/**
	 * Also TENDER_RECORD_RESULT.
	 */
	public static final String KEY_LIST = "listResult";
	public static final String KEY_QUERY_LIST = "queryListResult";
	/**
	 * KEY_LIST_B is MONEY_RECORD_RESULT, and PRODUCT_LIST_DATA repeats its text, so the
	 * money-record and product-list answers share one key.
	 */
	public static final String KEY_LIST_B = "listResultB";
	/**
	 * TenderRecordListHandler tells invest answers from repayment answers by which of these two
	 * keys is present, so they must differ.
	 */
	public static final String KEY_LIST_D = "listResultD";
	public static final String KEY_LIST_D_ALT = "listResultDAlt";
	public static final String LIST_REQUEST_RESULT = "listRequestResult";
	/**
	 * Same text as FETCH_HASH_MAP_KEY and RESULT_LIST, so all three share one key.
	 */
	public static final String LIST_SEARCH_RESULT = "resultList";
	/**
	 * FETCH_MAP_KEY and KEY_FETCH_MAP differ only by a trailing "2", and only KEY_FETCH_MAP is the
	 * withdrawal answer key.
	 */
	public static final String FETCH_MAP_KEY = "fetchMapResult";
	public static final String KEY_FETCH_MAP = "fetchMapResult2";
	public static final String INDEX_MAP_KEY = "indexMapResult";
	public static final String MAP_LOAD_RESULT = "mapLoadResult";
	/**
	 * LOAD_MAP_KEY differs from KEY_LOAD_MAP, which is also KEY_WITHDRAW_STATUS and
	 * PURCHASE_RESULT.
	 */
	public static final String LOAD_MAP_KEY = "loadMapResult";
	public static final String KEY_LOAD_MAP = "loadMapResult3";
	public static final String LOOKUP_MAP_KEY = "lookupMapResult";
	public static final String MERGE_MAP_KEY = "mergeMapResult";
	public static final String KEY_POST_MAP = "postMapResult";
	public static final String MAP_QUERY_RESULT = "mapQueryResult";
	public static final String KEY_QUERY_MAP = "queryMapResult";
	/**
	 * Same text as DATA_LIST.
	 */
	public static final String KEY_MAP_B = "mapResultB";
	/**
	 * KEY_MAP_F is KEY_SUBMIT_RESULT, and KEY_MAP_G is KEY_PAY_RESULT.
	 */
	public static final String KEY_MAP_F = "mapResultF";
	public static final String KEY_MAP_G = "mapResultG";
	public static final String KEY_REQUEST_MAP = "requestMapResult";
	/**
	 * KEY_SYNC_MAP is RECHARGE_RESULT, and KEY_UPDATE_MAP is KEY_RED_PACKET_RESULT.
	 */
	public static final String KEY_SYNC_MAP = "syncMapResult";
	public static final String KEY_UPDATE_MAP = "updateMapResult";
	public static final String KEY_PAIRED_LIST = "pairedListResult";
	public static final String KEY_PAIRED_LIST_B = "pairedListResultB";
	public static final String KEY_SINGLE_MAP = "singleMapResult";
	public static final String KEY_FETCH_STRING = "fetchStringResult";
	/**
	 * LOAD_STRING_KEY is KEY_RESULT; KEY_LOAD_STRING ends in "2" and is a different key.
	 */
	public static final String LOAD_STRING_KEY = "loadStringResult";
	public static final String KEY_LOAD_STRING = "loadStringResult2";
	/**
	 * Same text as KEY_DATA.
	 */
	public static final String KEY_STRING_RESULT_B = "stringResultB";
	/**
	 * Also KEY_RESULT_DATA.
	 */
	public static final String READ_STRING_KEY = "readStringResult";
	public static final String TEXT_FETCH_RESULT = "textFetchResult";
	/**
	 * Also KEY_RESULT_JSON.
	 */
	public static final String TEXT_LOAD_RESULT = "textLoadResult";
	public static final String TEXT_REQUEST_RESULT = "textRequestResult";
	public static final String TEXT_SUBMIT_RESULT = "textSubmitResult";
	public static final String TEXT_SWITCH_RESULT = "textSwitchResult";

	// Bundle keys read by handlers of screens that post them
	public static final String ASSET_FOR_TENDER = "assetForTenderResult";
	public static final String BANK_JSON = "bankJsonResult";
	/**
	 * Defined through another constant, so a change there follows here, while a literal such as
	 * DATA_LIST does not follow.
	 */
	public static final String BIND_PHONE_RESULT = FILTER_HASH_MAP_KEY;
	public static final String BUNDLE_LIST = "bankCardListResult";
	public static final String BUNDLE_MESSAGE = "bankCardMessage";
	public static final String CARD_RESULT_KEY = LOOKUP_HASH_MAP_KEY;
	/**
	 * Written as the literal "mapResultB" rather than as KEY_MAP_B, so the two must be changed
	 * together.
	 */
	public static final String DATA_LIST = "mapResultB";
	public static final String KEY_ACCOUNT_BALANCE_LIST = "fetchListResult";
	public static final String KEY_BANK_LIST = "bankListResult";
	public static final String KEY_BIND_CARD_RESULT = "bindCardResult";
	public static final String KEY_DATA = "stringResultB";
	/**
	 * KEY_ERROR_MESSAGE and KEY_ERROR_MSG are different keys; SafeStatusHandler posts its error
	 * text under KEY_ERROR_MSG and its toast under KEY_TOAST_MSG.
	 */
	public static final String KEY_ERROR_MESSAGE = "homepageErrorMessage";
	public static final String KEY_ERROR_MSG = "errorMsg";
	public static final String KEY_TOAST_MSG = "toastMsg";
	public static final String KEY_DELAY_RESULT = "delayResult";
	public static final String KEY_DTJ_PAY_RESULT = "dtjPayResult";
	public static final String KEY_SUBMIT_RESULT = Constants.KEY_MAP_F;
	public static final String KEY_YTJ_PAY_RESULT = "ytjPayResult";
	public static final String KEY_RESULT_DATA = Constants.READ_STRING_KEY;
	public static final String KEY_PAY_RESULT = Constants.KEY_MAP_G;
	public static final String KEY_PAY_PASSWORD_RESULT = "payPasswordResult";
	public static final String KEY_RECORD_LIST = Constants.KEY_LOAD_LIST;
	public static final String KEY_RED_PACKET_RESULT = Constants.KEY_UPDATE_MAP;
	public static final String KEY_TENDER_RESULT = Constants.KEY_POST_MAP;
	public static final String KEY_RESULT_JSON = Constants.TEXT_LOAD_RESULT;
	public static final String KEY_RESULT = LOAD_STRING_KEY;
	public static final String KEY_SUBMIT_CODE_RESULT = "submitCodeResult";
	/**
	 * WithdrawSubmitHandler reads the withdrawal answer under this key.
	 */
	public static final String KEY_WITHDRAW = Constants.KEY_FETCH_MAP;
	/**
	 * Shares its key with PURCHASE_RESULT, so the withdrawal status and purchase answers cannot be
	 * told apart by key.
	 */
	public static final String KEY_WITHDRAW_STATUS = Constants.KEY_LOAD_MAP;
	public static final String LOGIN_RESULT_KEY = FILTER_HASH_MAP_KEY;
	public static final String MONEY_RECORD_RESULT = Constants.KEY_LIST_B;
	public static final String RECORD_LIST_RESULT = Constants.KEY_QUERY_LIST;
	public static final String TENDER_RECORD_RESULT = Constants.KEY_LIST;
	/**
	 * A literal equal to KEY_LIST_B.
	 */
	public static final String PRODUCT_LIST_DATA = "listResultB";
	public static final String PURCHASE_RESULT = Constants.KEY_LOAD_MAP;
	public static final String REAL_NAME_RESULT = LOOKUP_HASH_MAP_KEY;
	public static final String RED_PACKET_BUY = "redPacketBuyResult";
	public static final String TENDER_INFO = "tenderInfoResult";
	public static final String REGISTER_RESULTS = SCAN_HASH_MAP_KEY;
	/**
	 * The literal of LIST_REQUEST_RESULT.
	 */
	public static final String RESULT = "listRequestResult";
	/**
	 * These are key names; the answers' own success test is resultCode "1", as the handlers here
	 * show.
	 */
	public static final String RESULT_SUCCESS = "resultSuccess";
	public static final String RESULT_FAILURE = "resultFailure";
	public static final String RETRIEVE_RESULT = SEARCH_HASH_MAP_KEY;
	/**
	 * Its key is not shared with MAP_LOAD_RESULT or with any key above.
	 */
	public static final String USE_MONEY_DETAIL_RESULT = "mapResult2";
	public static final String WITHDRAW_RESULT = "withdrawRecordResult";
	public static final String RECHARGE_RESULT = Constants.KEY_SYNC_MAP;
	// Bundle key of the auto-login result; also a login answer field and prefs key
	public static final String RESULT_LIST = "resultList";

	// Intent extras
	public static final String ID = "id";
	/**
	 * Also the parameter name under which UpdatePasswordAct sends the password type, written there
	 * as a literal.
	 */
	public static final String TYPE = "type";
	public static final String QUESTION = "question";
	public static final String KEY_PRODUCT_CATEGORY = "productCategory";

	// Product id: Intent extra, request parameter and answer field
	public static final String PRODUCT_ID = "borrowId";
	/**
	 * The product's id travels under "borrowId" in all four names.
	 */
	public static final String PRODUCT_ID_KEY = "borrowId";
	public static final String KEY_BORROW_ID = "borrowId";
	public static final String KEY_PRODUCT_ID = "borrowId";

	// Category id: Intent extra, request parameter and answer field
	public static final String CATEGORY_ID = "categoryId";
	public static final String CATEGORY_ID_KEY = "categoryId";

	// Red packets given with a purchase: answer fields and the success screen's extras
	public static final String RED_PACKET_AMOUNT = "redPacketAmount";
	/**
	 * RED_PACKET_COUNT equals KEY_RED_COUNT in the red packet group.
	 */
	public static final String RED_PACKET_STATUS = "redPacketStatus";
	public static final String RED_PACKET_COUNT = "redPacketCount";

	// Recharge result: answer fields and extras
	public static final String FIRST_RESULT_EXTRA = "firstResult";
	public static final String SECOND_RESULT_EXTRA = "secondResult";
	public static final String THIRD_RESULT_EXTRA = "thirdResult";

	// Product detail and purchase: answer fields and extras
	public static final String PRODUCT_NAME = "productName";
	public static final String NEARLY_TENDER = "nearlyTender";
	public static final String REWARD_URL = "rewardUrl";
	/**
	 * Equals CASH_BANK_NAME and CARD_BANK_NAME, the "bankName" field that WithdrawBankCardAdapter
	 * reads.
	 */
	public static final String BANK_NAME = "bankName";
	public static final String BANK_CODE = "bankCode";
	public static final String TENDER_TYPE = "tenderType";
	/**
	 * AppStateUtil.calcInterest takes a unit, days and months as separate arguments, with unit "1"
	 * meaning days.
	 */
	public static final String TERM_UNIT = "termUnit";
	public static final String TERM_DAYS = "termDays";
	public static final String TERM_MONTHS = "termMonths";
	public static final String RATE = "rate";
	public static final String RATE_DESC = "rateDesc";
	public static final String RATE_MODE = "rateMode";
	public static final String MAX_MONEY = "maxMoney";
	public static final String SOLD_MONEY = "soldMoney";
	public static final String START_DATE = "startDate";
	public static final String START_TIME = "startTime";
	public static final String INTRO = "intro";
	public static final String STATUS_FLAG = "statusFlag";
	public static final String SALE_STATUS = "saleStatus";
	public static final String NEWBIE_ONLY = "newbieOnly";

	// Product detail page data
	public static final String KEY_REWARD_URL = "rewardUrl";
	/**
	 * KEY_REWARD_URL, KEY_PRODUCT_NAME and KEY_START_TIME repeat REWARD_URL, PRODUCT_NAME and
	 * START_TIME above.
	 */
	public static final String KEY_PRODUCT_NAME = "productName";
	public static final String KEY_YEAR_RATE = "yearRate";
	public static final String KEY_TIME_LIMIT = "timeLimit";
	/**
	 * Same field name as REPAY_STYLE; getRepayStyleName names style "1" as equal monthly payments.
	 */
	public static final String KEY_REPAY_STYLE = "repayStyle";
	/**
	 * Same as LOWEST_AMOUNT in the product list rows.
	 */
	public static final String KEY_LOWEST_AMOUNT = "lowestAmount";
	public static final String KEY_MOST_AMOUNT = "mostAmount";
	public static final String KEY_TENDER_COUNT = "tenderCount";
	public static final String KEY_PROGRESS = "progress";
	public static final String KEY_START_TIME = "startTime";
	public static final String KEY_END_TIME = "endTime";
	public static final String KEY_BORROW_TYPE = "borrowType";
	/**
	 * Same as PREF_BALANCE and USER_BALANCE_KEY.
	 */
	public static final String KEY_BALANCE = "balance";
	public static final String KEY_MAX_AMOUNT = "maxAmount";
	public static final String KEY_AWARD_RATE = "awardRate";
	/**
	 * Same as STATUS below.
	 */
	public static final String KEY_STATUS = "status";
	public static final String KEY_NEW_CUSTOMER_ONLY = "newCustomerOnly";

	// Product list rows
	public static final String STATUS = "status";
	/**
	 * Same as KEY_TITLE.
	 */
	public static final String TITLE = "title";
	public static final String APR = "apr";
	public static final String AMOUNT = "amount";
	public static final String IS_DAY_LIMIT = "isDayLimit";
	public static final String LIMIT_DAYS = "limitDays";
	public static final String LIMIT_MONTHS = "limitMonths";
	public static final String IS_NEW = "isNew";
	public static final String IS_ONGOING = "isOngoing";
	public static final String IS_REPAY = "isRepay";
	public static final String FRANCHISEE_ID = "franchiseeId";
	public static final String FRANCHISEE_NAME = "franchiseeName";
	public static final String INVESTED_AMOUNT = "investedAmount";
	public static final String LOWEST_AMOUNT = "lowestAmount";
	public static final String PRESALE_INFO = "presaleInfo";
	public static final String PRODUCT_TYPE = "productType";
	public static final String BUY_COUNT = "buyCount";
	public static final String DETAIL_URL = "detailUrl";
	public static final String OUT_FLAG = "outFlag";

	// Product investment records
	public static final String INVEST_USER = "investUser";
	public static final String INVEST_TIME = "investTime";
	public static final String INVEST_MONEY = "investMoney";

	// Home page rows and banners
	public static final String KEY_NAME = "name";
	public static final String KEY_IS_FAVORITE = "isFavorite";
	/**
	 * AppStateUtil.formatSeries turns a null series into "".
	 */
	public static final String KEY_SERIES = "series";
	public static final String KEY_SUBTITLE = "subtitle";
	public static final String KEY_PRICE = "price";
	public static final String KEY_TIME_UNIT = "timeUnit";
	public static final String KEY_DAYS = "days";
	public static final String KEY_MONTHS = "months";
	public static final String KEY_BANNER_URL = "bannerUrl";
	public static final String KEY_BANNER_TITLE = "bannerTitle";
	public static final String KEY_LINK_URL = "linkUrl";
	public static final String KEY_TITLE = "title";
	public static final String KEY_IMAGE_URL = "imageUrl";

	// Notices
	public static final String KEY_NOTICE_TITLE = "noticeTitle";
	public static final String KEY_NOTICE_TIME = "noticeTime";
	public static final String KEY_NOTICE_LINK = "noticeLink";
	/**
	 * NOTICE_ID is also PARAM_NOTICE_ID, and NOTICE_TITLE equals KEY_NOTICE_TITLE.
	 */
	public static final String NOTICE_ID = "noticeId";
	public static final String NOTICE_TITLE = "noticeTitle";
	public static final String NOTICE_CONTENT = "noticeContent";

	// My account data
	public static final String RED_PACKAGE_IMAGE = "redPackageImage";
	public static final String SEED_FEE = "seedFee";
	public static final String YESTERDAY_AMOUNT = "yesterdayAmount";
	public static final String TOTAL_AMOUNT = "totalAmount";
	public static final String PAGE_STATE = "pageState";
	public static final String EARN_FEE = "earnFee";
	public static final String FIXED_PENDING_INCOME = "fixedPendingIncome";
	public static final String FIXED_HOLDING = "fixedHolding";
	public static final String BABY_TOTAL_EARNED = "babyTotalEarned";
	public static final String COUNT_MONEY = "countMoney";
	public static final String INCREASE_AMOUNT = "increaseAmount";
	public static final String LATEST_TENDER_ACCOUNT = "latestTenderAccount";
	public static final String LATEST_TENDER_TIME = "latestTenderTime";
	public static final String NEXT_REPAY_ACCOUNT = "nextRepayAccount";
	public static final String NEXT_REPAY_TIME = "nextRepayTime";

	// Assets statistics
	public static final String KEY_AVAILABLE_BALANCE = "availableBalance";
	public static final String KEY_COLLECT_CAPITAL = "collectCapital";
	public static final String KEY_COLLECT_INTEREST = "collectInterest";
	public static final String KEY_RECEIVED_TOTAL = "receivedTotal";
	public static final String KEY_FROZEN_FIRST = "frozenFirst";
	public static final String KEY_FROZEN_SECOND = "frozenSecond";
	public static final String KEY_FROZEN_THIRD = "frozenThird";

	// Balance and withdrawal from the baobao account
	public static final String KEY_BAOBAO_BALANCE = "baobaoBalance";
	public static final String KEY_ACCOUNT_BALANCE = "accountBalance";
	public static final String KEY_DAILY_LIMIT = "dailyLimit";
	public static final String KEY_EXTRA_TEXT = "extraText";
	public static final String KEY_ORDER_STATUS = "orderStatus";

	// Balance records
	public static final String KEY_RECORD_NAME = "recordName";
	/**
	 * KEY_RECORD_NAME and KEY_RECORD_TIME equal RECORD_NAME and RECORD_TIME below.
	 */
	public static final String KEY_RECORD_TYPE = "recordType";
	public static final String KEY_RECORD_AMOUNT = "recordAmount";
	public static final String KEY_RECORD_TIME = "recordTime";

	// Withdrawal records
	public static final String CASH_BANK_NAME = "bankName";
	/**
	 * CASH_BANK_NUM is "bankNum", unlike the "account" field of the bank card rows.
	 */
	public static final String CASH_BANK_NUM = "bankNum";
	public static final String CASH_STATUS = "cashStatus";
	public static final String CASH_TYPE = "cashType";
	public static final String CASH_MONEY = "cashMoney";
	public static final String CASH_TIME = "cashTime";

	// Recharge and tender records
	public static final String RECORD_MONEY = "recordMoney";
	/**
	 * RECORD_MONEY, RECORD_NAME, RECORD_TIME and RECORD_RATE are the keys TenderRecordGaiAdapter
	 * reads in record mode, where the money must parse as a number.
	 */
	public static final String RECORD_BANK = "recordBank";
	public static final String RECORD_STATUS = "recordStatus";
	public static final String RECORD_TIME = "recordTime";
	public static final String RECORD_NAME = "recordName";
	public static final String RECORD_RATE = "recordRate";
	public static final String MONEY = "money";
	public static final String TIME = "time";

	// Tenders and repayments
	public static final String TENDER_ID = "tenderId";
	/**
	 * TenderRecordGaiAdapter reads TENDER_NAME, TENDER_TIME, TENDER_MONEY, TENDER_INCOME and
	 * TENDER_STATUS in tender mode. Money and income must parse as numbers there, and status "8"
	 * picks the tender icon.
	 */
	public static final String TENDER_MONEY = "tenderMoney";
	public static final String TENDER_TIME = "tenderTime";
	public static final String TENDER_AMOUNT = "tenderAmount";
	public static final String TENDER_INCOME = "tenderIncome";
	public static final String TENDER_NAME = "tenderName";
	public static final String TENDER_STATUS = "tenderStatus";
	public static final String TENDER_PROJECT_NAME = "tenderProjectName";
	public static final String TENDER_MODE = "tenderMode";
	/**
	 * Same as USE_MONEY_INCOME.
	 */
	public static final String EXPECTED_AMOUNT = "expectedAmount";
	public static final String PRODUCT_TERM = "productTerm";
	public static final String REPAY_TIME = "repayTime";
	public static final String REPAY_AMOUNT = "repayAmount";
	public static final String REPAY_PROJECT_NAME = "repayProjectName";
	public static final String REPAY_STYLE = "repayStyle";
	public static final String REPAYMENT_AMOUNT = "repaymentAmount";
	public static final String TIME_LIMIT = "timeLimit";
	public static final String NEED_BANK_INFO = "needBankInfo";
	public static final String ORDER_NO = "orderNo";

	// Rows of the tenders in use: the adapter reads the keys the screen writes
	public static final String USE_MONEY_NAME = "productName";
	/**
	 * USE_MONEY_TIME and USE_MONEY_AMOUNT equal TENDER_TIME and TENDER_MONEY, so a tender row and
	 * a tender-in-use row use the same fields.
	 */
	public static final String USE_MONEY_TIME = "tenderTime";
	public static final String USE_MONEY_AMOUNT = "tenderMoney";
	/**
	 * In-use income is read from expectedAmount, not from tenderIncome.
	 */
	public static final String USE_MONEY_INCOME = "expectedAmount";

	// Bound bank cards: answer fields and the rows the bank choice reads
	public static final String CARD_ID = "cardId";
	public static final String KEY_CARD_ID = "cardId";
	public static final String CARD_USER_ID = "userId";
	/**
	 * The "bankId" that WithdrawBankCardAdapter passes to AppStateUtil.getBankIcon.
	 */
	public static final String CARD_BANK_ID = "bankId";
	public static final String KEY_BANK_ID = "bankId";
	public static final String CARD_BANK_NAME = "bankName";
	public static final String CARD_BANK_SHORT_NAME = "bankShortName";
	/**
	 * KEY_BANK_NAME holds the short-name field, not CARD_BANK_NAME's "bankName".
	 */
	public static final String KEY_BANK_NAME = "bankShortName";
	public static final String CARD_NO = "cardNo";
	public static final String CARD_HIDDEN_NO = "hiddenCardNo";
	/**
	 * KEY_CARD_TAIL and CARD_HIDDEN_NO name one field, and CARD_NO equals KEY_CARD_NO.
	 */
	public static final String KEY_CARD_TAIL = "hiddenCardNo";
	public static final String CARD_REAL_NAME = "realName";
	public static final String CARD_BANK_LOGO = "bankLogo";

	// Banks: answer fields and the rows the bank list reads
	public static final String BANK_ID = "bankId";
	public static final String BANK_SHORT_NAME = "bankShortName";
	public static final String KEY_BANK_CODE = "bankCode";
	/**
	 * BANK_DESCRIPTION names the bank limit field, the same field as KEY_BANK_LIMIT.
	 */
	public static final String BANK_DESCRIPTION = "bankLimit";
	public static final String KEY_BANK_LIMIT = "bankLimit";
	public static final String BANK_LOGO = "bankLogo";
	public static final String BANK_TYPE = "bankType";
	public static final String BANK_STATUS = "bankStatus";
	public static final String BANK_SORT = "bankSort";
	public static final String BANK_TAIL = "bankTail";
	public static final String IS_DEFAULT = "isDefault";

	// Real-name authentication answers
	public static final String REAL_NAME_FLAG = "realNameFlag";
	public static final String PROMPT_FLAG = "promptFlag";
	public static final String PROMPT_TEXT = "promptText";
	public static final String PROMPT_EXTRA = "promptExtra";

	// Red packets
	public static final String KEY_RED_MONEY = "redPacketMoney";
	public static final String KEY_RED_OPEN = "redPacketOpen";
	/**
	 * Same as RED_PACKET_COUNT.
	 */
	public static final String KEY_RED_COUNT = "redPacketCount";
	public static final String KEY_RED_PACKET_USED = "isUsed";
	public static final String KEY_RED_PACKET_EXPIRED = "isOverdue";
	public static final String RED_PACKET_FLAG = "redPacketFlag";
	public static final String KEY_PENDING_AMOUNT = "pendingAmount";
	public static final String REWARD_TITLE = "rewardTitle";

	// Texts the app shows
	public static final String MSG_NO_NETWORK = "请检查网络连接";
	public static final String PHONE_REQUIRED_MSG = "请输入手机号码";
	public static final String MSG_PARSE_FAILED = "数据解析失败";
	public static final String COMMUNITY_SHARE_TEXT = "精彩社区，邀你一起来看";
	public static final String EVENT_SHARE_TEXT = "精彩活动，邀你一起参与";
	public static final String HOME_PAGE_TAG = "homePage";

	// My account: the withdrawable part of the balance
	public static final String KEY_CASH_BALANCE = "cashBalance";
}
