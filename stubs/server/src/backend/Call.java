/* Stand-in backend (stubs/server): one request's parameters, and its user when it needs one. */
package backend;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

	final Store store;
	final Map<String, String> params;
	private final String notifyUrl;

	Call(StubServer server, Map<String, String> params) {
		this.store = server.store;
		this.params = params;
		this.notifyUrl = server.notifyUrl;
	}

	/** The order handed to the pay provider: it reports the payment of it to the notify service named. */
	Map<String, String> payOrder(String notify, String orderNo, Map<String, String> user) {
		Map<String, String> order = new LinkedHashMap<>();
		order.put("no_order", orderNo);
		order.put("user_id", user.get("id"));
		order.put("notify_url", notifyUrl + "?service=" + notify);
		return order;
	}

	/** The parameter, "" when it was not sent. */
	String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	/** A parameter the operation can't do without. */
	String required(String name, String message) throws StubServer.Failure {
		String value = param(name).trim();
		if (value.isEmpty()) {
			throw new StubServer.Failure("PARAM_ERROR", message);
		}
		return value;
	}

	/** A required parameter the app sends URL-encoded, decoded. */
	String decoded(String name, String message) throws StubServer.Failure {
		try {
			return URLDecoder.decode(required(name, message), StandardCharsets.UTF_8).trim();
		} catch (IllegalArgumentException e) {
			throw new StubServer.Failure("PARAM_ERROR", message);
		}
	}

	/** A whole-number parameter, otherwise when it is missing or not a number. */
	int number(String name, int otherwise) {
		try {
			return Integer.parseInt(param(name));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** A money parameter: a positive number of yuan with at most two decimals. */
	BigDecimal money(String name) throws StubServer.Failure {
		try {
			BigDecimal money = new BigDecimal(required(name, "请输入金额"));
			if (money.signum() > 0 && money.scale() <= 2) {
				return money;
			}
		} catch (NumberFormatException e) {
			// answered below
		}
		throw new StubServer.Failure("MONEY_ERROR", "金额不正确");
	}

	/** The "payPassword" sent must be the user's, who must have set one. */
	void checkPayPassword(Map<String, String> user) throws StubServer.Failure {
		if (user.get("payPassword").isEmpty()) {
			throw new StubServer.Failure("PAYPASSWORD_NOT_SET", "请先设置交易密码");
		}
		if (!user.get("payPassword").equals(param("payPassword"))) {
			throw new StubServer.Failure("PAYPASSWORD_WRONG", "交易密码错误");
		}
	}

	/**
	 * The user named by the "userId" parameter, for the calls the app sends without a token: an
	 * unknown user is TOKEN_NOT_EXIST, one with no live session TOKEN_EXPIRED.
	 */
	Map<String, String> userById() throws StubServer.Failure {
		Map<String, String> user = store.find("user", "id", param("userId"));
		if (user == null) {
			throw new StubServer.Failure("TOKEN_NOT_EXIST", "请先登录");
		}
		if (!store.sessions.containsValue(user.get("id"))) {
			throw new StubServer.Failure("TOKEN_EXPIRED", "登录已过期，请重新登录");
		}
		return user;
	}

	/** The user whose token came with the call. */
	Map<String, String> user() throws StubServer.Failure {
		String token = param("oauthToken");
		if (token.isEmpty()) {
			throw new StubServer.Failure("TOKEN_NOT_EXIST", "请先登录");
		}
		String userId = store.sessions.get(token);
		if (userId == null) {
			throw new StubServer.Failure("TOKEN_EXPIRED", "登录已过期，请重新登录");
		}
		return store.find("user", "id", userId);
	}
}
