/* Stand-in backend (stubs/server): the more tab: announcements and suggestions. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MoreServices {

	private final Store store;

	MoreServices(StubServer server) {
		this.store = server.store;
		server.register("noticeList", this::noticeList);
		server.register("suggest", this::suggest);
	}

	/** The public notices (no user), newest first, one page of "pernum" rows; a page past the end is empty. */
	private Object noticeList(Call call) {
		List<Map<String, String>> notices = new ArrayList<>(store.findAll("notice", "userId", ""));
		notices.sort((a, b) -> b.get("noticeTime").compareTo(a.get("noticeTime")));
		int size = call.number("pernum", 10);
		int from = (call.number("currentPage", 1) - 1) * size;
		List<Map<String, String>> rows = new ArrayList<>();
		for (int i = Math.max(from, 0); i < notices.size() && i < from + size; i++) {
			Map<String, String> row = new LinkedHashMap<>();
			row.put("noticeTitle", notices.get(i).get("noticeTitle"));
			row.put("noticeTime", notices.get(i).get("noticeTime"));
			row.put("noticeLink", "app/notice.html?id=" + notices.get(i).get("id"));
			rows.add(row);
		}
		return rows;
	}

	/** Keeps the text, with the user of the token when one is logged in. */
	private Object suggest(Call call) throws StubServer.Failure {
		Map<String, String> row = new LinkedHashMap<>();
		row.put("content", call.required("content", "请输入您的意见"));
		String userId = store.sessions.get(call.param("oauthToken"));
		row.put("userId", userId == null ? "" : userId);
		row.put("time", Store.now());
		store.insert("suggest", row);
		return null;
	}
}
