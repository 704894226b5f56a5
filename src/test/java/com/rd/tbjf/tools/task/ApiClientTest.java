package com.rd.tbjf.tools.task;

import static org.junit.Assert.assertEquals;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.StubServer;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private StubServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		server.stop();
	}

	@Test
	public void aServerErrorStillAnswersWithAStatus() {
		TestBackend.logIn(MyApplication.getInstance(), "1");
		server.store.rows("user").clear();
		SignedParams params = SignedParams.withToken(MyApplication.getInstance(), "assets");
		Map<String, String> broken = new ApiClient(null, null).requestMap(params.names, params.values);
		assertEquals("0", broken.get("resultCode"));
		assertEquals("unusual", broken.get("errorCode"));
	}
}
