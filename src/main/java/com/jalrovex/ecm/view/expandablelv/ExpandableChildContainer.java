/*
 * The child views are laid out and drawn here but never added as real view children. addChild lays
 * each one out at the container's width with its measured height, so callers must measure a child
 * before adding it. dispatchDraw then paints the children top to bottom by translating the canvas.
 */
package com.jalrovex.ecm.view.expandablelv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a group's child rows while the group expands or collapses: it draws the added
 * child views one under another, with the list's divider between them, clipped to its own height.
 */
class ExpandableChildContainer extends View {
	private final List<View> children = new ArrayList<View>();
	private Drawable divider;
	private int dividerHeight;

	ExpandableChildContainer(Context context) {
		super(context);
	}

	void setDivider(Drawable divider, int dividerWidth, int dividerHeight) {
		// A null divider leaves any earlier divider and its height in place.
		if (divider != null) {
			this.divider = divider;
			this.dividerHeight = dividerHeight;
			divider.setBounds(0, 0, dividerWidth, dividerHeight);
		}
	}

	void addChild(View childView) {
		childView.layout(0, 0, getWidth(), childView.getMeasuredHeight());
		children.add(childView);
	}

	void clearChildren() {
		children.clear();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		for (View child : children) {
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		canvas.save();
		int height = getHeight();
		int y = 0;
		for (View child : children) {
			canvas.save();
			canvas.clipRect(0, 0, getWidth(), child.getMeasuredHeight());
			child.draw(canvas);
			canvas.restore();
			canvas.translate(0, child.getMeasuredHeight());
			y += child.getMeasuredHeight();
			if (divider != null) {
				divider.draw(canvas);
				canvas.translate(0, dividerHeight);
				y += dividerHeight;
			}
			// Drawing stops once the stacked height reaches the container height. With children
			// 100 high, a 2-pixel divider and a height of 150, the first child and its divider
			// reach 102, the second child reaches 202, and the loop ends there.
			if (y >= height) {
				break;
			}
		}
		canvas.restore();
	}
}
