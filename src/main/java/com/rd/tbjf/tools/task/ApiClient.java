/*
 * Turns a request given as two parallel lists of parameter names and values into a form-encoded
 * POST to Constants.API_URL and returns the answer in one of three shapes. requestString does the
 * HTTP exchange. requestHashMap and requestList run its text through parse, copy resultCode,
 * errorCode and resultMsg with putStatus, and flatten resultData objects with putFields. Every
 * public wrapper delegates to one of these three, so the parameters alone decide what is asked. No
 * state is kept between calls, and each call opens and closes its own connection.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;

import com.app.tools.Constants;
import com.rd.tbjf.custom.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Posts a request (parallel lists of parameter names and values, the sign pair last) to the one
 * endpoint Constants.API_URL and returns the answer in the shape the calling task posts: a flat
 * map, a list of rows, or the raw text. The server picks the operation from the service
 * parameter, so every method of one shape does the same work.
 */
public class ApiClient {

	/** The raw answer when the server can't be reached. */
	public static final String UNUSUAL = "unusual";

	/**
	 * Keys of the answer's top-level JSON object: putStatus copies the first three into every
	 * parsed result, and the payload sits under resultData.
	 */
	private static final String RESULT_CODE = "resultCode";
	private static final String ERROR_CODE = "errorCode";
	private static final String RESULT_MSG = "resultMsg";
	private static final String RESULT_DATA = "resultData";

	/**
	 * Neither argument is stored and the class has no fields, so a new instance per task behaves
	 * the same as a shared one.
	 */
	public ApiClient(Context context, MyApplication app) {
	}

	/** The raw answer, or "unusual" when the connection fails. */
	public String requestString(ArrayList<String> names, ArrayList<String> values) {
		// Declared before the try so the finally block can disconnect it even when a later step
		// throws. The whole method blocks on the network, so Android requires it to run off the
		// main thread, which is how the tasks call it.
		HttpURLConnection conn = null;
		try {
			// Joins URL-encoded name=value pairs with '&'. For example, names [a, b] with values
			// ["x y", null] give a=x+y&b= . A values list shorter than names throws inside the try
			// and yields unusual, while extra values are never read.
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < names.size(); i++) {
				if (i > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(names.get(i), "UTF-8")).append('=')
						.append(URLEncoder.encode(values.get(i) == null ? "" : values.get(i), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(Constants.API_URL).openConnection();
			// Allows 10 s to connect and 20 s per read; exceeding either throws into the catch, so
			// the caller sees unusual.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Required before getOutputStream, or the body could not be written.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Status 400 and above is read from the error stream, so a server error body comes
			// back as text rather than as unusual. getErrorStream may return null, and the loop
			// below then reads nothing and yields an empty string.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the response in 4096-byte chunks until read signals end of stream.
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				text.write(buffer, 0, n);
			}
			// Decodes all the bytes at once, so a multibyte UTF-8 character split across two
			// chunks still decodes correctly.
			return text.toString("UTF-8");
		} catch (Exception e) {
			return UNUSUAL;
		} finally {
			// Releases the connection on every path, including the early return from the catch.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * One flat map: the status fields and the fields of resultData side by side (a nested value as
	 * its JSON text). A failed call still carries resultCode and errorCode.
	 */
	public HashMap<String, String> requestHashMap(ArrayList<String> names, ArrayList<String> values) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Text that is not a JSON object, unusual included, arrives here as the failure object
		// built by parse.
		JSONObject answer = parse(requestString(names, values));
		// Status is written first, so a resultData field named resultCode, errorCode or resultMsg
		// overwrites the status value when putFields runs.
		putStatus(map, answer);
		Object data = answer.opt(RESULT_DATA);
		// An object's fields are spread into the map. Any other non-null value, such as the array
		// [1,2], is stored whole as its text under resultData. A JSON null or a missing resultData
		// adds nothing.
		if (data instanceof JSONObject) {
			putFields(map, (JSONObject) data);
		} else if (data != null && data != JSONObject.NULL) {
			map.put(RESULT_DATA, data.toString());
		}
		return map;
	}

	/**
	 * The rows of the resultData array, the status fields in row 0; an empty or failed answer is
	 * one row holding the status alone.
	 */
	public List<Map<String, String>> requestList(ArrayList<String> names, ArrayList<String> values) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		JSONObject answer = parse(requestString(names, values));
		// Only an array produces rows. An object or a missing resultData leaves data null, and the
		// result is the single status row.
		JSONArray data = answer.optJSONArray(RESULT_DATA);
		for (int i = 0; data != null && i < data.length(); i++) {
			HashMap<String, String> row = new HashMap<String, String>();
			// An element that is not an object still adds an empty row, so row indices stay
			// aligned with the array.
			JSONObject item = data.optJSONObject(i);
			if (item != null) {
				putFields(row, item);
			}
			rows.add(row);
		}
		// Guarantees that row 0 exists before putStatus writes into it.
		if (rows.isEmpty()) {
			rows.add(new HashMap<String, String>());
		}
		// Status is written after the first row's data, so it wins over same-named fields. For
		// example, an array of two objects gives two rows, and only the first also carries
		// resultCode, errorCode and resultMsg.
		putStatus(rows.get(0), answer);
		return rows;
	}

