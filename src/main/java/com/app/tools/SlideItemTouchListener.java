/*
 * Makes a list row slide left to reveal hidden action buttons and slide back, driven by touch
 * events on the list. ACTION_DOWN finds the touched row and closes any other row left open.
 * ACTION_MOVE drags the row's show and hide views together. ACTION_UP snaps them fully open or
 * closed with an animation. When the animation ends, SwipeAnimListener calls bindActions to attach
 * the button listeners. position and translationX persist between gestures and are also used by
 * EditInfoClickListener.
 */
package com.app.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.app.my.BankCardGaiAdapter;

import java.util.List;
import java.util.Map;

public class SlideItemTouchListener implements OnTouchListener {
	/**
	 * Starts at 1 so the first touch loads the list width; it is loaded again while still under 2,
	 * that is, before the list has a width.
	 */
	private float viewWidth = 1;
	private float downX = 0;
	private float downY = 0;
	float translationX = 0;
	private long animDuration = 200;
	private int touchSlop = 0;
	private boolean intercepted = false;;
	/**
	 * Set once a drag leaves the row partly open; from then on isSwipeGesture keeps the gesture
	 * for this listener.
	 */
	private boolean scrolled = false;
	private boolean open = false;

	Context context;
	SlideListView listView = null;
	BankCardGaiAdapter adapter = null;

	private View itemView = null;
	private View showView = null;
	private View hideView = null;

	List<Map<String, String>> data;
	/**
	 * Adapter position of the tracked row. It survives the gesture so the next ACTION_DOWN can
	 * close that row when another is touched, and buildCompleteInfoUrl reads it.
	 */
	int position = 0;
	private Rect hitRect = new Rect();
	private TextView deleteView = null;
	private TextView completeView = null;
	private TextView extraView = null;
	MyApplication app;

