/*
 * Stand-in backend (stubs/server): the pages the app's web screens load, plain HTML built from
 * the state (the user of the token or user id sent, the product or notice named, the user's red
 * packets and awards, the award named, the recharge or tender order and the franchisees named),
 * and a small solid image for any picture path.
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

	private final Store store;

	Pages(Store store) {
		this.store = store;
	}

	String page(String path, Map<String, String> params) {
		String title = params.containsKey("service") ? params.get("service") : path;
		StringBuilder body = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
				.append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
		String userId = params.get("userId");
		for (String key : new String[] { "oauthToken", "access_token" }) {
			if (params.containsKey(key)) {
				userId = store.sessions.get(params.get(key));
			}
		}
		table(body, "user", store.find("user", "id", userId));
		for (String key : new String[] { "productId", "borrowId", "id" }) {
			table(body, "product", store.find("product", "id", params.get(key)));
			table(body, "notice", store.find("notice", "id", params.get(key)));
		}
		// the user's cards on the page that sets one, the card named on the page that completes it
		for (Map<String, String> card : store.findAll("card", "userId", userId)) {
			if ("setSingleBankCard".equals(params.get("service")) || card.get("id").equals(params.get("id"))) {
				table(body, "card", card);
			}
		}
		String service = String.valueOf(params.get("service"));
		if ("redPacketH5".equals(service)) {
			for (Map<String, String> packet : store.findAll("redpacket", "userId", userId)) {
				String state = "true".equals(packet.get("isUsed")) ? "已使用" : "true".equals(packet.get("isOverdue")) ? "已过期" : "未使用";
				line(body, "redpacket", packet.get("redPacketAmount") + "元", state, "有效期至" + packet.get("validDate"));
			}
		} else if ("cashAwardRecordH5".equals(service)) {
			for (Map<String, String> award : store.findAll("award", "userId", userId)) {
				line(body, "award", award.get("awardMonth") + "月投资奖励", award.get("awardMoney") + "元", award.get("awardTime"));
			}
		} else if ("award".equals(service)) {
			// the award named, with the card it was paid to
			Map<String, String> award = store.find("award", "id", params.get("id"));
			Map<String, String> card = award == null ? null : store.find("card", "id", award.get("cardId"));
			Map<String, String> bank = card == null ? null : store.find("bank", "id", card.get("bankId"));
			if (award != null) {
				line(body, "award", award.get("awardMonth") + "月投资奖励", award.get("awardMoney") + "元", award.get("awardTime"),
						bank == null ? "" : bank.get("bankShortName") + "(" + card.get("cardNo").substring(card.get("cardNo").length() - 4) + ")");
			}
		} else if ("rechargeResult".equals(service)) {
			Map<String, String> order = store.find("recharge", "id", params.get("orderNo"));
			if (order != null) {
				line(body, "recharge", "充值订单" + order.get("id"), order.get("money") + "元", "1".equals(order.get("status")) ? "充值成功" : "未支付");
			}
		} else if ("tenderResult".equals(service)) {
			Map<String, String> tender = store.find("tender", "id", params.get("orderNo"));
			Map<String, String> order = store.find("tenderOrder", "id", params.get("orderNo"));
			if (tender != null) {
				line(body, "tender", "申购订单" + tender.get("id"), tender.get("tenderMoney") + "元", "红包" + tender.get("redPacketMoney") + "元", "申购成功");
			} else if (order != null) {
				line(body, "tender", "申购订单" + order.get("id"), order.get("money") + "元", "2".equals(order.get("orderStatus")) ? "处理中" : "申购失败");
			}
		} else if ("franchisee".equals(service)) {
			// the franchisee named, or those of the products in the category (home section) named
			for (Map<String, String> franchisee : store.rows("franchisee")) {
				boolean named = franchisee.get("id").equals(params.get("franchiseeId"));
				for (Map<String, String> product : store.findAll("product", "franchiseeId", franchisee.get("id"))) {
					named |= product.get("section").equals(params.get("categoryId"));
				}
				if (named) {
					line(body, "franchisee", franchisee.get("franchiseeName"), franchisee.get("franchiseeIntro"));
				}
			}
		}
		if ("getProductDetail2".equals(service)) {
			// the detail page's links to the app's own screens
			for (String page : new String[] { "record", "explain", "know", "ensure", "reward", "repayment" }) {
				body.append("<p><a href=\"app://view?url=").append(page).append(".html&title=").append(page).append("\">").append(page).append("</a></p>");
			}
		}
		return body.append("</body></html>").toString();
	}

	/** One paragraph of the page's fields, joined by blanks. */
	private static void line(StringBuilder body, String name, String... fields) {
		body.append("<p class=\"").append(name).append("\">").append(escape(String.join(" ", fields))).append("</p>");
	}

	private static void table(StringBuilder body, String name, Map<String, String> row) {
		if (row == null) {
			return;
		}
		body.append("<table id=\"").append(name).append("\">");
		for (Map.Entry<String, String> field : row.entrySet()) {
			if (!field.getKey().toLowerCase().contains("password")) {
				body.append("<tr><th>").append(escape(field.getKey())).append("</th><td>")
						.append(escape(field.getValue())).append("</td></tr>");
			}
		}
		body.append("</table>");
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A 64×32 picture of one colour, chosen by the path. */
	static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 32; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