	/**
	 * Returns the parsed object, or a failure object with resultCode "0" and errorCode "unusual"
	 * when the text is not a JSON object, such as an empty body or the UNUSUAL marker.
	 */
	private static JSONObject parse(String text) {
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			JSONObject failed = new JSONObject();
			try {
				// put declares a checked JSONException; it cannot fire here because both keys and
				// values are non-null strings.
				failed.put(RESULT_CODE, "0").put(ERROR_CODE, UNUSUAL);
			} catch (Exception ignored) {
			}
			return failed;
		}
	}

	/**
	 * optString gives an empty string for a missing key, so all three status keys are always
	 * present and never null.
	 */
	private static void putStatus(Map<String, String> map, JSONObject answer) {
		map.put(RESULT_CODE, answer.optString(RESULT_CODE));
		map.put(ERROR_CODE, answer.optString(ERROR_CODE));
		map.put(RESULT_MSG, answer.optString(RESULT_MSG));
	}

	private static void putFields(Map<String, String> map, JSONObject object) {
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = object.opt(key);
			// Absent and JSON-null values become empty strings, and anything else becomes its
			// text. For example, {"n":5,"o":{"a":1}} yields n=5 and o={"a":1}.
			map.put(key, value == null || value == JSONObject.NULL ? "" : value.toString());
		}
	}

	/**
	 * Each HashMap-returning method below is requestHashMap under another name, with identical
	 * behaviour.
	 */
	public HashMap<String, String> fetchHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> filterHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> indexHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> loadHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> lookupHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> mergeHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> queryHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> queryHashMapB(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> queryHashMapC(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> queryHashMapD(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> queryHashMapE(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> queryHashMapF(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> readHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> scanHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> searchHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public HashMap<String, String> syncHashMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }

	/**
	 * Each Map-returning method below also returns requestHashMap's result unchanged.
	 */
	public Map<String, String> fetchMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> indexMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> loadMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> lookupMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> mergeMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> postMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMap2(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMapB(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMapC(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMapD(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMapE(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMapF(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> queryMapG(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> refreshMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> requestMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> searchMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> syncMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	public Map<String, String> updateMap(ArrayList<String> names, ArrayList<String> values) { return requestHashMap(names, values); }
	/**
	 * The flag argument is ignored.
	 */
	public Map<String, String> querySingleMap(ArrayList<String> names, ArrayList<String> values, String flag) { return requestHashMap(names, values); }

	/**
	 * Each list-returning method below is requestList, so row 0 always exists and carries the
	 * status.
	 */
	public List<Map<String, String>> fetchList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> fetchMapList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> loadList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> loadMapList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> queryList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> queryListB(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> queryListC(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> queryListD(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> searchList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> queryPairedList(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }
	public List<Map<String, String>> queryPairedListB(ArrayList<String> names, ArrayList<String> values) { return requestList(names, values); }

	/**
	 * Each String-returning method below is requestString, returning the raw text or unusual.
	 */
	public String fetchString(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String loadString(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String queryString(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String queryStringB(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String readString(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String syncString(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String fetchText(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String loadText(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String requestText(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String submitText(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String switchTextPrimary(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }
	public String switchTextSecondary(ArrayList<String> names, ArrayList<String> values) { return requestString(names, values); }

	/**
	 * Both discard the answer, unusual included, yet still block the calling thread until the
	 * exchange ends or times out.
	 */
	public void fireAndForget(ArrayList<String> names, ArrayList<String> values) { requestString(names, values); }
	public void callWithLists(ArrayList<String> names, ArrayList<String> values) { requestString(names, values); }
}
