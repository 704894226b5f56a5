/*
 * Stand-in backend (stubs/server): users and sessions: log in, check a phone, register, phone codes,
 * and the login-password reset by phone code, by security question or by e-mail.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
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
		server.register("checkPhone", this::checkPhone);
		server.register("retrieveAccount", this::retrieveAccount);
		server.register("checkRetrievePwd", this::checkRetrievePwd);
		server.register("resetPwdEmail", this::resetPwdEmail);
	}

	/** The user whose phone or user name is given; the password, or a live session of the user, must match. */
	private Object login(Call call) throws StubServer.Failure {
		String account = call.decoded("account", "请输入账号");
		Map<String, String> user = store.find("user", "phone", account);
		if (user == null) {
			user = store.find("user", "userName", account);
		}
		if (user == null) {
			throw new StubServer.Failure("USER_NOT_EXIST", "用户不存在");
		}
		// the splash logs in again with the account and the session it holds instead of a password
		boolean liveSession = user.get("id").equals(store.sessions.get(call.param("oauthToken")));
		if (!liveSession && !user.get("password").equals(call.param("password"))) {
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
		data.put("bankBound", store.findAll("card", "userId", user.get("id")).isEmpty() ? "0" : "1");
		data.put("payPasswordSet", user.get("payPassword").isEmpty() ? "0" : "1");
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
		if (!call.param("confirmPassword").isEmpty() && !password.equals(call.param("confirmPassword"))) {
			throw new StubServer.Failure("PASSWORD_NOT_SAME", "两次输入的密码不一致");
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
		Map<String, String> data = session(store.insert("user", user));
		data.put("balance", user.get("balance"));
		return rewards(user, data);
	}

	/** The red packets every new user gets (the regreward rows), for the welcome popup. */
	private Map<String, String> rewards(Map<String, String> user, Map<String, String> data) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<Map<String, String>> rewards = store.rows("regreward");
		int money = 0;
		for (Map<String, String> reward : rewards) {
			Calendar valid = Calendar.getInstance();
			String created = format.format(valid.getTime());
			valid.add(Calendar.DATE, Integer.parseInt(reward.get("validDays")));
			Map<String, String> packet = new LinkedHashMap<>();
			packet.put("userId", user.get("id"));
			packet.put("redPacketAmount", reward.get("redPacketAmount"));
			packet.put("redPacketType", "1");
			packet.put("createDate", created);
			packet.put("validDate", format.format(valid.getTime()));
			packet.put("isUsed", "false");
			packet.put("isOverdue", "false");
			packet.put("minTender", reward.get("minTender"));
			store.insert("redpacket", packet);
			money += Integer.parseInt(reward.get("redPacketAmount"));
		}
		data.put("redPacketOpen", rewards.isEmpty() ? "0" : "1");
		data.put("redPacketMoney", String.valueOf(money));
		data.put("redPacketCount", String.valueOf(rewards.size()));
		return data;
	}

	/** Whether the phone is registered, and whether its user passed the real-name check. */
	private Object checkPhone(Call call) throws StubServer.Failure {
		Map<String, String> user = store.find("user", "phone", call.required("phone", "请输入手机号码"));
		Map<String, String> data = new LinkedHashMap<>();
		data.put("phoneExist", user == null ? "0" : "1");
		data.put("cardExist", user != null && "1".equals(user.get("realNameStatus")) ? "1" : "0");
		return data;
	}

	/** The ways the account (phone or user name) can get its password back. */
	private Object retrieveAccount(Call call) throws StubServer.Failure {
		String account = call.required("account", "请输入账号");
		Map<String, String> user = store.find("user", "phone", account);
		if (user == null) {
			user = store.find("user", "userName", account);
		}
		if (user == null) {
			throw new StubServer.Failure("USER_NOT_EXIST", "用户不存在");
		}
		Map<String, String> question = store.find("question", "userId", user.get("id"));
		Map<String, String> data = new LinkedHashMap<>();
		data.put("userId", user.get("id"));
		data.put("phone", user.get("phone"));
		data.put("email", user.get("email"));
		data.put("question", question == null ? "" : question.get("question"));
		data.put("id", question == null ? "" : question.get("id"));
		return data;
	}

	/** Type 1: the code sent to the user's phone; type 2: the answer to the security question. */
	private Object checkRetrievePwd(Call call) throws StubServer.Failure {
		Map<String, String> user = store.find("user", "id", call.param("userId"));
		if (user == null) {
			throw new StubServer.Failure("USER_NOT_EXIST", "用户不存在");
		}
		if ("2".equals(call.param("type"))) {
			Map<String, String> question = store.find("question", "id", call.param("id"));
			if (question == null || !question.get("userId").equals(user.get("id"))
					|| !question.get("answer").equals(call.required("answer", "请输入答案"))) {
				throw new StubServer.Failure("ANSWER_ERROR", "密保答案不正确");
			}
		} else if (!user.get("phone").equals(call.param("phone")) || !store.useCode(user.get("phone"), call.param("phoneCode"))) {
			throw new StubServer.Failure("PHONE_CODE_ERROR", "验证码错误");
		}
		Map<String, String> data = new LinkedHashMap<>();
		data.put("userId", user.get("id"));
		user.put("resetAllowed", "1");
		return data;
	}

	/** Mails a reset code to the address of a user. */
	private Object resetPwdEmail(Call call) throws StubServer.Failure {
		String email = call.required("email", "请输入邮箱");
		if (store.find("user", "email", email) == null) {
			throw new StubServer.Failure("EMAIL_NOT_EXIST", "该邮箱未绑定账号");
		}
		store.newCode(email);
		return null;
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