	public SlideItemTouchListener(Context context, SlideListView listView, int touchSlop) {
		this.listView = listView;
		this.touchSlop = touchSlop;
		this.context = context;
		app = (MyApplication) context.getApplicationContext();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (viewWidth < 2) {
			viewWidth = listView.getWidth();
		}
		adapter = (BankCardGaiAdapter) listView.getAdapter();
		data = adapter.getItems();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				scrolled = false;
				downX = event.getRawX();
				downY = event.getRawY();

				int touched = findTouchedPosition();

				int firstVisible = listView.getFirstVisiblePosition();
				int lastVisible = listView.getLastVisiblePosition();
				// The previous row is closed only if it is still on screen, because getChildAt
				// takes an index among visible children; hence the first visible position is
				// subtracted.
				if (position != touched) {
					if (position >= firstVisible && position <= lastVisible) {
						itemView = listView.getChildAt(position - firstVisible);
						showView = itemView.findViewById(R.id.show_item);
						hideView = itemView.findViewById(R.id.hide_item);

						com.nineoldandroids.view.ViewPropertyAnimator.animate(showView).translationX(0.0F).setDuration(100L);
						com.nineoldandroids.view.ViewPropertyAnimator.animate(hideView).translationX(0.0F).setDuration(100L);

						translationX = 0;
						open = false;
					}
				}
				position = touched;
				// A list with no rows has no row to slide.
				if (position == ListView.INVALID_POSITION) break;
				itemView = listView.getChildAt(position - listView.getFirstVisiblePosition());

				deleteView = (TextView) itemView.findViewById(R.id.bank_delete);
				completeView = (TextView) itemView.findViewById(R.id.bank_wanshan);
				// Delete taps are off while touching; setOnClickListener in bindActions makes the
				// view clickable again, so delete responds only after a slide animation ends.
				deleteView.setClickable(false);

				break;
			case MotionEvent.ACTION_MOVE:
				if (position != ListView.INVALID_POSITION) {
					float deltaX = event.getRawX() - downX;
					// isSwipeGesture returns true for gestures that are not a left swipe;
					// returning false leaves those to the list.
					intercepted = isSwipeGesture(event.getRawX(), event.getRawY());
					if (intercepted) {
						return false;
					} else {

						itemView = listView.getChildAt(position - listView.getFirstVisiblePosition());

						showView = itemView.findViewById(R.id.show_item);
						hideView = itemView.findViewById(R.id.hide_item);

						// Example with a 200 px hidden view: the int threshold -200/5 is -40, so
						// an offset of -30 snaps to 0 and -250 clamps to -200.
						float tempX = translationX + deltaX;
						int hiddenWidth = hideView.getWidth();

						if (tempX >= -hiddenWidth / 5) tempX = 0;
						if (tempX <= -hiddenWidth) tempX = -hiddenWidth;

						com.nineoldandroids.view.ViewHelper.setTranslationX(showView, tempX);
						com.nineoldandroids.view.ViewHelper.setTranslationX(hideView, tempX);

						float moveX = com.nineoldandroids.view.ViewHelper.getTranslationX(showView);

						if (moveX != -hiddenWidth && moveX != 0) {
							scrolled = true;
						}

						// Returning true consumes the move, so the list's own touch handling does
						// not scroll with it.
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:

				if (hideView != null) {
					int itemWidth = hideView.getWidth();

					float moveX = com.nineoldandroids.view.ViewHelper.getTranslationX(showView);
					if (moveX == -itemWidth) {
						animDuration = 0;
					} else {
						animDuration = 200;
					}
					System.out.println("translationX = " + moveX);
					// Example with a 200 px hidden view: releasing above -100 closes the row, and
					// -100 or less opens it to -200. A row that was already open always closes on
					// release.
					if (moveX > -itemWidth / 2 || open) {
						// 隐藏删除按钮
						translationX = 0;
						open = false;

						if (translationX >= 0 || translationX == 0) {
							translationX = 0;
						} else if (translationX <= -itemWidth) {
							translationX = -itemWidth;
						}

						com.nineoldandroids.view.ViewPropertyAnimator.animate(showView).translationX(translationX).setDuration(animDuration);
						com.nineoldandroids.view.ViewPropertyAnimator.animate(hideView).translationX(translationX).setDuration(animDuration).setListener(new SwipeAnimListener(this));
					} else if (moveX <= -itemWidth / 2) {
						// 显示删除按钮
						translationX = -itemWidth;
						open = true;

						if (translationX >= 0 || translationX == 0) {
							translationX = 0;
						} else if (translationX <= -itemWidth) {
							translationX = -itemWidth;
						}

						com.nineoldandroids.view.ViewPropertyAnimator.animate(showView).translationX(translationX).setDuration(animDuration);
						com.nineoldandroids.view.ViewPropertyAnimator.animate(hideView).translationX(translationX).setDuration(animDuration).setListener(new SwipeAnimListener(this));
					}
				}
				break;
			default:
				return true;
		}
		return false;
	}

	/**
	 * Attaches click listeners to the tracked row's buttons using the views stored by the last
	 * ACTION_DOWN and ACTION_MOVE, so it must run after a gesture on that row.
	 */
	final void bindActions() {
		itemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
		deleteView.findViewById(R.id.bank_delete);
		completeView.findViewById(R.id.bank_wanshan);
		hideView.findViewById(R.id.hide_item);

		completeView.setOnClickListener(new EditInfoClickListener(this));
		deleteView.setOnClickListener(new RequestCallback(this));
	}

	/**
	 * Uses the row's id and the token saved in preferences; for id 7 and token abc it yields the
	 * base URL followed by ?id=7&oauthToken=abc.
	 */
	final String buildCompleteInfoUrl() {
		data = adapter.getItems();
		SharedPreferences sp = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		String token = sp.getString(Constants.PREF_OAUTH_TOKEN, "");
		return Constants.BANK_CARD_COMPLETE_URL + "?" + "id=" + data.get(position).get("id") + "&" + "oauthToken=" + token;
	}

	/***
	 * 根据手指的滑动判断该事件是否应交给列表处理。已展开或正在滑动时继续处理；
	 * X坐标没有移动、往右移动，或以上下移动为主且上下移动超过认知距离的事件无效
	 * 
	 * @param xPosition
	 *            当前移动的X坐标点
	 * @param yPosition
	 *            当前移动的Y坐标点
	 * @return true表示无效事件，false表示有效事件。
	 */
	private boolean isSwipeGesture(float xPosition, float yPosition) {
		// Example with a touch slop of 16: moving from x 300 to x 200 gives xMoved 100. A yMoved
		// of 30 gives a ratio of 30/20 = 1.5, and since 30 > 16 the method returns true. A yMoved
		// of 10 gives 0.5 and returns false.
		boolean ret = true;
		int xMoved = (int) Math.abs(xPosition - downX); // X移动的距离
		int yMoved = (int) Math.abs(yPosition - downY);// Y移动的距离
		int offset = touchSlop;

		if (open || scrolled) {
			ret = false; // 已展开或正在滑动中的事件继续处理
		} else if (xMoved == 0 || (xPosition > downX)) { // X坐标没有移动或往右移动，则事件无效
			ret = true;
		} else { // 判断是否有效的滑动事件
			if (yMoved / (xMoved / 5f) >= 1) { // 上下移动距离不小于左右移动距离的五分之一
				if (yMoved > offset) { // 且上下移动距离大于认知距离，则事件无效
					ret = true;
				} else {
					ret = false;
				}
			} else { // 以左右滑动为主，事件有效
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * 根据按下时的坐标，计算手指在哪一个条目上
	 * 
	 * @return 返回手指所在位置是第几个条目
	 */
	private int findTouchedPosition() {
		// Raw screen coordinates are shifted into list coordinates, because child hit rects are
		// relative to the list. If no child contains the point, the last child's position is
		// returned. With no children it returns ListView.INVALID_POSITION.
		int touched = ListView.INVALID_POSITION;
		int count = listView.getChildCount();
		int[] fixXY = new int[2];
		listView.getLocationOnScreen(fixXY);
		int x = (int) downX - fixXY[0];
		int y = (int) downY - fixXY[1];
		View childView;
		for (int i = 0; i < count; i++) {
			childView = listView.getChildAt(i);
			childView.getHitRect(hitRect);
			touched = listView.getPositionForView(childView);
			if (hitRect.contains(x, y)) {
				break;
			}
		}
		return touched;
	}
}
