/*
 * Stand-in of the app's backend (stubs/server), for tests and for running the app here: one
 * endpoint, /app/api.html, takes the app's form posts and picks the operation from the "service"
 * parameter; every other GET answers the app's web screens with a plain page (or a small image)
 * built from the state. It checks the app id, the sign and, where an operation needs a user, the
 * token. The pay provider reports payments to /app/payNotify.html, which takes no app sign and
 * reaches only the operations registered for it, not the app's. Run alone:
 * java -cp <classes> backend.StubServer [port] [seed file].
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

	/** One operation: answers the call's resultData, or throws a Failure. */
	interface Service {
		Object answer(Call call) throws Failure;
	}

	static final class Failure extends Exception {
		final String errorCode;
		/** "0", or another code the app reads, e.g. "2" for an order still being processed. */
		final String resultCode;

		Failure(String errorCode, String message) {
			this("0", errorCode, message);
		}

		Failure(String resultCode, String errorCode, String message) {
			super(message);
			this.resultCode = resultCode;
			this.errorCode = errorCode;
		}
	}

	public final Store store;
	private final Map<String, Service> services = new HashMap<>();
	/** Operations the pay provider reports to, by the "service" of the notify address. */
	private final Map<String, Service> notifies = new HashMap<>();
	/** Where the pay provider reports, the address this server listens on. */
	String notifyUrl;
	private final Pages pages;
	private HttpServer http;

	public StubServer(Store store) {
		this.store = store;
		this.pages = new Pages(store);
		new AccountServices(this);
		new MyAccountServices(this);
		new HomeServices(this);
		new PurchaseServices(this);
		new BankServices(this);
		new SafetyServices(this);
		new MoreServices(this);
	}

	void register(String service, Service handler) {
		services.put(service, handler);
	}

	void registerNotify(String service, Service handler) {
		notifies.put(service, handler);
	}

	public void start(String host, int port) throws IOException {
		notifyUrl = "http://" + host + ":" + port + "/app/payNotify.html";
		http = HttpServer.create(new InetSocketAddress(host, port), 0);
		http.createContext("/", this::handle);
		http.start();
		System.out.println("[stub server] listening on http://" + host + ":" + port);
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			if ("POST".equals(exchange.getRequestMethod())) {
				params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
			}
			if (path.endsWith("/app/api.html") || path.endsWith("/app/payNotify.html")) {
				Map<String, Service> from = path.endsWith("/app/api.html") ? services : notifies;
				send(exchange, 200, "application/json; charset=utf-8", Json.write(answer(params, from)).getBytes(StandardCharsets.UTF_8));
			} else if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
				send(exchange, 200, "image/png", Pages.image(path));
			} else {
				send(exchange, 200, "text/html; charset=utf-8", pages.page(path, params).getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
		}
	}

	Map<String, Object> answer(Map<String, String> params, Map<String, Service> from) {
		Map<String, Object> result = new LinkedHashMap<>();
		try {
			if (from == services) {
				checkAppAndSign(params);
			}
			Service service = from.get(params.get("service"));
			if (service == null) {
				throw new Failure("SERVICE_NOT_EXIST", "未知的服务");
			}
			Object data = service.answer(new Call(this, params));
			result.put("resultCode", "1");
			result.put("errorCode", "");
			result.put("resultMsg", "成功");
			result.put("resultData", data == null ? Collections.emptyMap() : data);
		} catch (Failure f) {
			result.put("resultCode", f.resultCode);
			result.put("errorCode", f.errorCode);
			result.put("resultMsg", f.getMessage());
		}
		return result;
	}

	/** SignBuilder's rule: the "name=value" pairs but the sign, sorted, joined by "&", the secret appended, MD5. */
	private void checkAppAndSign(Map<String, String> params) throws Failure {
		String appId = params.get("appId");
		if (appId != null && !appId.equals(store.setting("appId"))) {
			throw new Failure("APPID_ERROR", "应用编号错误");
		}
		List<String> pairs = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (!"sign".equals(entry.getKey())) {
				pairs.add(entry.getKey() + "=" + entry.getValue());
			}
		}
		pairs.sort(String.CASE_INSENSITIVE_ORDER);
		if (!md5(String.join("&", pairs) + store.setting("signSecret")).equals(params.get("sign"))) {
			throw new Failure("SIGN_ERROR", "签名错误");
		}
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> params = new LinkedHashMap<>();
		if (query == null || query.isEmpty()) {
			return params;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		String seed = args.length > 1 ? args[1] : "stubs/server/seed.txt";
		new StubServer(Store.load(Paths.get(seed))).start("127.0.0.1", port);
	}
}
