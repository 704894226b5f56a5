/* Stand-in backend (stubs/server): one request's parameters, and its user when it needs one. */
package backend;

import java.util.Map;

final class Call {

	final Store store;
	final Map<String, String> params;

	Call(StubServer server, Map<String, String> params) {
		this.store = server.store;
		this.params = params;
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
