package com.jalrovex.ecm.view.expandablelv;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the height of a group's child container from one value to another, keeping the
 * current height in the group state so that a later collapse starts from it.
 */
class GroupHeightAnimation extends Animation {
	private final int baseHeight;
	private final int delta;
	private final ExpandableChildContainer view;
	private final GroupExpandState state;

	GroupHeightAnimation(ExpandableChildContainer view, int startHeight, int endHeight,
			GroupExpandState state) {
		this.baseHeight = startHeight;
		this.delta = endHeight - startHeight;
		this.view = view;
		this.state = state;
		view.getLayoutParams().height = startHeight;
		view.requestLayout();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		int height = interpolatedTime < 1.0f ? baseHeight + (int) (delta * interpolatedTime)
				: baseHeight + delta;
		view.getLayoutParams().height = height;
		state.savedHeight = height;
		view.requestLayout();
	}
}
