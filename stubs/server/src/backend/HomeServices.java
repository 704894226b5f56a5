/* Stand-in backend (stubs/server): home page, product lists and product detail. */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeServices {

	static final int PAGE_SIZE = 10;

	private final Store store;

	HomeServices(StubServer server) {
		this.store = server.store;
		server.register("getStartPage", this::getStartPage);
		server.register("home1xV4", this::home);
		server.register("getProductDetail", this::getProductDetail);
		server.register("productDetail", this::productDetail);
		server.register("productList", this::productList);
		server.register("productTenderList", this::productTenderList);
		server.register("homeProducts", this::homeProducts);
		server.register("bannerList", this::bannerList);
	}

	private Object getStartPage(Call call) {
		Map<String, String> data = new LinkedHashMap<>();
		data.put("startPageUrl", store.setting("startPage"));
		return data;
	}

	/** Banners, the campaign banner, the first product on sale and the newest notice's date. */
	private Object home(Call call) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("loginstatus", store.sessions.containsKey(call.param("oauthToken")) ? "1" : "0");
		String latest = "";
		for (Map<String, String> notice : store.findAll("notice", "userId", "")) {
			latest = notice.get("noticeTime").compareTo(latest) > 0 ? notice.get("noticeTime") : latest;
		}
		data.put("latestDate", latest);
		List<Map<String, String>> banners = new ArrayList<>();
		for (Map<String, String> banner : store.rows("banner")) {
			Map<String, String> item = new LinkedHashMap<>();
			item.put("url", banner.get("imageUrl"));
			item.put("locationUrl", banner.get("linkUrl"));
			item.put("fileName", banner.get("title"));
			if ("hor".equals(banner.get("position"))) {
				data.put("horBanner", item);
			} else {
				banners.add(item);
			}
		}
		data.put("bannerList", banners);
		Map<String, String> featured = null;
		for (Map<String, String> product : store.rows("product")) {
			if (featured == null || "1".equals(status(product)) && !"1".equals(status(featured))) {
				featured = product;
			}
		}
		data.put("product", featured == null ? null : homeProduct(featured));
		return data;
	}

	private Map<String, String> homeProduct(Map<String, String> product) {
		Map<String, String> item = new LinkedHashMap<>();
		item.put("borrowId", product.get("id"));
		item.put("name", product.get("productName"));
		item.put("type", product.get("productType"));
		item.put("status", status(product));
		item.put("productStatus", status(product));
		item.put("brType", product.get("productType"));
		item.put("isNewHand", product.get("isNew"));
		item.put("account", product.get("amount"));
		item.put("accountYes", product.get("investedAmount"));
		item.put("apr", product.get("apr"));
		item.put("isday", product.get("isDayLimit"));
		item.put("timeLimitDay", product.get("timeLimit"));
		item.put("timeLimit", product.get("timeLimit"));
		item.put("lowestAccount", product.get("lowestAmount"));
		item.put("tenderTimes", String.valueOf(store.findAll("tender", "borrowId", product.get("id")).size()));
		item.put("preSaleTimeDes", product.get("startTime").replace(' ', '_'));
		item.put("flowCount", "0");
		item.put("flowMoney", "0");
		item.put("lastRepayTime", product.get("endTime"));
		item.put("style", product.get("repayStyle"));
		return item;
	}

	/** "0" not yet on sale, "1" on sale, "2" sold out, "3" repaying, "4" finished. */
	static String status(Map<String, String> product) {
		if ("1".equals(product.get("status"))
				&& Money.of(product.get("investedAmount")).compareTo(Money.of(product.get("amount"))) >= 0) {
			return "2";
		}
		return product.get("status");
	}

	private Map<String, String> product(Call call) throws StubServer.Failure {
		Map<String, String> product = store.find("product", "id", call.param("borrowId"));
		if (product == null) {
			throw new StubServer.Failure("PRODUCT_NOT_EXIST", "产品不存在");
		}
		return product;
	}

	private String pageUrl(String service, Map<String, String> product) {
		return store.find("site", "id", "1").get("webRoot") + "/app/page.html?service=" + service + "&borrowId=" + product.get("id");
	}

	/** The detail the web detail screen reads. */
	private Object getProductDetail(Call call) throws StubServer.Failure {
		Map<String, String> product = product(call);
		Map<String, String> data = new LinkedHashMap<>();
		data.put("rewardUrl", pageUrl("reward", product));
		data.put("categoryId", product.get("section"));
		data.put("productName", product.get("productName"));
		data.put("yearRate", product.get("apr"));
		data.put("timeLimit", product.get("timeLimit"));
		data.put("termUnit", "1".equals(product.get("isDayLimit")) ? "1" : "2");
		data.put("repayStyle", product.get("repayStyle"));
		data.put("lowestAmount", product.get("lowestAmount"));
		data.put("mostAmount", product.get("mostAmount"));
		data.put("tenderCount", String.valueOf(store.findAll("tender", "borrowId", product.get("id")).size()));
		data.put("progress", String.valueOf(percent(product)));
		data.put("startTime", product.get("startTime"));
		data.put("endTime", product.get("endTime"));
		data.put("borrowType", product.get("productType"));
		data.put("balance", product.get("amount"));
		data.put("maxAmount", product.get("investedAmount"));
		data.put("awardRate", product.get("awardRate"));
		data.put("status", status(product));
		data.put("newCustomerOnly", product.get("isNew"));
		return data;
	}

	private static int percent(Map<String, String> product) {
		return Money.of(product.get("investedAmount")).multiply(new BigDecimal(100))
				.divide(Money.of(product.get("amount")), 0, BigDecimal.ROUND_DOWN).intValue();
	}

	/** The detail the native detail screen reads. */
	private Object productDetail(Call call) throws StubServer.Failure {
		Map<String, String> product = product(call);
		List<Map<String, String>> tenders = store.findAll("tender", "borrowId", product.get("id"));
		Map<String, String> data = new LinkedHashMap<>();
		List<Map<String, String>> vouches = new ArrayList<>();
		for (Map<String, String> vouch : store.findAll("vouch", "borrowId", product.get("id"))) {
			Map<String, String> item = new LinkedHashMap<>(vouch);
			item.remove("borrowId");
			vouches.add(item);
		}
		Map<String, String> bank = store.find("bank", "id", product.get("bankId"));
		data.put("vouchList", Json.write(vouches));
		data.put("nearlyTender", tenders.isEmpty() ? "" : tenders.get(tenders.size() - 1).get("tenderTime"));
		data.put("rewardUrl", pageUrl("reward", product));
		data.put("categoryId", product.get("section"));
		data.put("productName", product.get("productName"));
		data.put("bankName", bank == null ? "" : bank.get("bankShortName"));
		data.put("bankCode", bank == null ? "" : bank.get("bankCode"));
		data.put("tenderType", product.get("productType"));
		data.put("termUnit", "1".equals(product.get("isDayLimit")) ? "1" : "2");
		data.put("termDays", "1".equals(product.get("isDayLimit")) ? product.get("timeLimit") : "0");
		data.put("termMonths", "1".equals(product.get("isDayLimit")) ? "0" : product.get("timeLimit"));
		data.put("rate", product.get("apr"));
		data.put("maxMoney", Money.of(product.get("amount")).toBigInteger().toString());
		data.put("soldMoney", product.get("investedAmount"));
		data.put("startDate", product.get("startTime"));
		data.put("intro", product.get("productName"));
		data.put("rateDesc", product.get("apr") + "%");
		data.put("statusFlag", "4".equals(status(product)) ? "0" : "1");
		data.put("rateMode", "1".equals(product.get("repayStyle")) ? "1" : "2");
		data.put("saleStatus", status(product));
		data.put("newbieOnly", product.get("isNew"));
		data.put("valueDay", product.get("endTime"));
		data.put("repayment", "1".equals(product.get("repayStyle")) ? "等额本息" : "到期还本付息");
		data.put("productDes", product.get("productName"));
		data.put("tenderCount", String.valueOf(tenders.size()));
		data.put("startTime", product.get("startTime"));
		return data;
	}

	/** One row of a product list or of a home section. */
	private Map<String, String> row(Map<String, String> product) {
		String status = status(product);
		boolean days = "1".equals(product.get("isDayLimit"));
		Map<String, String> row = new LinkedHashMap<>();
		row.put("borrowId", product.get("id"));
		row.put("detailUrl", product.get("id"));
		row.put("title", product.get("productName"));
		row.put("status", status);
		row.put("productType", product.get("productType"));
		row.put("apr", product.get("apr"));
		row.put("amount", product.get("amount"));
		row.put("investedAmount", product.get("investedAmount"));
		row.put("lowestAmount", product.get("lowestAmount"));
		row.put("isDayLimit", product.get("isDayLimit"));
		row.put("limitDays", days ? product.get("timeLimit") : "0");
		row.put("limitMonths", days ? "0" : product.get("timeLimit"));
		row.put("isNew", product.get("isNew"));
		row.put("isOngoing", "4".equals(status) ? "0" : "1");
		row.put("isRepay", "3".equals(status) ? "1" : "0");
		Map<String, String> franchisee = store.find("franchisee", "id", product.get("franchiseeId"));
		row.put("franchiseeId", product.get("franchiseeId"));
		row.put("franchiseeName", franchisee == null ? "" : franchisee.get("franchiseeName"));
		row.put("presaleInfo", product.get("startTime"));
		row.put("startTime", product.get("startTime"));
		row.put("buyCount", String.valueOf(store.findAll("tender", "borrowId", product.get("id")).size()));
		return row;
	}

	/**
	 * Products of one home section, which the app sends as productType (all when none is sent),
	 * sorted by sortType ("1" as listed, "2" highest rate first, "3" shortest term first),
	 * PAGE_SIZE a page from pageNum; past the end "no".
	 */
	private Object productList(Call call) throws StubServer.Failure {
		List<Map<String, String>> products = new ArrayList<>();
		for (Map<String, String> product : store.rows("product")) {
			if (call.param("productType").isEmpty() || call.param("productType").equals(product.get("section"))) {
				products.add(product);
			}
		}
		if ("2".equals(call.param("sortType"))) {
			products.sort(Comparator.comparing((Map<String, String> p) -> new BigDecimal(p.get("apr"))).reversed());
		} else if ("3".equals(call.param("sortType"))) {
			products.sort(Comparator.comparing((Map<String, String> p) -> Integer.parseInt(p.get("timeLimit")) * ("1".equals(p.get("isDayLimit")) ? 1 : 30)));
		}
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> product : page(call, products)) {
			rows.add(row(product));
		}
		return rows;
	}

	private static <T> List<T> page(Call call, List<T> all) throws StubServer.Failure {
		int page = Math.max(1, call.number("pageNum", 1));
		int from = (page - 1) * PAGE_SIZE;
		if (from >= all.size()) {
			throw new StubServer.Failure("no", "没有更多数据");
		}
		return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
	}

	/** The tenders of a product, newest first, the investor's name masked. */
	private Object productTenderList(Call call) throws StubServer.Failure {
		List<Map<String, String>> tenders = new ArrayList<>(store.findAll("tender", "borrowId", product(call).get("id")));
		tenders.sort(Comparator.comparing((Map<String, String> t) -> t.get("tenderTime")).reversed());
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> tender : page(call, tenders)) {
			String name = store.find("user", "id", tender.get("userId")).get("userName");
			Map<String, String> row = new LinkedHashMap<>();
			row.put("investUser", name.charAt(0) + "***");
			row.put("investTime", tender.get("tenderTime"));
			row.put("investMoney", tender.get("tenderMoney"));
			rows.add(row);
		}
		return rows;
	}

	/** The home sections: products of section 1 (che), 2 (fang) and 3 (wei), on sale first. */
	private Object homeProducts(Call call) {
		Map<String, Object> data = new LinkedHashMap<>();
		String[] sections = { "cheList", "fangList", "weiList" };
		for (int type = 1; type <= 3; type++) {
			List<Map<String, String>> rows = new ArrayList<>();
			for (Map<String, String> product : store.findAll("product", "section", String.valueOf(type))) {
				boolean days = "1".equals(product.get("isDayLimit"));
				Map<String, String> row = new LinkedHashMap<>();
				row.put("borrowId", product.get("id"));
				row.put("productCategory", product.get("section"));
				row.put("status", "1".equals(status(product)) ? "1" : "0");
				row.put("isFavorite", product.get("isNew"));
				row.put("name", product.get("productName"));
				row.put("subtitle", "起投" + product.get("lowestAmount") + "元");
				row.put("price", product.get("lowestAmount"));
				row.put("timeUnit", days ? "1" : "2");
				row.put("days", days ? product.get("timeLimit") : "0");
				row.put("months", days ? "0" : product.get("timeLimit"));
				row.put("series", product.get("id"));
				rows.add("1".equals(row.get("status")) ? 0 : rows.size(), row);
			}
			data.put(sections[type - 1], rows);
		}
		return data;
	}

	/** The carousel banners: image, link and title. */
	private Object bannerList(Call call) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> banner : store.rows("banner")) {
			if (!"hor".equals(banner.get("position"))) {
				Map<String, String> row = new LinkedHashMap<>();
				row.put("imageUrl", banner.get("imageUrl"));
				row.put("linkUrl", banner.get("linkUrl"));
				row.put("title", banner.get("title"));
				row.put("bannerUrl", banner.get("linkUrl"));
				row.put("bannerTitle", banner.get("title"));
				rows.add(row);
			}
		}
		return rows;
	}
}
