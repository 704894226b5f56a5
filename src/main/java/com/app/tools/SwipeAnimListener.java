package com.app.tools;

class SwipeAnimListener implements com.a.a.b {
	final SlideItemTouchListener owner;

	SwipeAnimListener(SlideItemTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.a.a.a_2 animation) {
	}

	@Override
	public void b(com.a.a.a_2 animation) {
		// Rebinds the current row's button click handlers once the animation completes.
		owner.bindActions();
	}

	@Override
	public void c(com.a.a.a_2 animation) {
	}

	@Override
	public void d(com.a.a.a_2 animation) {
	}
}
