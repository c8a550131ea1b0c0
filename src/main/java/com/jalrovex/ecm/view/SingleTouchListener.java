package com.jalrovex.ecm.view;

/**
 * Told when a ChildViewPager is tapped without dragging.
 */
public interface SingleTouchListener {
	void onSingleTouch();
}
