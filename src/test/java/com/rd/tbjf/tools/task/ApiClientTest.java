/*
 * Checks that ApiClient.requestMap answers a failing server call with a status map of resultCode 0
 * and errorCode unusual, and returns normally.
 */
package com.rd.tbjf.tools.task;

import static backend.TestBackend.server;
import static org.junit.Assert.assertEquals;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Rule public final TestBackend backend = new TestBackend();

	@Test
	public void aServerErrorStillAnswersWithAStatus() {
		TestBackend.logIn(MyApplication.getInstance(), "1");
		// Clearing the user rows after logging in means the signed assets call is made for a user
		// the server no longer has.
		server.store.rows("user").clear();
		SignedParams params = SignedParams.withToken(MyApplication.getInstance(), "assets");
		Map<String, String> broken = new ApiClient(null, null).requestMap(params.names, params.values);
		assertEquals("0", broken.get("resultCode"));
		assertEquals("unusual", broken.get("errorCode"));
	}
}
