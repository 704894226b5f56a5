/*
 * Records a new lock pattern in two passes driven by the step field. The first accepted drawing of
 * four or more cells is copied into firstPattern and moves to step 2, which lights the matching
 * dots in a 3×3 preview and asks for confirmation. The next accepted drawing sets matched and
 * moves to step 4. There a match saves the pattern string to the lock preferences and closes, and
 * a mismatch returns to step 2 while keeping the first drawing. The reset button restarts from
 * step 1 only while in step 2.
 */
package com.rd.tbjf.gustruelock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.MainTabAct;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user draw a lock pattern twice and saves it as the new lock pattern.
 */
@SuppressWarnings("deprecation")
public class LockSetupActivity extends Activity implements View.OnClickListener,
		PatternListener {
	private LockPatternView patternView;
	private TextView hintView;
	private ImageView dot1, dot2, dot3, dot4, dot5, dot6, dot7, dot8, dot9;
	private Button resetButton;

	/**
	 * Current setup stage: 1 awaits the first drawing, 2 awaits confirmation, 3 only clears and
	 * re-enables input, and 4 checks the result.
	 */
	private int step;
	/**
	 * Null until the first accepted drawing; onPatternDetected uses that null to tell a first
	 * drawing from a confirmation.
	 */
	private List<Cell> firstPattern;
	private boolean matched = false;
	private MyApplication app;
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lock_setup);
		app = (MyApplication) getApplication();
		patternView = (LockPatternView) findViewById(R.id.lock_pattern);
		patternView.setOnPatternListener(this);
		dot1 = (ImageView) findViewById(R.id.imageView1);
		dot2 = (ImageView) findViewById(R.id.imageView2);
		dot3 = (ImageView) findViewById(R.id.imageView3);
		dot4 = (ImageView) findViewById(R.id.imageView4);
		dot5 = (ImageView) findViewById(R.id.imageView5);
		dot6 = (ImageView) findViewById(R.id.imageView6);
		dot7 = (ImageView) findViewById(R.id.imageView7);
		dot8 = (ImageView) findViewById(R.id.imageView8);
		dot9 = (ImageView) findViewById(R.id.imageView9);
		hintView = (TextView) findViewById(R.id.hzssmmTextView);
		resetButton = (Button) findViewById(R.id.resetTextView);
		step = 1;
		updateStep();
	}

	/**
	 * Applies the UI for whatever step holds, so callers set step first and then call this.
	 */
	private void updateStep() {
		switch (step) {
		case 1:
			hintView.setText("手势密码将在你开启程序时启动");
			resetButton.setVisibility(View.INVISIBLE);
			// Clearing firstPattern and matched here makes the next drawing count as a first
			// attempt again.
			firstPattern = null;
			matched = false;
			
			patternView.clearPattern();
			patternView.enableInput();
			// All nine preview dots go back to the unselected image.
			dot1.setBackgroundResource(R.drawable.feature_point);
			dot2.setBackgroundResource(R.drawable.feature_point);
			dot3.setBackgroundResource(R.drawable.feature_point);
			dot4.setBackgroundResource(R.drawable.feature_point);
			dot5.setBackgroundResource(R.drawable.feature_point);
			dot6.setBackgroundResource(R.drawable.feature_point);
			dot7.setBackgroundResource(R.drawable.feature_point);
			dot8.setBackgroundResource(R.drawable.feature_point);
			dot9.setBackgroundResource(R.drawable.feature_point);
			break;
		case 2:
			// Lights the preview dot for each cell, numbered row by row as row × 3 + column + 1,
			// so row 1, column 2 lights dot6. Cells outside rows and columns 0 to 2 light nothing.
			for (int i = 0; i < firstPattern.size(); i++) {
				if (firstPattern.get(i).getRow() == 0) {
					if (firstPattern.get(i).getColumn() == 0) {
						dot1.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
					if (firstPattern.get(i).getColumn() == 1) {
						dot2.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
					if (firstPattern.get(i).getColumn() == 2) {
						dot3.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
				} else if (firstPattern.get(i).getRow() == 1) {
					if (firstPattern.get(i).getColumn() == 0) {
						dot4.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
					if (firstPattern.get(i).getColumn() == 1) {
						dot5.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
					if (firstPattern.get(i).getColumn() == 2) {
						dot6.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
				} else if (firstPattern.get(i).getRow() == 2) {
					if (firstPattern.get(i).getColumn() == 0) {
						dot7.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
					if (firstPattern.get(i).getColumn() == 1) {
						dot8.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
					if (firstPattern.get(i).getColumn() == 2) {
						dot9.setBackgroundResource(R.drawable.feature_point_cur);
						continue;
					}
				}
			}
			hintView.setText("确认手势密码");
			resetButton.setVisibility(View.VISIBLE);
			resetButton.setText("<<重新设置手势密码");
			patternView.clearPattern();
			patternView.enableInput();
			break;
		case 3:
			patternView.clearPattern();
			patternView.enableInput();
			break;
		case 4:
			// The string saved here is the one LockActivity reads back and turns into cells for
			// comparison.
			if (matched) {
				SharedPreferences settingsfile = getSharedPreferences(
						Constants.LOCK_PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settingsfile.edit();

				editor.putString(Constants.LOCK_PATTERN_KEY,
						LockPatternView.patternToString(firstPattern));
				editor.commit();
				// When isHomePageStarted is false, the main tabs open with auto-login set. Otherwise
				// this screen just closes.
				if (!(app.isHomePageStarted)) {
					app.isAutoLogin = true;
					Intent intent = new Intent(LockSetupActivity.this,
							MainTabAct.class);
					startActivity(intent);
				}
				showToast("设置成功");
				finish();

				patternView.disableInput();
			} else {
				hintView.setText("密码不一致，请重新绘制！");
				patternView.setDisplayMode(DisplayMode.Wrong);
				patternView.clearPattern();
				patternView.enableInput();
				// Step goes back to 2 without calling updateStep, so firstPattern is kept and the
				// next drawing is checked against it again.
				step = 2;
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.resetTextView:
			// During step 2 the button restarts setup; in any other step it closes the screen.
			if (step == 1 || step == 3 || step == 4) {
				finish();
			} else if (step == 2) {
				step = 1;
				updateStep();
			}
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onPatternDetected(List<Cell> pattern) {
		// Short drawings are refused at any stage and leave step and firstPattern unchanged.
		if (pattern.size() < 4) {
			hintView.setText(R.string.lockpattern_recording_incorrect_too_short);
			patternView.clearPattern();
			patternView.setDisplayMode(DisplayMode.Wrong);
		} else {
			if (firstPattern == null) {
				// Keeps its own copy of the cells rather than holding the passed list.
				firstPattern = new ArrayList<Cell>(pattern);
				step = 2;
				updateStep();
			} else {
				// Compares cell by cell in order, so the same dots drawn in a different order
				// count as a mismatch.
				if (firstPattern.equals(pattern)) {
					matched = true;
				} else {
					matched = false;
				}
				step = 4;
				updateStep();
			}
		}
	}

	@SuppressWarnings({"ResourceType", "InflateParams"})
	private void showToast(String str) {
		// One Toast is built with the custom layout on first use and reused afterwards, with only
		// its text replaced.
		if (toast == null) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View toastView = inflater.inflate(R.layout.toast, null);
			TextView tv = (TextView) toastView.findViewById(R.id.toast_txt);
			tv.setText(str);
			toast.setView(toastView);
			toast.show();
		} else {
			TextView tv = (TextView) toast.getView().findViewById(
					R.id.toast_txt);
			tv.setText(str);
			toast.show();
		}
	}
}
