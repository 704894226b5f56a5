package backend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.tools.Constants;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the stand-in backend, fresh from its seed, on the address Constants names. */
public final class TestBackend {

	public static StubServer server;

	public static StubServer start() throws Exception {
		if (server != null) {
			server.stop();
		}
		URL address = new URL(Constants.SERVER_URL);
		server = new StubServer(Store.load(Paths.get("stubs/server/seed.txt")));
		server.start(address.getHost(), address.getPort());
		return server;
	}

	/**
	 * For screens behind the login: the user logged in as the login screens leave it, a session
	 * of the server and its fields in the user prefs. Returns the token.
	 */
	public static String logIn(Context context, String userId) {
		Map<String, String> user = server.store.find("user", "id", userId);
		String token = server.store.newToken(userId);
		context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(Constants.KEY_TOKEN, token).putString(Constants.KEY_USER_ID, userId)
				.putString(Constants.KEY_PHONE, user.get("phone")).putString(Constants.KEY_REAL_NAME, user.get("realName"))
				.putString(Constants.REAL_NAME_STATUS, user.get("realNameStatus")).commit();
		return token;
	}

	/** The page a web screen would show for the URL it loads. */
	public static String fetch(String url) throws Exception {
		try (InputStream page = new URL(url).openStream()) {
			return new String(page.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Runs the main looper until the worker threads' answers have arrived and done holds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the answer");
			}
			Thread.sleep(20);
		}
	}
}
