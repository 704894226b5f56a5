/* Stand-in backend (stubs/server): safety centre: statuses, passwords, phone, e-mail, real name. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class SafetyServices {

	private final Store store;

	SafetyServices(StubServer server) {
		this.store = server.store;
		server.register("safeStatus", this::safeStatus);
		server.register("checkLoginPassword", this::checkLoginPassword);
		server.register("updatePassword", this::updatePassword);
		server.register("payPasswordCode", this::payPasswordCode);
		server.register("resetPayPassword", this::resetPayPassword);
		server.register("bindPhoneCode", this::bindPhoneCode);
		server.register("bindPhone", this::bindPhone);
		server.register("email", this::email);
		server.register("realName", this::realName);
	}

	/** "1" where the user has the thing; real name is open ("realNameFlag") once a phone is bound. */
	private Object safeStatus(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> data = new LinkedHashMap<>();
		data.put("phoneStatus", flag(user.get("phone")));
		data.put("emailStatus", flag(user.get("email")));
		data.put("payPasswordStatus", flag(user.get("payPassword")));
		data.put("realNameStatus", user.get("realNameStatus"));
		data.put("realNameFlag", flag(user.get("phone")));
		for (String field : new String[] { "phone", "email", "realName", "idCard" }) {
			data.put(field, user.get(field));
		}
		return data;
	}

	private static String flag(String value) {
		return value == null || value.isEmpty() ? "0" : "1";
	}

	private Object checkLoginPassword(Call call) throws StubServer.Failure {
		checkPassword(call.user(), call.required("password", "请输入登录密码"));
		return null;
	}

	private static void checkPassword(Map<String, String> user, String password) throws StubServer.Failure {
		if (!user.get("password").equals(password)) {
			throw new StubServer.Failure("LOGIN_PASSWORD_WRONG", "登录密码错误");
		}
	}

	/** type "1" the login password, "2" the pay password; the old one must match. */
	private Object updatePassword(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		String field = "2".equals(call.param("type")) ? "payPassword" : "password";
		String newPassword = call.required("newPassword", "请填写新密码");
		if (!user.get(field).equals(call.param("oldPassword"))) {
			throw new StubServer.Failure("OLD_PASSWORD_WRONG", "原密码错误");
		}
		user.put(field, newPassword);
		return null;
	}

	/** A code to the user's own phone, for a new pay password. */
	private Object payPasswordCode(Call call) throws StubServer.Failure {
		store.newCode(ownPhone(call));
		return null;
	}

	private static String ownPhone(Call call) throws StubServer.Failure {
		String phone = call.required("phone", "请输入手机号码");
		if (!phone.equals(call.user().get("phone"))) {
			throw new StubServer.Failure("PHONE_NOT_MATCH", "手机号与账户不符");
		}
		return phone;
	}

	/** The pay password, by the code sent to the user's own phone. */
	private Object resetPayPassword(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		String phone = ownPhone(call);
		String password = call.required("password", "请输入新密码");
		if (!store.useCode(phone, call.param("phoneCode"))) {
			throw new StubServer.Failure("PHONE_CODE_ERROR", "验证码错误");
		}
		user.put("payPassword", password);
		return null;
	}

	/** A code to a phone no other user has. */
	private Object bindPhoneCode(Call call) throws StubServer.Failure {
		store.newCode(freePhone(call.user(), call));
		return null;
	}

	private String freePhone(Map<String, String> user, Call call) throws StubServer.Failure {
		String phone = call.required("phone", "请输入手机号码");
		Map<String, String> owner = store.find("user", "phone", phone);
		if (owner != null && owner != user) {
			throw new StubServer.Failure("PHONE_BOUND", "该手机号已被绑定");
		}
		return phone;
	}

	/** That phone, by its code and the login password. */
	private Object bindPhone(Call call) throws StubServer.Failure {
		bindPhone(call.user(), call);
		return null;
	}

	private void bindPhone(Map<String, String> user, Call call) throws StubServer.Failure {
		String phone = freePhone(user, call);
		checkPassword(user, call.param("password"));
		if (!store.useCode(phone, call.param("phoneCode"))) {
			throw new StubServer.Failure("PHONE_CODE_ERROR", "验证码错误");
		}
		user.put("phone", phone);
	}

	private Object email(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		String email = call.required("email", "请输入邮箱");
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			throw new StubServer.Failure("EMAIL_ERROR", "邮箱格式不正确");
		}
		Map<String, String> owner = store.find("user", "email", email);
		if (owner != null && owner != user) {
			throw new StubServer.Failure("EMAIL_EXIST", "该邮箱已被绑定");
		}
		checkPassword(user, call.param("loginPassword"));
		user.put("email", email);
		return null;
	}

	/**
	 * Name (URL-encoded by the app) and an 18-digit id card no other user has; with a phone and
	 * its code the phone is bound first, with a pay password it is set.
	 */
	private Object realName(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		if ("1".equals(user.get("realNameStatus"))) {
			throw new StubServer.Failure("REALNAME_EXIST", "已实名认证");
		}
		String name = call.decoded("realName", "你的姓名不能为空");
		String idCard = call.required("idCard", "你的身份证不能为空").toUpperCase();
		if (name.isEmpty() || !idCard.matches("\\d{17}[\\dX]")) {
			throw new StubServer.Failure("IDCARD_ERROR", "姓名或身份证号不正确");
		}
		if (store.find("user", "idCard", idCard) != null) {
			throw new StubServer.Failure("IDCARD_EXIST", "该身份证已认证");
		}
		if (!call.param("phone").isEmpty()) {
			bindPhone(user, call);
		}
		if (!call.param("payPassword").isEmpty()) {
			user.put("payPassword", call.param("payPassword"));
		}
		user.put("realName", name);
		user.put("idCard", idCard);
		user.put("realNameStatus", "1");
		Map<String, String> data = new LinkedHashMap<>();
		data.put("realNameFlag", "1");
		data.put("promptFlag", "0");
		data.put("realName", name);
		data.put("idCard", idCard);
		return data;
	}
}
