package com.jalrovex.ecm.view.refreshsv;

/**
 * Told the vertical scroll offset each time a scroll view scrolls.
 */
public interface ScrollListener {
	void onScroll(int scrollY);
}
