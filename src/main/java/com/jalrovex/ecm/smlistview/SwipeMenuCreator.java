package com.jalrovex.ecm.smlistview;

/**
 * Fills the swipe menu of a new row.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
