/*
 * Asks the horizontal list for a new layout when run, so a layout request can be posted to run
 * later.
 */
package com.jalrovex.ecm.view;

class LayoutRequestRunnable implements Runnable {
	
	final HorizontalListView listView;
	
	LayoutRequestRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	public void run() {
		this.listView.requestLayout();
	}
}
