package com.jalrovex.ecm.view.refreshsv;

/**
 * Told the vertical scroll offset of an OverScrollView each time it scrolls.
 */
public interface OverScrollListener {
	void onScroll(int y);
}
