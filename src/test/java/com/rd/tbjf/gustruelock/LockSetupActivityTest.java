/*
 * Tests the two-step pattern setup. The first valid drawing is held, and a second matching one
 * writes it to the lock preferences and moves on to the main screen. The field initialisers build
 * a fresh activity for every test, so the lock preferences start empty and no @Before method is
 * needed. dot reports which drawable a preview dot was created from, so the test can see which
 * cells the first drawing lit.
 */
package com.rd.tbjf.gustruelock;

import static com.rd.tbjf.gustruelock.LockPatternViewTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.MainTabAct;
import com.rd.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockSetupActivityTest {

	/**
	 * JUnit creates a new instance per test method, so each test gets its own activity.
	 */
	private LockSetupActivity act = Robolectric.buildActivity(LockSetupActivity.class).setup().get();
	private View pattern = act.findViewById(R.id.lock_pattern);
	private TextView hint = (TextView) act.findViewById(R.id.hzssmmTextView);

	private SharedPreferences lockPrefs() {
		return act.getSharedPreferences(Constants.LOCK_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private int dot(int id) {
		// getCreatedFromResId gives the resource id the background was inflated from, which can be
		// compared with drawable ids.
		return shadowOf(act.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void tooShortThenMismatchThenSameTwiceSavesThePattern() {
		draw(pattern, 0, 1);
		assertEquals(act.getString(R.string.lockpattern_recording_incorrect_too_short), hint.getText().toString());

		draw(pattern, 0, 1, 2, 5);
		assertEquals("确认手势密码", hint.getText().toString());
		// After 0125 is drawn, preview dot imageView6 shows the lit drawable and imageView4 the
		// plain one.
		assertEquals(R.drawable.feature_point_cur, dot(R.id.imageView6));
		assertEquals(R.drawable.feature_point, dot(R.id.imageView4));

		draw(pattern, 0, 1, 2, 4);
		assertEquals("密码不一致，请重新绘制！", hint.getText().toString());
		// A mismatch saves nothing; the key is still absent.
		assertNull(lockPrefs().getString(Constants.LOCK_PATTERN_KEY, null));

		// The held first drawing survives the mismatch, so one matching drawing is enough to save
		// it.
		draw(pattern, 0, 1, 2, 5);
		assertEquals("0125", lockPrefs().getString(Constants.LOCK_PATTERN_KEY, null));
		// Success opens the main tab screen, shows a custom toast layout and finishes.
		assertEquals(MainTabAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertEquals("设置成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());
		assertTrue(act.isFinishing());
	}

	@Test
	public void resetInStepTwoStartsOver() {
		draw(pattern, 0, 1, 2, 5);
		// Reset in step two drops the held drawing and the lit dots, so two fresh drawings of 6785
		// are needed to save.
		act.findViewById(R.id.resetTextView).performClick();
		assertEquals("手势密码将在你开启程序时启动", hint.getText().toString());
		assertEquals(R.drawable.feature_point, dot(R.id.imageView6));
		assertFalse(act.isFinishing());

		draw(pattern, 6, 7, 8, 5);
		draw(pattern, 6, 7, 8, 5);
		assertEquals("6785", lockPrefs().getString(Constants.LOCK_PATTERN_KEY, null));
	}
}
