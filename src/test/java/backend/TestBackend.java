/*
 * A JUnit rule plus static helpers for Robolectric screen tests. start replaces the static server
 * with a StubServer loaded from stubs/server/seed.txt and bound to Constants.SERVER_URL's host and
 * port. logIn writes a session's fields into the app's preferences. await, toast, text and next
 * read back what the screen did. Tests reach the server through one static field, so only one
 * backend runs at a time.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in backend, fresh from its seed, on the address Constants names. As a rule it
 * starts it before each test, with the given user logged in if any, and stops it after.
 */
public final class TestBackend extends ExternalResource {

	/**
	 * Static so tests can import it directly; start replaces it and after() stops whatever it
	 * points to.
	 */
	public static StubServer server;

	private final String userId;

	public TestBackend() {
		this(null);
	}

	public TestBackend(String userId) {
		this.userId = userId;
	}

	@Override
	protected void before() throws Exception {
		// A new server per test means store changes made by one test never reach the next.
		start();
		if (userId != null) {
			logIn(RuntimeEnvironment.getApplication(), userId);
		}
	}

	@Override
	protected void after() {
		server.stop();
	}

	public static StubServer start() throws Exception {
		// Stops the previous server first, so its address is free before the new one binds to it.
		if (server != null) {
			server.stop();
		}
		URL address = new URL(Constants.SERVER_URL);
		server = new StubServer(Store.load(Paths.get("stubs/server/seed.txt")));
		server.start(address.getHost(), address.getPort());
		return server;
	}

	/**
	 * For screens behind the login: the user logged in as the login screens leave it, the fields
	 * they store of the server's login answer. Returns the token.
	 */
	public static String logIn(Context context, String userId) {
		// Uses the current server, so it must be called after start(). The answer comes from
		// AccountServices.session for the stored user row.
		Map<String, String> answer = new AccountServices(server).session(server.store.find("user", "id", userId));
		SharedPreferences.Editor prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit();
		// Only these keys are copied. A key the answer lacks is passed as null, which
		// SharedPreferences treats as removing it.
		for (String key : new String[] { Constants.KEY_TOKEN, Constants.KEY_USER_ID, Constants.KEY_NICKNAME, Constants.KEY_PHONE,
				Constants.KEY_REAL_NAME, Constants.KEY_REAL_NAME_STATUS, Constants.KEY_PAY_PASSWORD_SET, Constants.KEY_BANK_BOUND }) {
			prefs.putString(key, answer.get(key));
		}
		// commit writes synchronously, so a screen built right after reads the logged-in state.
		prefs.commit();
		return answer.get(Constants.KEY_TOKEN);
	}

	/** Runs the main looper until the worker threads' answers have arrived and done holds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Gives a 10-second deadline. Each round idles the main looper, so handler messages posted
		// by worker threads run before done is checked.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the answer");
			}
			// The 20 ms pause gives worker threads time to finish between checks.
			Thread.sleep(20);
		}
	}

	/** The text of the latest toast, custom (toast_txt) or plain. */
	public static String toast() {
		// A plain-text toast has no view, and a custom view without toast_txt also falls back to
		// getTextOfLatestToast.
		TextView text = ShadowToast.getLatestToast().getView() == null ? null
				: (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** The text the screen shows in the TextView of that id. */
	public static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** The class name of the screen act started next, or null. */
	public static String next(Activity act) {
		Intent intent = shadowOf(act).getNextStartedActivity();
		// getNextStartedActivity consumes the intent, so a second call returns the following one
		// or null.
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
