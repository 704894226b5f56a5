/*
 * Stand-in backend (stubs/server): its state, in memory, seeded from a small data file whose lines
 * read `table|key=value|key=value`. Verification codes and tokens it makes are kept here, where a
 * test can read them, and logged for a person.
 */
package backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

	private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
	/** token → user id */
	public final Map<String, String> sessions = new HashMap<>();
	/** phone or e-mail → the last verification code sent to it */
	public final Map<String, String> codes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private int nextId = 1000;

	public static Store load(Path seed) throws IOException {
		Store store = new Store();
		for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\|");
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				row.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
			}
			store.insert(parts[0], row);
		}
		return store;
	}

	public synchronized List<Map<String, String>> rows(String table) {
		return tables.computeIfAbsent(table, t -> new ArrayList<>());
	}

	public synchronized Map<String, String> find(String table, String key, String value) {
		for (Map<String, String> row : rows(table)) {
			if (value != null && value.equals(row.get(key))) {
				return row;
			}
		}
		return null;
	}

	public synchronized List<Map<String, String>> findAll(String table, String key, String value) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> row : rows(table)) {
			if (value != null && value.equals(row.get(key))) {
				found.add(row);
			}
		}
		return found;
	}

	/** Adds the row, giving it the next free id when it has none. */
	public synchronized Map<String, String> insert(String table, Map<String, String> row) {
		if (!row.containsKey("id")) {
			row.put("id", String.valueOf(nextId++));
		}
		rows(table).add(row);
		return row;
	}

	public String setting(String key) {
		Map<String, String> settings = find("setting", "id", "1");
		return settings == null ? null : settings.get(key);
	}

	public synchronized String newCode(String target) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(target, code);
		System.out.println("[stub server] verification code for " + target + ": " + code);
		return code;
	}

	/** Takes the code sent to the target: true once, when it matches. */
	public synchronized boolean useCode(String target, String code) {
		if (code == null || !code.equals(codes.get(target))) {
			return false;
		}
		codes.remove(target);
		return true;
	}

	/** A line of the user's fund records: type "2" money in (the app shows it so), others money out. */
	public void record(Map<String, String> user, String name, String type, BigDecimal amount) {
		Map<String, String> row = new LinkedHashMap<>();
		row.put("userId", user.get("id"));
		row.put("recordName", name);
		row.put("recordType", type);
		row.put("recordAmount", Money.text(amount));
		row.put("recordTime", now());
		insert("record", row);
	}

	/** A card bound to the user, the default when it is the first; a number bound already is refused. */
	synchronized Map<String, String> newCard(Map<String, String> user, String bankId, String cardNo) throws StubServer.Failure {
		if (find("card", "cardNo", cardNo) != null) {
			throw new StubServer.Failure("CARD_EXIST", "该银行卡已绑定");
		}
		Map<String, String> card = new LinkedHashMap<>();
		card.put("userId", user.get("id"));
		card.put("bankId", bankId);
		card.put("cardNo", cardNo);
		card.put("isDefault", findAll("card", "userId", user.get("id")).isEmpty() ? "1" : "0");
		card.put("isPact", "0");
		return insert("card", card);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public synchronized String newToken(String userId) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, userId);
		return token;
	}
}
