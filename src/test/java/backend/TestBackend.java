package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.tools.Constants;

import java.net.URL;
import java.nio.file.Paths;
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
