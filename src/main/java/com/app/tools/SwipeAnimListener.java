/*
 * Listens to the hide view's snap animation; once it ends, the owning listener binds the row's
 * button clicks, while start, cancel and repeat do nothing.
 */
package com.app.tools;

class SwipeAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final SlideItemTouchListener owner;

	SwipeAnimListener(SlideItemTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		owner.bindActions();
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
	}
}
