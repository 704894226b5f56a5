/*
 * Stand-in backend (stubs/server): the my-account area: asset statistics and the user's notices.
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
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
		BigDecimal cashing = BigDecimal.ZERO;
		for (Map<String, String> cash : store.findAll("cash", "userId", user.get("id"))) {
			if ("0".equals(cash.get("cashStatus"))) {
				cashing = cashing.add(Money.of(cash.get("cashMoney")));
			}
		}
		Map<String, String> data = new LinkedHashMap<>();
		data.put("availableBalance", user.get("balance"));
		data.put("collectCapital", Money.text(capital));
		data.put("collectInterest", Money.text(interest));
		data.put("receivedTotal", Money.text(received));
		data.put("frozenFirst", Money.text(Money.of(user.get("freeze"))));
		data.put("frozenSecond", Money.text(waiting));
		data.put("frozenThird", Money.text(cashing));
		return data;
	}

	/** The user's unread notices, newest first; none is the error "no". */
	private Object publishUserNotice(Call call) throws StubServer.Failure {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> notice : store.findAll("notice", "userId", call.required("userId", "请先登录"))) {
			if (!"1".equals(notice.get("read"))) {
				Map<String, String> row = new LinkedHashMap<>();
				row.put("noticeId", notice.get("id"));
				row.put("noticeTitle", notice.get("noticeTitle"));
				row.put("noticeContent", notice.get("noticeContent"));
				row.put("type", "0");
				row.put("url", "");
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
		Map<String, String> notice = store.find("notice", "id", call.param("noticeId"));
		if (notice == null || !notice.get("userId").equals(call.param("userId"))) {
			throw new StubServer.Failure("NOTICE_NOT_EXIST", "公告不存在");
		}
		notice.put("read", "1");
		return null;
	}
}
