/*
 * Stand-in backend (stubs/server): users and sessions: log in, register, phone codes, and the
 * login-password reset by phone code.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountServices {

	private final Store store;

	AccountServices(StubServer server) {
		this.store = server.store;
		server.register("login", this::login);
		server.register("phoneCode", this::phoneCode);
		server.register("register", this::register);
		server.register("resetPwdPhoneCode", this::phoneCode);
		server.register("checkResetLoginPwd", this::checkResetLoginPwd);
		server.register("resetLoginPassword", this::resetLoginPassword);
	}

	/** The user whose phone or user name is given; the password must match. */
	private Object login(Call call) throws StubServer.Failure {
		String account = call.required("account", "请输入账号");
		Map<String, String> user = store.find("user", "phone", account);
		if (user == null) {
			user = store.find("user", "userName", account);
		}
		if (user == null) {
			throw new StubServer.Failure("USER_NOT_EXIST", "用户不存在");
		}
		if (!user.get("password").equals(call.param("password"))) {
			throw new StubServer.Failure("PASSWORD_ERROR", "密码错误");
		}
		return session(user);
	}

	/** What the app stores of a logged-in user, with a new token. */
	Map<String, String> session(Map<String, String> user) {
		Map<String, String> data = new LinkedHashMap<>();
		String token = store.newToken(user.get("id"));
		data.put("userId", user.get("id"));
		data.put("oauthToken", token);
		data.put("sessionId", token);
		for (String field : new String[] { "userName", "phone", "avatar", "realName", "idCard", "email", "realNameStatus", "level" }) {
			data.put(field, user.get(field));
		}
		data.put("account", user.get("phone"));
		return data;
	}

	/** Sends a code to the phone; the reset code only to a registered one. */
	private Object phoneCode(Call call) throws StubServer.Failure {
		String phone = call.required("phone", "请输入手机号码");
		if ("resetPwdPhoneCode".equals(call.param("service")) && store.find("user", "phone", phone) == null) {
			throw new StubServer.Failure("USER_NOT_EXIST", "该手机号未注册");
		}
		store.newCode(phone);
		return null;
	}

	private Object register(Call call) throws StubServer.Failure {
		String phone = call.required("phone", "请输入手机号码");
		String password = call.required("password", "请输入密码");
		if (store.find("user", "phone", phone) != null) {
			throw new StubServer.Failure("PHONE_EXIST", "该手机号已注册");
		}
		if (!store.useCode(phone, call.param("phoneCode"))) {
			throw new StubServer.Failure("PHONE_CODE_ERROR", "验证码错误");
		}
		Map<String, String> user = new LinkedHashMap<>();
		user.put("userName", phone);
		user.put("phone", phone);
		user.put("password", password);
		for (String field : new String[] { "payPassword", "realName", "idCard", "email" }) {
			user.put(field, "");
		}
		user.put("realNameStatus", "0");
		user.put("balance", "0.00");
		user.put("freeze", "0.00");
		user.put("baobaoBalance", "0.00");
		user.put("avatar", "0");
		user.put("level", "1");
		return session(store.insert("user", user));
	}

	/** The phone's code, and for a user who passed real-name checks, the name and card too. */
	private Object checkResetLoginPwd(Call call) throws StubServer.Failure {
		String phone = call.required("phone", "请输入手机号码");
		Map<String, String> user = store.find("user", "phone", phone);
		if (user == null) {
			throw new StubServer.Failure("USER_NOT_EXIST", "该手机号未注册");
		}
		if ("1".equals(user.get("realNameStatus")) && !(user.get("realName").equals(call.param("realname"))
				&& user.get("idCard").equalsIgnoreCase(call.param("card")))) {
			throw new StubServer.Failure("REALNAME_ERROR", "姓名或身份证号不正确");
		}
		if (!store.useCode(phone, call.param("phoneCode"))) {
			throw new StubServer.Failure("PHONE_CODE_ERROR", "验证码错误");
		}
		Map<String, String> data = new LinkedHashMap<>();
		data.put("userId", user.get("id"));
		user.put("resetAllowed", "1");
		return data;
	}

	private Object resetLoginPassword(Call call) throws StubServer.Failure {
		Map<String, String> user = store.find("user", "id", call.param("userId"));
		if (user == null || !"1".equals(user.get("resetAllowed"))) {
			throw new StubServer.Failure("USER_NOT_EXIST", "请先验证手机号");
		}
		String password = call.required("password", "请输入新密码");
		if (!password.equals(call.param("confirmPassword"))) {
			throw new StubServer.Failure("PASSWORD_NOT_SAME", "两次输入的密码不一致");
		}
		user.put("password", password);
		user.remove("resetAllowed");
		return null;
	}
}
