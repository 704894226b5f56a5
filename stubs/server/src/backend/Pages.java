/*
 * Stand-in backend (stubs/server): the pages the app's web screens load, plain HTML built from
 * the state (the user of the token or user id sent, the product or notice named), and a small
 * solid image for any picture path.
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
		return body.append("</body></html>").toString();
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
