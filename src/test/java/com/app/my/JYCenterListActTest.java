/*
 * Robolectric check that tapping the action bar's left icon on the JY center list starts finishing
 * the activity, so back closes the screen.
 */
package com.app.my;

import static org.junit.Assert.assertTrue;

import com.rd.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JYCenterListActTest {

	@Test
	public void backClosesTheList() {
		JYCenterListAct act = Robolectric.buildActivity(JYCenterListAct.class).setup().get();
		act.findViewById(R.id.actionbar_side_left_iconfont).performClick();
		assertTrue(act.isFinishing());
	}
}
