/*
 * Tests the gesture lock settings screen opened from the More tab. With no stored pattern, the
 * lock button leads to setup. With a pattern stored, opening the screen asks for the lock first,
 * and the unlock button deletes the stored pattern.
 */
package com.rd.tbjf.gustruelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.tools.Constants;
import com.rd.app.MainTabActTest;
import com.rd.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void setUnlockAndClear() {
		SharedPreferences lock = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.LOCK_PREFS_NAME, Context.MODE_PRIVATE);
		MainActivity act = MainTabActTest.openFromMore(R.id.more_gesture_lock, MainActivity.class);
		// With no pattern stored, opening the screen starts no other activity.
		assertNull(shadowOf(act).getNextStartedActivity());
		act.findViewById(R.id.lock).performClick();
		assertEquals(LockSetupActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		lock.edit().putString(Constants.LOCK_PATTERN_KEY, "0125").commit();
		act = MainTabActTest.openFromMore(R.id.more_gesture_lock, MainActivity.class);
		// With a pattern stored, the screen starts the lock activity as soon as it opens.
		assertEquals(LockActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.unlock).performClick();
		// Unlock removes the key entirely rather than storing an empty value.
		assertNull(lock.getString(Constants.LOCK_PATTERN_KEY, null));
	}
}
