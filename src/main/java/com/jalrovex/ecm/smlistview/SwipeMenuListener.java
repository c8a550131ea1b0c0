package com.jalrovex.ecm.smlistview;

/**
 * Told which menu item (index) of which row (position) was clicked.
 */
public interface SwipeMenuListener {
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
