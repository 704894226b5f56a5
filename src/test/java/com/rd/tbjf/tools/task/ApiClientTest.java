package com.rd.tbjf.tools.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StubServer;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private StubServer server;
	private final ApiClient client = new ApiClient(null, null);

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		server.stop();
	}

	/** Names and values as the screens build them, signed the way they sign, sign pair last. */
	private static ArrayList<String>[] request(String... pairs) {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		String[] signed = new String[pairs.length / 2];
		for (int i = 0; i < pairs.length; i += 2) {
			names.add(pairs[i]);
			values.add(pairs[i + 1]);
			signed[i / 2] = pairs[i] + "=" + pairs[i + 1];
		}
		names.add("sign");
		values.add(new SignBuilder().sign(signed));
		return new ArrayList[] { names, values };
	}

	private Map<String, String> login() {
		ArrayList<String>[] r = request("account", "13800000001", "password", "abc12345", "appId", MyApplication.appId,
				"service", "login", "signType", "MD5");
		return client.fetchHashMap(r[0], r[1]);
	}

	@Test
	public void mapAnswerHoldsTheStatusAndTheDataSideBySide() {
		Map<String, String> map = login();
		assertEquals("1", map.get("resultCode"));
		assertEquals("1", map.get("userId"));
		assertEquals("1", server.store.sessions.get(map.get("oauthToken")));

		ArrayList<String>[] wrong = request("account", "13800000001", "password", "nope", "appId", MyApplication.appId,
				"service", "login", "signType", "MD5");
		Map<String, String> refused = client.queryMapB(wrong[0], wrong[1]);
		assertEquals("0", refused.get("resultCode"));
		assertEquals("PASSWORD_ERROR", refused.get("errorCode"));
	}

	@Test
	public void listAnswerIsTheRowsWithTheStatusInRowZeroAndOneRowWhenEmpty() {
		login();
		ArrayList<String>[] r = request("userId", "1", "service", "publishUserNotice");
		List<Map<String, String>> rows = client.queryListC(r[0], r[1]);
		assertEquals(1, rows.size());
		assertEquals("1", rows.get(0).get("resultCode"));
		assertEquals("803", rows.get(0).get("noticeId"));

		ArrayList<String>[] read = request("noticeId", "803", "userId", "1", "service", "updateUserNoticeRead");
		client.fireAndForget(read[0], read[1]);
		rows = client.queryListC(r[0], r[1]);
		assertEquals(1, rows.size());
		assertEquals("0", rows.get(0).get("resultCode"));
		assertEquals("no", rows.get(0).get("errorCode"));
	}

	@Test
	public void refusesAWrongSignAndAMissingOrUnknownToken() {
		ArrayList<String>[] r = request("service", "assets", "appId", MyApplication.appId);
		r[1].set(r[1].size() - 1, "0123");
		assertEquals("SIGN_ERROR", client.requestMap(r[0], r[1]).get("errorCode"));

		r = request("service", "assets", "appId", MyApplication.appId);
		assertEquals("TOKEN_NOT_EXIST", client.requestMap(r[0], r[1]).get("errorCode"));
		r = request("oauthToken", "unknown", "service", "assets", "appId", MyApplication.appId);
		assertEquals("TOKEN_EXPIRED", client.requestMap(r[0], r[1]).get("errorCode"));

		r = request("oauthToken", login().get("oauthToken"), "service", "assets", "appId", MyApplication.appId);
		Map<String, String> assets = client.requestMap(r[0], r[1]);
		assertEquals("1", assets.get("resultCode"));
		assertEquals("20000.00", assets.get("availableBalance"));
		assertEquals("5000.00", assets.get("collectCapital"));
	}

	@Test
	public void aServerErrorOrAFailedConnectionStillAnswersWithAStatus() throws Exception {
		String token = login().get("oauthToken");
		server.store.rows("user").clear();
		ArrayList<String>[] r = request("oauthToken", token, "service", "assets", "appId", MyApplication.appId);
		Map<String, String> broken = client.requestMap(r[0], r[1]);
		assertEquals("0", broken.get("resultCode"));
		assertEquals("unusual", broken.get("errorCode"));

		server.stop();
		assertEquals("unusual", client.requestString(r[0], r[1]));
		assertEquals("unusual", client.queryList(r[0], r[1]).get(0).get("errorCode"));
		server = TestBackend.start();
	}
}
