/*
 * Stand-in backend (stubs/server): banks and the user's bank cards (add, delete, bind through the
 * pay stand-in: bound once the pay provider reports it paid), quick-pay signing of a card by SMS
 * code, recharge and withdraw with the pay password, and their records. Recharges are rows of "recharge" (status "1" done), withdrawals of
 * "cash" (status "0" waiting, counted as frozen by the assets); both also add a fund "record".
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BankServices {

	private static final int PAGE_SIZE = 10;

	private final Store store;

	BankServices(StubServer server) {
		this.store = server.store;
		server.register("bankList", this::bankList);
		server.register("rechargeBankList", this::rechargeBankList);
		server.register("bankCardList", call -> cards(call, "no"));
		server.register("myBankCards", call -> cards(call, "no_note"));
		server.register("withdrawInfo", this::withdrawInfo);
		server.register("addBankCard", this::addBankCard);
		server.register("deleteBankCard", this::deleteBankCard);
		server.register("bindCard", this::bindCard);
		server.registerNotify("bindCard", this::bindCardPaid);
		server.register("signVerifyCode", this::signVerifyCode);
		server.register("signConfirm", this::signConfirm);
		server.register("recharge", this::recharge);
		server.register("withdraw", this::withdraw);
		server.register("rechargeRecords", call -> records(call, "recharge"));
		server.register("withdrawRecords", call -> records(call, "cash"));
	}

	/** The banks a card can be added for. */
	private Object bankList(Call call) throws StubServer.Failure {
		call.user();
		List<Map<String, String>> rows = banks();
		if (rows.isEmpty()) {
			throw new StubServer.Failure("no", "没有银行数据");
		}
		return rows;
	}

	private List<Map<String, String>> banks() {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> bank : store.rows("bank")) {
			Map<String, String> row = new LinkedHashMap<>();
			row.put("bankId", bank.get("id"));
			row.put("bankName", bank.get("bankShortName"));
			row.put("rechargeFlag", "1");
			row.put("maxLimit", bank.get("bankLimit"));
			rows.add(row);
		}
		return rows;
	}

	/** The user's cards to recharge from, the banks to add one for, and whether one may be added (real name). */
	private Object rechargeBankList(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("rechargeType", "1".equals(user.get("realNameStatus")) ? "1" : "0");
		data.put("bankList", cardRows(user));
		data.put("banks", banks());
		return data;
	}

	private Object cards(Call call, String noneCode) throws StubServer.Failure {
		List<Map<String, String>> rows = cardRows(call.user());
		if (rows.isEmpty()) {
			throw new StubServer.Failure(noneCode, "暂无银行卡");
		}
		return rows;
	}

	private List<Map<String, String>> cardRows(Map<String, String> user) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> card : store.findAll("card", "userId", user.get("id"))) {
			Map<String, String> bank = store.find("bank", "id", card.get("bankId"));
			String cardNo = card.get("cardNo");
			Map<String, String> row = new LinkedHashMap<>();
			row.put("id", card.get("id"));
			row.put("bankId", card.get("bankId"));
			row.put("bankName", bank == null ? "银行卡" : bank.get("bankShortName"));
			row.put("account", cardNo);
			row.put("bankTail", cardNo.substring(cardNo.length() - 4));
			row.put("isDefault", card.get("isDefault"));
			row.put("isPact", card.get("isPact"));
			row.put("maxLimit", bank == null ? "50000" : bank.get("bankLimit"));
			row.put("reachTime", "0");
			rows.add(row);
		}
		return rows;
	}

	/** Balance, withdrawals this month, real name and cards of the withdraw screen. */
	private Object withdrawInfo(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("balance", user.get("balance"));
		data.put("withdrawCount", String.valueOf(withdrawalsThisMonth(user)));
		data.put("realName", user.get("realName"));
		data.put("realNameStatus", user.get("realNameStatus"));
		data.put("bankList", cardRows(user));
		return data;
	}

	private int withdrawalsThisMonth(Map<String, String> user) {
		String month = Store.now().substring(0, 7);
		int count = 0;
		for (Map<String, String> cash : store.findAll("cash", "userId", user.get("id"))) {
			if (cash.get("cashTime").startsWith(month)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Adds a card with the pay password; with the login password instead, a user without a pay
	 * password sets the one given.
	 */
	private Object addBankCard(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> bank = store.find("bank", "id", call.param("bankId"));
		if (bank == null) {
			throw new StubServer.Failure("BANK_NOT_EXIST", "银行不存在");
		}
		String cardNo = call.required("cardNo", "请输入银行卡号");
		if (!cardNo.matches("\\d{16,19}")) {
			throw new StubServer.Failure("CARD_NO_ERROR", "请输入正确银行卡号");
		}
		call.required("provinceCode", "请选择开户省和市");
		call.required("cityCode", "请选择开户省和市");
		call.required("payPassword", "交易密码不能为空");
		String loginPassword = call.param("loginPassword");
		if (!loginPassword.isEmpty()) {
			if (!loginPassword.equals(user.get("password"))) {
				throw new StubServer.Failure("PASSWORD_ERROR", "登录密码错误");
			}
			if (user.get("payPassword").isEmpty()) {
				user.put("payPassword", call.param("payPassword"));
			}
		}
		call.checkPayPassword(user);
		Map<String, String> card = store.newCard(user, bank.get("id"), cardNo);
		card.put("provinceCode", call.param("provinceCode"));
		card.put("cityCode", call.param("cityCode"));
		return null;
	}

	private Object deleteBankCard(Call call) throws StubServer.Failure {
		Map<String, String> card = userCard(call.user(), call.param("id"));
		if ("1".equals(card.get("isDefault"))) {
			throw new StubServer.Failure("CARD_IS_DEFAULT", "默认卡不能删除");
		}
		store.rows("card").remove(card);
		return null;
	}

	/** A card to bind through the pay stand-in: no card yet, only the order, until the provider reports it paid. */
	private Object bindCard(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		String cardNo = call.required("cardNo", "请输入银行卡号");
		if (!cardNo.matches("\\d{14,19}")) {
			throw new StubServer.Failure("CARD_NO_ERROR", "请输入正确银行卡号");
		}
		if (store.find("card", "cardNo", cardNo) != null) {
			throw new StubServer.Failure("CARD_EXIST", "该银行卡已绑定");
		}
		Map<String, String> bind = new LinkedHashMap<>();
		bind.put("userId", user.get("id"));
		bind.put("cardNo", cardNo);
		store.insert("bind", bind);
		Map<String, String> payOrder = call.payOrder("bindCard", bind.get("id"), user);
		payOrder.put("card_no", cardNo);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("id", bind.get("id"));
		data.put("payOrder", payOrder);
		return data;
	}

	/** The pay provider's report on a binding: the card is bound now. */
	private Object bindCardPaid(Call call) throws StubServer.Failure {
		Map<String, String> bind = store.find("bind", "id", call.param("no_order"));
		if (bind == null) {
			throw new StubServer.Failure("ORDER_NOT_EXIST", "订单不存在");
		}
		store.newCard(store.find("user", "id", bind.get("userId")), "", bind.get("cardNo"));
		store.rows("bind").remove(bind);
		return null;
	}

	private Map<String, String> userCard(Map<String, String> user, String cardId) throws StubServer.Failure {
		Map<String, String> card = store.find("card", "id", cardId);
		if (card == null || !user.get("id").equals(card.get("userId"))) {
			throw new StubServer.Failure("CARD_NOT_EXIST", "银行卡不存在");
		}
		return card;
	}

	/** Sends a code to the user's phone for signing the card; the trade number names the signing. */
	private Object signVerifyCode(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> card = userCard(user, call.param("bankId"));
		Map<String, String> sign = new LinkedHashMap<>();
		sign.put("userId", user.get("id"));
		sign.put("cardId", card.get("id"));
		store.insert("sign", sign);
		store.newCode(user.get("phone"));
		Map<String, String> data = new LinkedHashMap<>();
		data.put("tradeNo", sign.get("id"));
		return data;
	}

	private Object signConfirm(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> sign = store.find("sign", "id", call.param("tradeNo"));
		if (sign == null || !user.get("id").equals(sign.get("userId"))) {
			throw new StubServer.Failure("TRADE_NOT_EXIST", "请先获取验证码");
		}
		if (!store.useCode(user.get("phone"), call.param("verifyCode"))) {
			throw new StubServer.Failure("PHONE_CODE_ERROR", "验证码错误");
		}
		userCard(user, sign.get("cardId")).put("isPact", "1");
		return null;
	}

	/** Recharge from a signed card, within its bank's limit: the balance grows. */
	private Object recharge(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> card = userCard(user, call.param("bankId"));
		BigDecimal money = call.money("money");
		Map<String, String> bank = store.find("bank", "id", card.get("bankId"));
		if (bank != null && money.compareTo(Money.of(bank.get("bankLimit"))) > 0) {
			throw new StubServer.Failure("OVER_LIMIT", "超过该卡单笔限额");
		}
		if (!"1".equals(card.get("isPact"))) {
			throw new StubServer.Failure("CARD_NOT_SIGNED", "请先签约快捷支付");
		}
		call.checkPayPassword(user);
		user.put("balance", Money.text(Money.of(user.get("balance")).add(money)));
		Map<String, String> row = new LinkedHashMap<>();
		row.put("userId", user.get("id"));
		row.put("cardId", card.get("id"));
		row.put("money", Money.text(money));
		row.put("status", "1");
		row.put("time", Store.now());
		store.insert("recharge", row);
		store.record(user, "充值", "2", money);
		Map<String, String> data = new LinkedHashMap<>();
		data.put("useMoney", user.get("balance"));
		data.put("firstResult", Money.text(money));
		data.put("secondResult", bankText(card.get("id")));
		data.put("thirdResult", row.get("time"));
		return data;
	}

	/**
	 * Withdraw to the user's card, at most the balance; from the sixth withdrawal in a month a fee
	 * of 5.00 (2 hours) or 2.00 (24 hours). The money waits in "cash" (status "0").
	 */
	private Object withdraw(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> card = userCard(user, call.param("cardId"));
		BigDecimal money = call.money("money");
		BigDecimal balance = Money.of(user.get("balance"));
		if (money.compareTo(balance) > 0) {
			throw new StubServer.Failure("BALANCE_NOT_ENOUGH", "提现金额不足");
		}
		String arrivalType = call.param("arrivalType");
		BigDecimal fee = withdrawalsThisMonth(user) < 5 ? BigDecimal.ZERO : new BigDecimal("0".equals(arrivalType) ? "5" : "2");
		if (money.compareTo(fee) <= 0) {
			throw new StubServer.Failure("MONEY_ERROR", "提现金额不足以支付手续费");
		}
		call.checkPayPassword(user);
		user.put("balance", Money.text(balance.subtract(money)));
		Map<String, String> cash = new LinkedHashMap<>();
		cash.put("userId", user.get("id"));
		cash.put("cardId", card.get("id"));
		cash.put("cashMoney", Money.text(money));
		cash.put("cashFee", Money.text(fee));
		cash.put("arrivalType", arrivalType);
		cash.put("cashStatus", "0");
		cash.put("cashTime", Store.now());
		store.insert("cash", cash);
		store.record(user, "提现", "3", money.negate());
		Map<String, String> data = new LinkedHashMap<>();
		data.put("balance", user.get("balance"));
		return data;
	}

	/** The user's recharges or withdrawals, newest first, a page at a time; none is the error "no". */
	private Object records(Call call, String table) throws StubServer.Failure {
		List<Map<String, String>> all = store.findAll(table, "userId", call.user().get("id"));
		int page = Math.max(1, call.number("page", 1));
		List<Map<String, String>> rows = new ArrayList<>();
		for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && rows.size() < PAGE_SIZE; i--) {
			Map<String, String> record = all.get(i);
			Map<String, String> row = new LinkedHashMap<>();
			boolean cash = "cash".equals(table);
			row.put("recordMoney", record.get(cash ? "cashMoney" : "money"));
			row.put("recordBank", bankText(record.get("cardId")));
			row.put("recordStatus", record.get(cash ? "cashStatus" : "status"));
			row.put("recordTime", record.get(cash ? "cashTime" : "time"));
			rows.add(row);
		}
		if (rows.isEmpty()) {
			throw new StubServer.Failure("no", "没有数据");
		}
		return rows;
	}

	/** The bank and the last four digits of the card; "" once the card is deleted. */
	private String bankText(String cardId) {
		Map<String, String> card = store.find("card", "id", cardId);
		if (card == null) {
			return "";
		}
		Map<String, String> bank = store.find("bank", "id", card.get("bankId"));
		String cardNo = card.get("cardNo");
		return (bank == null ? "银行卡" : bank.get("bankShortName")) + "(" + cardNo.substring(cardNo.length() - 4) + ")";
	}
}
