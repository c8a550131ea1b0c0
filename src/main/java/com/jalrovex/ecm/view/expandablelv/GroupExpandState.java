package com.jalrovex.ecm.view.expandablelv;

/**
 * Animation state of one group: whether it is animating and in which direction, the first child
 * drawn in the animation container, and the container height kept for a collapse (-1 = none).
 */
class GroupExpandState {
	boolean isAnimating = false;
	boolean isExpanding = false;
	int headChild;
	int savedHeight = -1;
}
