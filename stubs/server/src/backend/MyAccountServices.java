/*
 * Stand-in backend (stubs/server): the my-account area: account summary, asset statistics, the
 * user's notices, balance and its records, withdrawal to a card, wallet transfer-out, tender,
 * repayment and wallet records, tender detail, red packets and awards.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MyAccountServices {

	private final Store store;

	MyAccountServices(StubServer server) {
		this.store = server.store;
		server.register("assets", this::assets);
		server.register("publishUserNotice", this::publishUserNotice);
		server.register("updateUserNoticeRead", this::updateUserNoticeRead);
		server.register("myAccount", this::myAccount);
		server.register("accountBalance", this::accountBalance);
		server.register("accountBalanceList", this::accountBalanceList);
		server.register("cashRecord", this::cashRecord);
		server.register("balanceCash", this::balanceCash);
		server.register("balanceCashStatus", this::balanceCashStatus);
		server.register("goBmOut", this::goBmOut);
		server.register("bmOut", this::bmOut);
		server.register("bmOutResult", this::bmOutResult);
		server.register("myTenderDoing", this::myTenderDoing);
		server.register("myTenderRecord", this::myTenderRecord);
		server.register("myRepayRecord", this::myRepayRecord);
		server.register("myBaobaoRecord", this::myBaobaoRecord);
		server.register("myTenderDetail", this::myTenderDetail);
		server.register("myRedPacket", this::myRedPacket);
		server.register("myAward", this::myAward);
	}

	/**
	 * Balance; capital and interest still to collect (tenders in status 1) and collected (status
	 * 2); frozen: the user's frozen money, tenders waiting (status 0), withdrawals waiting.
	 */
	private Object assets(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		BigDecimal capital = BigDecimal.ZERO, interest = BigDecimal.ZERO, received = BigDecimal.ZERO, waiting = BigDecimal.ZERO;
		for (Map<String, String> tender : store.findAll("tender", "userId", user.get("id"))) {
			BigDecimal money = Money.of(tender.get("tenderMoney"));
			BigDecimal expected = Money.of(tender.get("expectedAmount"));
			switch (tender.get("status")) {
			case "0":
				waiting = waiting.add(money);
				break;
			case "1":
				capital = capital.add(money);
				interest = interest.add(expected);
				break;
			default:
				received = received.add(money).add(expected);
			}
		}
		Map<String, String> data = new LinkedHashMap<>();
		data.put("availableBalance", user.get("balance"));
		data.put("collectCapital", Money.text(capital));
		data.put("collectInterest", Money.text(interest));
		data.put("receivedTotal", Money.text(received));
		data.put("frozenFirst", Money.text(Money.of(user.get("freeze"))));
		data.put("frozenSecond", Money.text(waiting));
		data.put("frozenThird", Money.text(cashing(user)));
		return data;
	}

	/** The user's withdrawals still waiting for the bank. */
	private BigDecimal cashing(Map<String, String> user) {
		BigDecimal cashing = BigDecimal.ZERO;
		for (Map<String, String> cash : store.findAll("cash", "userId", user.get("id"))) {
			if ("0".equals(cash.get("cashStatus"))) {
				cashing = cashing.add(Money.of(cash.get("cashMoney")));
			}
		}
		return cashing;
	}

	/**
	 * The user's unread notices, newest first; none is the error "no". A notice of type other than
	 * "0" links to its page (url), sent under the site's web root.
	 */
	private Object publishUserNotice(Call call) throws StubServer.Failure {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> notice : store.findAll("notice", "userId", call.userById().get("id"))) {
			if (!"1".equals(notice.get("read"))) {
				Map<String, String> row = new LinkedHashMap<>();
				row.put("noticeId", notice.get("id"));
				row.put("noticeTitle", notice.get("noticeTitle"));
				row.put("noticeContent", notice.get("noticeContent"));
				String url = notice.getOrDefault("url", "");
				row.put("type", notice.getOrDefault("type", "0"));
				row.put("url", url.isEmpty() ? "" : store.find("site", "id", "1").get("webRoot") + "/" + url);
				row.put("title", notice.get("noticeTitle"));
				rows.add(0, row);
			}
		}
		if (rows.isEmpty()) {
			throw new StubServer.Failure("no", "暂无公告");
		}
		return rows;
	}

	private Object updateUserNoticeRead(Call call) throws StubServer.Failure {
		Map<String, String> user = call.userById();
		Map<String, String> notice = store.find("notice", "id", call.param("noticeId"));
		if (notice == null || !notice.get("userId").equals(user.get("id"))) {
			throw new StubServer.Failure("NOTICE_NOT_EXIST", "公告不存在");
		}
		notice.put("read", "1");
		return null;
	}

	/**
	 * The "my account" summary, asked by user id alone; the total counts withdrawals still waiting.
	 * The app shows the wallet (earnFee) plus pageState, which it reads as a whole number, as the
	 * user's money at work: pageState is the fixed-term capital in whole yuan.
	 */
	private Object myAccount(Call call) throws StubServer.Failure {
		Map<String, String> user = call.userById();
		BigDecimal capital = BigDecimal.ZERO, interest = BigDecimal.ZERO, earned = BigDecimal.ZERO, daily = BigDecimal.ZERO;
		Map<String, String> latest = null, next = null;
		for (Map<String, String> tender : store.findAll("tender", "userId", user.get("id"))) {
			Map<String, String> product = store.find("product", "id", tender.get("borrowId"));
			if (latest == null || tender.get("tenderTime").compareTo(latest.get("tenderTime")) > 0) {
				latest = tender;
			}
			if ("1".equals(tender.get("status"))) {
				capital = capital.add(Money.of(tender.get("tenderMoney")));
				interest = interest.add(Money.of(tender.get("expectedAmount")));
				daily = daily.add(Money.of(tender.get("tenderMoney")).multiply(Money.of(product.get("apr")))
						.divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP));
				if (next == null || product.get("endTime").compareTo(store.find("product", "id", next.get("borrowId")).get("endTime")) < 0) {
					next = tender;
				}
			} else if ("2".equals(tender.get("status"))) {
				earned = earned.add(Money.of(tender.get("expectedAmount")));
			}
		}
		int unused = 0, newest = 0;
		for (Map<String, String> packet : store.findAll("redpacket", "userId", user.get("id"))) {
			if ("false".equals(packet.get("isUsed")) && "false".equals(packet.get("isOverdue"))) {
				unused++;
				newest = Math.max(newest, Integer.parseInt(packet.get("id")));
			}
		}
		BigDecimal balance = Money.of(user.get("balance")), wallet = Money.of(user.get("baobaoBalance"));
		Map<String, String> data = new LinkedHashMap<>();
		data.put("lastStatus", String.valueOf(newest));
		data.put("redPacketCount", String.valueOf(unused));
		data.put("redPackageImage", "images/redpacket.png");
		data.put("seedFee", Money.text(balance));
		data.put("pageState", capital.setScale(0, RoundingMode.DOWN).toPlainString());
		data.put("earnFee", Money.text(wallet));
		data.put("totalAmount", Money.text(balance.add(wallet).add(Money.of(user.get("freeze"))).add(cashing(user)).add(capital).add(interest)));
		data.put("fixedHolding", Money.text(capital));
		data.put("fixedPendingIncome", Money.text(interest));
		data.put("babyTotalEarned", Money.text(Money.of(user.get("baobaoEarned"))));
		data.put("countMoney", Money.text(earned));
		data.put("increaseAmount", Money.text(daily));
		// This is fixed at 0.00 in this stub, whatever tenders the user holds.
		data.put("tenderMoney", "0.00");
		// Yesterday's earnings reuse the daily interest figure given as increaseAmount; no records
		// are looked up.
		data.put("yesterdayAmount", Money.text(daily));
		data.put("latestTenderAccount", latest == null ? "" : latest.get("tenderMoney"));
		data.put("latestTenderTime", latest == null ? "" : latest.get("tenderTime"));
		data.put("nextRepayAccount", next == null ? "" : Money.text(Money.of(next.get("tenderMoney")).add(Money.of(next.get("expectedAmount")))));
		data.put("nextRepayTime", next == null ? "" : store.find("product", "id", next.get("borrowId")).get("endTime"));
		return data;
	}

	private Object accountBalance(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> data = new LinkedHashMap<>();
		data.put("availableBalance", user.get("balance"));
		data.put("cashBalance", user.get("balance"));
		return data;
	}

	/** The user's money records, newest first, each with the balance it left. */
	private Object accountBalanceList(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		List<Map<String, String>> records = newestFirst(store.findAll("record", "userId", user.get("id")), "recordTime");
		BigDecimal balance = Money.of(user.get("balance"));
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> record : records) {
			Map<String, String> row = new LinkedHashMap<>(record);
			row.put("balance", Money.text(balance));
			balance = balance.subtract(Money.of(record.get("recordAmount")));
			rows.add(row);
		}
		return page(rows, call, "no");
	}

	private static final String[] CASH_STATUS = { "处理中", "提现成功", "提现失败" };

	private Object cashRecord(Call call) throws StubServer.Failure {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> cash : newestFirst(store.findAll("cash", "userId", call.user().get("id")), "cashTime")) {
			rows.add(cashRow(cash));
		}
		return page(rows, call, "no");
	}

	private Map<String, String> cashRow(Map<String, String> cash) {
		Map<String, String> card = store.find("card", "id", cash.get("cardId"));
		Map<String, String> row = new LinkedHashMap<>();
		row.put("cashId", cash.get("id"));
		// a card deleted since, or bound without a bank, leaves its name and number blank
		Map<String, String> bank = card == null ? null : store.find("bank", "id", card.get("bankId"));
		String cardNo = card == null ? "" : card.get("cardNo");
		row.put("bankName", bank == null ? "" : bank.get("bankShortName"));
		row.put("bankNum", cardNo.substring(Math.max(0, cardNo.length() - 4)));
		row.put("cashMoney", cash.get("cashMoney"));
		row.put("cashTime", cash.get("cashTime"));
		row.put("cashType", cash.get("cashStatus"));
		row.put("cashStatus", CASH_STATUS[Integer.parseInt(cash.get("cashStatus"))]);
		row.put("status", cash.get("cashStatus"));
		return row;
	}

	/** Withdraws from the balance to the user's default card; the withdrawal waits for the bank. */
	private Object balanceCash(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		BigDecimal money = call.money("money");
		Map<String, String> card = null;
		for (Map<String, String> row : store.findAll("card", "userId", user.get("id"))) {
			if (card == null || "1".equals(row.get("isDefault"))) {
				card = row;
			}
		}
		if (card == null) {
			throw new StubServer.Failure("NO_BANK_CARD", "请先绑定银行卡");
		}
		pay(user, call, money, "balance");
		Map<String, String> cash = new LinkedHashMap<>();
		cash.put("userId", user.get("id"));
		cash.put("cardId", card.get("id"));
		cash.put("cashMoney", Money.text(money));
		cash.put("cashTime", Store.now());
		cash.put("cashStatus", "0");
		store.insert("cash", cash);
		store.record(user, "提现", "3", money.negate());
		Map<String, String> data = cashRow(cash);
		data.put("balance", user.get("balance"));
		return data;
	}

	private Object balanceCashStatus(Call call) throws StubServer.Failure {
		Map<String, String> cash = store.find("cash", "id", call.param("cashId"));
		if (cash == null || !cash.get("userId").equals(call.user().get("id"))) {
			throw new StubServer.Failure("CASH_NOT_EXIST", "提现记录不存在");
		}
		return cashRow(cash);
	}

	/** Wallet transfer-out: today's limit and the wallet balance. */
	private Object goBmOut(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> data = new LinkedHashMap<>();
		data.put("dailyLimit", Money.text(dailyLimit(user)));
		data.put("balance", user.get("baobaoBalance"));
		return data;
	}

	private BigDecimal dailyLimit(Map<String, String> user) {
		BigDecimal left = Money.of(store.find("baobaoLimit", "id", "1").get("dailyLimit"));
		String today = Store.now().substring(0, 10);
		for (Map<String, String> order : store.findAll("baobao", "userId", user.get("id"))) {
			if (order.get("time").startsWith(today) && Money.of(order.get("money")).signum() < 0) {
				left = left.add(Money.of(order.get("money")));
			}
		}
		return left.max(BigDecimal.ZERO);
	}

	/** Moves money from the wallet to the balance; answers the order number to poll. */
	private Object bmOut(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		BigDecimal money = call.money("outMoney");
		if (money.compareTo(dailyLimit(user)) > 0) {
			throw new StubServer.Failure("OVER_DAILY_LIMIT", "超出今日可转出额度");
		}
		pay(user, call, money, "baobaoBalance");
		// The stub credits the balance at once, in the same call that debits the wallet.
		user.put("balance", Money.text(Money.of(user.get("balance")).add(money)));
		Map<String, String> order = new LinkedHashMap<>();
		order.put("userId", user.get("id"));
		order.put("money", Money.text(money.negate()));
		order.put("time", Store.now());
		store.insert("baobao", order);
		store.record(user, "钱包转出", "2", money);
		Map<String, String> data = new LinkedHashMap<>();
		data.put("extraText", order.get("id"));
		return data;
	}

	private Object bmOutResult(Call call) throws StubServer.Failure {
		Map<String, String> user = call.user();
		Map<String, String> order = store.find("baobao", "id", call.param("orderNo"));
		if (order == null || !order.get("userId").equals(user.get("id"))) {
			throw new StubServer.Failure("ORDER_NOT_EXIST", "订单不存在");
		}
		Map<String, String> data = new LinkedHashMap<>();
		// This is always 1 in this stub because bmOut already finished the transfer, so a poll
		// never sees the order pending.
		data.put("orderStatus", "1");
		data.put("baobaoBalance", user.get("baobaoBalance"));
		data.put("accountBalance", user.get("balance"));
		return data;
	}

	/** Tenders still running (waiting or collecting), with their totals; pages of "pernum". */
	private Object myTenderDoing(Call call) throws StubServer.Failure {
		BigDecimal capital = BigDecimal.ZERO, interest = BigDecimal.ZERO;
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> tender : newestFirst(store.findAll("tender", "userId", call.user().get("id")), "tenderTime")) {
			if (!"2".equals(tender.get("status"))) {
				capital = capital.add(Money.of(tender.get("tenderMoney")));
				interest = interest.add(Money.of(tender.get("expectedAmount")));
				rows.add(tenderRow(tender));
			}
		}
		int size = Math.max(1, call.number("pernum", 10));
		int from = Math.min(rows.size(), (Math.max(1, call.number("currentPage", 1)) - 1) * size);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("allCapital", Money.text(capital));
		data.put("allinterest", Money.text(interest));
		data.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
		return data;
	}

	/** One tender under the names the tender screens read. */
	private Map<String, String> tenderRow(Map<String, String> tender) {
		Map<String, String> product = store.find("product", "id", tender.get("borrowId"));
		Map<String, String> row = new LinkedHashMap<>();
		row.put("tenderId", tender.get("id"));
		row.put("borrowId", tender.get("borrowId"));
		row.put("productName", product.get("productName"));
		row.put("tenderName", product.get("productName"));
		row.put("tenderProjectName", product.get("productName"));
		row.put("tenderTime", tender.get("tenderTime"));
		row.put("tenderMoney", tender.get("tenderMoney"));
		row.put("tenderAmount", tender.get("tenderMoney"));
		row.put("expectedAmount", tender.get("expectedAmount"));
		row.put("tenderIncome", tender.get("expectedAmount"));
		row.put("tenderStatus", "2".equals(tender.get("status")) ? "8" : tender.get("status"));
		row.put("productTerm", product.get("timeLimit") + ("1".equals(product.get("isDayLimit")) ? "天" : "个月"));
		row.put("repayTime", product.get("endTime"));
		return row;
	}

	private Object myTenderRecord(Call call) throws StubServer.Failure {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> tender : newestFirst(store.findAll("tender", "userId", call.user().get("id")), "tenderTime")) {
			rows.add(tenderRow(tender));
		}
		return page(rows, call, "no_note");
	}

	/** Repayments of the user's tenders: type "1" received, otherwise still to receive. */
	private Object myRepayRecord(Call call) throws StubServer.Failure {
		String status = "1".equals(call.param("type")) ? "2" : "1";
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> tender : store.findAll("tender", "userId", call.user().get("id"))) {
			if (status.equals(tender.get("status"))) {
				Map<String, String> product = store.find("product", "id", tender.get("borrowId"));
				Map<String, String> row = tenderRow(tender);
				String amount = Money.text(Money.of(tender.get("tenderMoney")).add(Money.of(tender.get("expectedAmount"))));
				row.put("recordName", product.get("productName"));
				row.put("repayProjectName", product.get("productName"));
				row.put("recordTime", product.get("endTime"));
				row.put("recordMoney", amount);
				row.put("repayAmount", amount);
				row.put("recordRate", product.get("apr") + "%");
				rows.add(row);
			}
		}
		return page(newestFirst(rows, "recordTime"), call, "no_note");
	}

	private Object myBaobaoRecord(Call call) throws StubServer.Failure {
		return page(newestFirst(store.findAll("baobao", "userId", call.user().get("id")), "time"), call, "no");
	}

	private Object myTenderDetail(Call call) throws StubServer.Failure {
		Map<String, String> tender = store.find("tender", "id", call.param("tenderId"));
		Map<String, String> user = call.user();
		if (tender == null || !tender.get("userId").equals(user.get("id"))) {
			throw new StubServer.Failure("TENDER_NOT_EXIST", "投资记录不存在");
		}
		Map<String, String> product = store.find("product", "id", tender.get("borrowId"));
		Map<String, String> data = tenderRow(tender);
		Map<String, String> card = store.find("card", "userId", user.get("id"));
		data.put("status", data.get("tenderStatus"));
		data.put("apr", product.get("apr"));
		data.put("repaymentAmount", Money.text(Money.of(tender.get("tenderMoney")).add(Money.of(tender.get("expectedAmount")))));
		data.put("repayStyle", product.get("repayStyle"));
		data.put("timeLimit", data.get("productTerm"));
		data.put("needBankInfo", card == null ? "1" : "0");
		data.put("bankid", card == null ? "" : card.get("id"));
		return data;
	}

	private Object myRedPacket(Call call) throws StubServer.Failure {
		return page(newestFirst(store.findAll("redpacket", "userId", call.user().get("id")), "createDate"), call, "no");
	}

	private Object myAward(Call call) throws StubServer.Failure {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> award : newestFirst(store.findAll("award", "userId", call.user().get("id")), "awardTime")) {
			Map<String, String> row = new LinkedHashMap<>(award);
			Map<String, String> card = store.find("card", "id", award.get("cardId"));
			Map<String, String> bank = card == null ? null : store.find("bank", "id", card.get("bankId"));
			row.put("bankName", bank == null ? "" : bank.get("bankShortName"));
			row.put("bankAccount", card == null ? "" : card.get("cardNo").substring(card.get("cardNo").length() - 4));
			row.put("rewardUrl", "app/page.html?service=award&id=" + award.get("id"));
			row.put("rewardTitle", award.get("awardMonth") + "月投资奖励");
			rows.add(row);
		}
		return page(rows, call, "no");
	}

	/** Checks the pay password and takes the money from the user's field. */
	private static void pay(Map<String, String> user, Call call, BigDecimal money, String field) throws StubServer.Failure {
		call.checkPayPassword(user);
		if (money.compareTo(Money.of(user.get(field))) > 0) {
			throw new StubServer.Failure("BALANCE_NOT_ENOUGH", "余额不足");
		}
		user.put(field, Money.text(Money.of(user.get(field)).subtract(money)));
	}

	/** Sorted by the time field, newest first; rows of the same second newest added first. */
	private static List<Map<String, String>> newestFirst(List<Map<String, String>> rows, String time) {
		Collections.reverse(rows);
		rows.sort(Comparator.comparing((Map<String, String> row) -> row.get(time)).reversed());
		return rows;
	}

	/** One page of ten rows ("page" from 1); past the last row the error none. */
	private static List<Map<String, String>> page(List<Map<String, String>> rows, Call call, String none) throws StubServer.Failure {
		int from = (Math.max(1, call.number("page", 1)) - 1) * 10;
		if (from >= rows.size()) {
			throw new StubServer.Failure(none, "没有更多数据");
		}
		return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
	}
}
