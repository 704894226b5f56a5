/*
 * Follows the app's real start path and prints it. It starts the backend server and resolves the
 * launch Intent from the package manager. It builds that activity and prints every visible text,
 * then taps the app3 view and prints the screen that tap starts. The server is stopped in finally,
 * so a failing step does not leave it running.
 */
package com.rd.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;
import backend.TestBackend;

/**
 * For people, not a test: starts the stand-in server, launches the manifest's launcher activity
 * as Android would, prints what the first screen shows, taps its start button and prints the
 * next screen. Run: mvn -o -q -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		StubServer server = TestBackend.start();
		try {
			Context context = RuntimeEnvironment.getApplication();
			// Taken from the package manager, so the launcher activity declared in the manifest is
			// used rather than a class named here.
			Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Activity first = show(launcher);
			View start = first.findViewById(R.id.app3);
			// Prints the start view's own text when it is a TextView, and the word start
			// otherwise.
			System.out.println("\n== tap: " + (start instanceof TextView ? ((TextView) start).getText() : "start"));
			start.performClick();
			show(shadowOf(first).getNextStartedActivity());
		} finally {
			server.stop();
		}
	}

	private static Activity show(Intent intent) throws Exception {
		// Loads the class named in the Intent and narrows it to Activity, so any Intent naming an
		// activity can be shown.
		Activity act = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		TestBackend.await(() -> true);
		System.out.println("\n== screen: " + act.getClass().getName());
		print(act.getWindow().getDecorView());
		return act;
	}

	private static void print(View view) {
		// isShown is false for a view under a hidden parent too, so a hidden container drops its
		// whole subtree.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Empty text falls back to the hint, so unfilled inputs still print their prompt. Line
			// breaks become " / " to keep one output line per view.
			CharSequence s = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (s != null && s.length() > 0) {
				System.out.println("  " + s.toString().replace("\n", " / "));
			}
		}
		if (view instanceof ViewGroup) {
			// Depth-first in child order, so texts print in layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
