/*
 * Smoothly scrolls to an unpadded index times itemHeight, without notifying the listener.
 */
package com.jalrovex.ecm.view.wheelageview;

class ScrollToItemTask implements Runnable {

	final WheelAgeView view;

	private final int position;

	ScrollToItemTask(WheelAgeView wheelView, int position) {
		this.view = wheelView;
		this.position = position;
	}

	public void run() {
		view.smoothScrollTo(0, position * view.itemHeight);
	}
}
