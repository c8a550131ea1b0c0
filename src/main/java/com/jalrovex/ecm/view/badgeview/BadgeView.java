/*
 * The constructor styles the badge as a hidden red oval with white centred text. It then moves the
 * target into a new FrameLayout at the target's old place in its parent and adds the badge on top.
 * setBadgePosition later moves the badge by changing its FrameLayout gravity, and show and hide
 * only toggle visibility.
 */
package com.jalrovex.ecm.view.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red badge shown over a corner of a target view. The target is wrapped in a
 * FrameLayout that holds the badge; the badge starts hidden and shows with show().
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private int badgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		ShapeDrawable background = new ShapeDrawable(new OvalShape());
		background.getPaint().setColor(Color.RED);
		setBackground(background);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
		// The layout params must be set before applyPosition, which casts them to
		// FrameLayout.LayoutParams and writes their gravity.
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		applyPosition();
		if (target != null) {
			attachTo(context, target);
		}
	}

	private void attachTo(Context context, View target) {
		ViewParent parent = target.getParent();
		// If the target has no ViewGroup parent, for example because it is not yet in a layout, it
		// is left alone and the badge stays detached.
		if (!(parent instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) parent;
		int index = group.indexOfChild(target);
		ViewGroup.LayoutParams targetParams = target.getLayoutParams();
		group.removeView(target);
		FrameLayout container = new FrameLayout(context);
		// The container takes over the target's id, and the target gives its id up, so a lookup by
		// that id now finds the container. The container also takes the target's index and layout
		// params, so it fills the same place.
		container.setId(target.getId());
		target.setId(View.NO_ID);
		group.addView(container, index, targetParams);
		container.addView(target);
		// Because the badge is added after the target, it is drawn above it.
		container.addView(this);
	}

	/** Places the badge at one of the POSITION_ corners of the target. */
	public void setBadgePosition(int position) {
		this.badgePosition = position;
		applyPosition();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private void applyPosition() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			params.gravity = Gravity.CENTER;
			break;
		// Any value other than the four other constants, POSITION_TOP_RIGHT included, puts the
		// badge at the top right.
		default:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		setLayoutParams(params);
	}
}
