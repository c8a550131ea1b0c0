/*
 * ScrollSettleTask posts this when the wheel stops more than half a row past a boundary. It
 * scrolls forward to the next row, stores that row's padded index and notifies the listener.
 */
package com.jalrovex.ecm.view.wheelageview;

class ScrollNextTask implements Runnable {

	final ScrollSettleTask owner;

	private final int position;
	private final int index;

	ScrollNextTask(ScrollSettleTask sst, int position, int index) {
		this.owner = sst;
		this.position = position;
		this.index = index;
	}

	public void run() {
		owner.wheelView.smoothScrollTo(0, owner.wheelView.lastScrollY - position + owner.wheelView.itemHeight);
		owner.wheelView.selectedIndex = index + owner.wheelView.offset + 1;
		owner.wheelView.notifySelected();
	}

}
