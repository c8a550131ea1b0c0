/*
 * ScrollSettleTask posts this when the wheel stops at most half a row past a boundary. It scrolls
 * back by that remainder, selects the row and notifies the listener.
 */
package com.jalrovex.ecm.view.wheelageview;

class ScrollPrevTask implements Runnable {

	final ScrollSettleTask owner;

	private final int position;
	private final int index;

	ScrollPrevTask(ScrollSettleTask sst, int position, int index) {
		this.owner = sst;
		this.position = position;
		this.index = index;
	}

	public void run() {
		owner.wheelView.smoothScrollTo(0, owner.wheelView.lastScrollY - position);
		owner.wheelView.selectedIndex = index + owner.wheelView.offset;
		owner.wheelView.notifySelected();
	}
}
