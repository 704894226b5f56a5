/*
 * Stand-in backend (stubs/server): purchase: balance, cards and usable red packets, tender with
 * the pay password and red packets (one they pay wholly is processed when first asked about),
 * tender status, the bank recharge a purchase needs (paid when
 * the pay provider reports it, failed when the app reports the payment failed), and the card
 * added on the way.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class PurchaseServices {

	private final Store store;

	PurchaseServices(StubServer server) {
		this.store = server.store;
		server.register("tenderPrepare", this::tenderPrepare);
		server.register("tenderRedPacketList", this::tenderRedPacketList);
		server.register("tenderSubmit", this::tenderSubmit);
		server.register("tenderStatus", this::tenderStatus);
		server.register("tenderRecharge", this::tenderRecharge);
		server.register("tenderRechargeStatus", this::tenderRechargeStatus);
		server.register("tenderRechargeFail", this::tenderRechargeFail);
		server.registerNotify("tenderRecharge", this::tenderRechargePaid);
		server.register("tenderAddCard", this::tenderAddCard);
	}

	/** The user's balance, bound cards, all banks and red packets, and the product's money still open. */
	private Object tenderPrepare(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		List<Map<String, String>> cards = new ArrayList<>();
		for (Map<String, String> card : store.findAll("card", "userId", user.get("id"))) {
			cards.add(card(card, user));
		}
		List<Map<String, String>> banks = new ArrayList<>();
		for (Map<String, String> bank : store.rows("bank")) {
			Map<String, String> row = new LinkedHashMap<>();
			row.put("bankId", bank.get("id"));
			row.put("bankName", bank.get("bankShortName"));
			row.put("bankShortName", bank.get("bankShortName"));
			row.put("bankCode", bank.get("bankCode"));
			row.put("bankLimit", bank.get("bankLimit"));
			banks.add(row);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("balance", user.get("balance"));
		data.put("nearlyTender", "0");
		data.put("pendingAmount", Money.text(remaining(store.find("product", "id", call.param("borrowId")))));
		data.put("bankCardList", cards);
		data.put("allBankCardList", banks);
		data.put("redPacketList", redPackets(user));
		return data;
	}

	private Object tenderRedPacketList(Call call) throws StubServer.Failure {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("list", redPackets(call.user()));
		return data;
	}

	/**
	 * Buys money of the product with the pay password; a purchase the red packets pay wholly is an
	 * order that is processed when it is first asked about.
	 */
	private Object tenderSubmit(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		call.checkPayPassword(user);
		Map<String, String> tender = buy(user, call.required("borrowId", "产品不存在"), call.money("money"),
				call.param("redPacketIds"), call.param("cardId"), null);
		Map<String, String> data = new LinkedHashMap<>();
		data.put("orderNo", tender.get("id"));
		data.put("tenderFlag", tender.get("id"));
		return data;
	}

	/**
	 * Buys money of the product: the red packets chosen (the user's own, unused, unexpired, not
	 * more than the money) pay part or all of it, the balance the rest. Refused for a product not
	 * on sale, more than it has open, less than its lowest amount, or too little balance. Without
	 * orderId a purchase the packets pay wholly is only kept as a tenderOrder row; its processing
	 * buys it under the order's id.
	 */
	private Map<String, String> buy(Map<String, String> user, String productId, BigDecimal money, String redPacketIds,
			String cardId, String orderId) throws StubServer.Failure {
		Map<String, String> product = store.find("product", "id", productId);
		if (product == null || !"1".equals(product.get("status"))) {
			throw new StubServer.Failure("TRADE_TENDER_FAILURE", "申购失败");
		}
		BigDecimal remaining = remaining(product);
		if (money.compareTo(remaining) > 0) {
			throw new StubServer.Failure("TRADE_TENDER_MORETHAN_REMAIN", "申购金额超过剩余可投金额");
		}
		if (money.compareTo(Money.of(product.get("lowestAmount"))) < 0 && money.compareTo(remaining) < 0) {
			throw new StubServer.Failure("TRADE_TENDER_LESSTHAN_LOWEST", "申购金额不能低于最低申购金额");
		}
		List<Map<String, String>> packets = new ArrayList<>();
		BigDecimal packetMoney = BigDecimal.ZERO;
		for (String id : new LinkedHashSet<>(Arrays.asList(redPacketIds.split(",")))) {
			if (id.trim().isEmpty()) {
				continue;
			}
			Map<String, String> packet = store.find("redpacket", "id", id.trim());
			if (packet == null || !packet.get("userId").equals(user.get("id")) || !"false".equals(packet.get("isUsed"))
					|| !"false".equals(packet.get("isOverdue"))) {
				throw new StubServer.Failure("TRADE_TENDER_FAILURE", "红包不可用");
			}
			packets.add(packet);
			packetMoney = packetMoney.add(Money.of(packet.get("redPacketAmount")));
		}
		if (packetMoney.compareTo(money) > 0) {
			throw new StubServer.Failure("TRADE_TENDER_FAILURE", "红包金额不能超过申购金额");
		}
		BigDecimal pay = money.subtract(packetMoney);
		BigDecimal balance = Money.of(user.get("balance"));
		if (pay.compareTo(balance) > 0) {
			throw new StubServer.Failure("BALANCE_NOT_ENOUGH", "可用余额不足");
		}
		if (pay.signum() == 0 && orderId == null) {
			Map<String, String> order = new LinkedHashMap<>();
			order.put("userId", user.get("id"));
			order.put("borrowId", productId);
			order.put("money", money.toPlainString());
			order.put("redPacketIds", redPacketIds);
			order.put("orderStatus", "2");
			return store.insert("tenderOrder", order);
		}
		user.put("balance", Money.text(balance.subtract(pay)));
		store.record(user, "投资", "1", pay.negate());
		product.put("investedAmount", Money.of(product.get("investedAmount")).add(money).toPlainString());
		if (remaining(product).signum() == 0) {
			product.put("status", "2");
		}
		for (Map<String, String> packet : packets) {
			packet.put("isUsed", "true");
		}
		BigDecimal term = "1".equals(product.get("isDayLimit"))
				? Money.of(product.get("timeLimit")).divide(new BigDecimal(365), 10, RoundingMode.HALF_UP)
				: Money.of(product.get("timeLimit")).divide(new BigDecimal(12), 10, RoundingMode.HALF_UP);
		Map<String, String> tender = new LinkedHashMap<>();
		if (orderId != null) {
			tender.put("id", orderId);
		}
		tender.put("userId", user.get("id"));
		tender.put("borrowId", product.get("id"));
		tender.put("tenderMoney", Money.text(money));
		tender.put("expectedAmount", Money.text(money.multiply(Money.of(product.get("apr"))).movePointLeft(2).multiply(term)));
		tender.put("tenderTime", Store.now());
		tender.put("status", "1");
		tender.put("redPacketMoney", Money.text(packetMoney));
		tender.put("cardId", cardId);
		// A product with an award rate gives a red packet of that share of the money.
		int award = money.multiply(Money.of(product.get("awardRate"))).movePointLeft(2).intValue();
		tender.put("awardAmount", String.valueOf(award));
		store.insert("tender", tender);
		if (award > 0) {
			Map<String, String> packet = new LinkedHashMap<>();
			packet.put("userId", user.get("id"));
			packet.put("redPacketAmount", String.valueOf(award));
			packet.put("redPacketType", "2");
			packet.put("createDate", tender.get("tenderTime"));
			packet.put("validDate", product.get("endTime"));
			packet.put("isUsed", "false");
			packet.put("isOverdue", "false");
			store.insert("redpacket", packet);
		}
		return tender;
	}

	/**
	 * The user's tender of the order number, with the red packet it gave. A red-packet order still
	 * waiting is processed now and answers resultCode "2", still processing; once failed (the
	 * product or a packet no longer there for it), a failure.
	 */
	private Object tenderStatus(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> tender = store.find("tender", "id", call.required("orderNo", "订单不存在"));
		Map<String, String> order = store.find("tenderOrder", "id", call.param("orderNo"));
		if (tender == null && order != null && order.get("userId").equals(user.get("id"))) {
			if ("2".equals(order.get("orderStatus"))) {
				try {
					buy(user, order.get("borrowId"), Money.of(order.get("money")), order.get("redPacketIds"), "", order.get("id"));
					order.put("orderStatus", "1");
				} catch (StubServer.Failure failed) {
					order.put("orderStatus", "0");
				}
				throw new StubServer.Failure("2", "TRADE_TENDER_PROCESSING", "申购处理中");
			}
			throw new StubServer.Failure("TRADE_TENDER_FAILURE", "申购失败");
		}
		if (tender == null || !tender.get("userId").equals(user.get("id"))) {
			throw new StubServer.Failure("TRADE_TENDER_FAILURE", "订单不存在");
		}
		Map<String, String> product = store.find("product", "id", tender.get("borrowId"));
		Map<String, String> card = store.find("card", "id", tender.get("cardId"));
		String award = tender.containsKey("awardAmount") ? tender.get("awardAmount") : "0";
		boolean given = !"0".equals(award);
		Map<String, String> data = new LinkedHashMap<>();
		data.put("success", "1");
		data.put("status", tender.get("status"));
		data.put("tenderName", product.get("productName"));
		data.put("tenderMoney", tender.get("tenderMoney"));
		data.put("invest", tender.get("tenderTime"));
		data.put("repayTime", product.get("endTime"));
		data.put("backPlace", card == null ? "账户余额" : "银行卡");
		data.put("bankName", card == null ? "" : card(card, user).get("bankName"));
		data.put("hiddenCardNo", card == null ? "" : card(card, user).get("hiddenCardNo"));
		data.put("redPacketType", given ? "2" : "");
		data.put("redPacketOpen", given ? "1" : "0");
		data.put("redPacketStatus", given ? "1" : "0");
		data.put("redPacketAmount", award);
		data.put("redPacketCount", given ? "1" : "0");
		return data;
	}

	/** A recharge order from a bound card, for the pay provider; it stays unpaid until the provider reports it paid. */
	private Object tenderRecharge(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> card = store.find("card", "id", call.param("cardId"));
		if (card == null || !card.get("userId").equals(user.get("id"))) {
			throw new StubServer.Failure("CARD_NOT_EXIST", "请先选择银行卡");
		}
		Map<String, String> order = new LinkedHashMap<>();
		order.put("userId", user.get("id"));
		order.put("cardId", card.get("id"));
		order.put("money", Money.text(call.money("money")));
		order.put("status", "0");
		store.insert("recharge", order);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("orderNo", order.get("id"));
		data.put("money", order.get("money"));
		Map<String, String> payOrder = call.payOrder("tenderRecharge", order.get("id"), user);
		payOrder.put("money_order", order.get("money"));
		data.put("payOrder", payOrder);
		return data;
	}

	/** The pay provider's report: the recharge order is paid and the balance grows by it. */
	private Object tenderRechargePaid(Call call) throws StubServer.Failure {
		Map<String, String> order = store.find("recharge", "id", call.param("no_order"));
		if (order == null || !"0".equals(order.get("status"))) {
			throw new StubServer.Failure("ORDER_NOT_EXIST", "订单不存在");
		}
		Map<String, String> user = store.find("user", "id", order.get("userId"));
		order.put("status", "1");
		order.put("time", Store.now());
		user.put("balance", Money.text(Money.of(user.get("balance")).add(Money.of(order.get("money")))));
		store.record(user, "充值", "2", Money.of(order.get("money")));
		return null;
	}

	/**
	 * The recharge order's state ("0" unpaid, "1" paid, "2" failed) and how the tender goes on:
	 * tenderMode "1" from the balance the order paid into, "2" not yet, "0" not at all.
	 */
	private Object tenderRechargeStatus(Call call) throws StubServer.Failure {
		Map<String, String> order = rechargeOrder(call);
		Map<String, String> data = new LinkedHashMap<>();
		data.put("orderNo", order.get("id"));
		data.put("money", order.get("money"));
		data.put("status", order.get("status"));
		data.put("tenderMode", "1".equals(order.get("status")) ? "1" : "0".equals(order.get("status")) ? "2" : "0");
		return data;
	}

	/** The app's report that the payment of the unpaid recharge order failed. */
	private Object tenderRechargeFail(Call call) throws StubServer.Failure {
		Map<String, String> order = rechargeOrder(call);
		if (!"0".equals(order.get("status"))) {
			throw new StubServer.Failure("ORDER_NOT_EXIST", "订单不存在");
		}
		order.put("status", "2");
		return null;
	}

	private Map<String, String> rechargeOrder(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> order = store.find("recharge", "id", call.param("orderNo"));
		if (order == null || !order.get("userId").equals(user.get("id"))) {
			throw new StubServer.Failure("ORDER_NOT_EXIST", "订单不存在");
		}
		return order;
	}

	/** Binds a card of the bank code to the real-named user. */
	private Object tenderAddCard(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		if (!"1".equals(user.get("realNameStatus"))) {
			throw new StubServer.Failure("REALNAME_NOT_AUTH", "请先实名认证");
		}
		Map<String, String> bank = store.find("bank", "bankCode", call.required("bankCode", "请选择银行"));
		String cardNo = call.required("cardNo", "请输入银行卡号");
		if (bank == null || !cardNo.matches("\\d{14,19}")) {
			throw new StubServer.Failure("CARD_NO_ERROR", "银行卡号错误");
		}
		return card(store.newCard(user, bank.get("id"), cardNo), user);
	}

	private BigDecimal remaining(Map<String, String> product) {
		return product == null ? BigDecimal.ZERO
				: Money.of(product.get("amount")).subtract(Money.of(product.get("investedAmount"))).max(BigDecimal.ZERO);
	}

	private Map<String, String> card(Map<String, String> card, Map<String, String> user) {
		Map<String, String> bank = store.find("bank", "id", card.get("bankId"));
		String cardNo = card.get("cardNo");
		Map<String, String> row = new LinkedHashMap<>();
		row.put("cardId", card.get("id"));
		row.put("userId", user.get("id"));
		row.put("bankId", card.get("bankId"));
		row.put("bankName", bank == null ? "" : bank.get("bankShortName"));
		row.put("bankShortName", bank == null ? "" : bank.get("bankShortName"));
		row.put("cardNo", cardNo);
		row.put("hiddenCardNo", cardNo.substring(cardNo.length() - 4));
		row.put("realName", user.get("realName"));
		return row;
	}

	private List<Map<String, String>> redPackets(Map<String, String> user) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> packet : store.findAll("redpacket", "userId", user.get("id"))) {
			Map<String, String> row = new LinkedHashMap<>();
			row.put("redpacketId", packet.get("id"));
			row.put("redPacketAmount", packet.get("redPacketAmount"));
			row.put("redPacketType", packet.get("redPacketType"));
			row.put("createDate", packet.get("createDate"));
			row.put("validDate", packet.get("validDate"));
			row.put("isUsed", packet.get("isUsed"));
			row.put("isOverdue", packet.get("isOverdue"));
			rows.add(row);
		}
		return rows;
	}
}
