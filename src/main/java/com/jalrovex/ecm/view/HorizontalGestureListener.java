/*
 * Turns gestures detected on a HorizontalListView into its scrolling and item callbacks. Down and
 * fling go straight to the list's own handlers. A scroll adds the drag to currentX and requests
 * layout. Taps and long presses hit-test each visible child in screen coordinates to find the item
 * that was touched.
 */
package com.jalrovex.ecm.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;
	
	HorizontalGestureListener(HorizontalListView listView) {
		this.listView = listView;
	}

	/**
	 * Tests in raw screen coordinates on both sides, so the list's own offset on screen does not
	 * matter. For example, a 50x40 child at (100,200) gives the rect 100,200 to 150,240, and a
	 * press at (120,230) is inside. The right and bottom edges are excluded.
	 */
	private boolean isViewUnder(MotionEvent e, View child) {
		Rect r = new Rect();
		int[] coords = new int[2];
		child.getLocationOnScreen(coords);
		int left = coords[0];
		int right = left + child.getWidth();
		int top = coords[1];
		int bottom = top + child.getHeight();
		r.set(left, top, right, bottom);
		return r.contains((int) e.getRawX(), (int) e.getRawY());
	}

	/**
	 * Returns whatever the list's own handler returns.
	 */
	public boolean onDown(MotionEvent e) {
		return this.listView.onDown(e);
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return this.listView.onFling(e1, e2, velocityX, velocityY);
	}

	/**
	 * Child j maps to adapter position leftViewIndex + 1 + j. Only the first child under the press
	 * is reported.
	 */
	public void onLongPress(MotionEvent e) {
		int childCount = this.listView.getChildCount();
		for (int j = 0; j < childCount; j++) {
			View child = this.listView.getChildAt(j);
			if (!isViewUnder(e, child)) {
				continue;
			}
			if (this.listView.onItemLongClickListener != null) {
				this.listView.onItemLongClickListener.onItemLongClick(this.listView, child,
						this.listView.leftViewIndex + 1 + j, this.listView.adapter
								.getItemId(j + (this.listView.leftViewIndex + 1)));
			}
			break;
		}
	}

	/**
	 * Adds the drag distance to currentX under the listView lock, which the data observer also
	 * uses, and then requests layout.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		synchronized (this.listView) {
			this.listView.currentX += (int) distanceX;
		}
		// Layout reads the new currentX, so the move appears on the next layout pass.
		this.listView.requestLayout();
		return true;
	}

	/**
	 * With leftViewIndex 4, a tap on child 2 reports position 7. The click listener runs before
	 * the selected listener, and both get the same position and id. Returns true even when no
	 * child is under the tap.
	 */
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int j = 0; j < this.listView.getChildCount(); j++) {
			View child = this.listView.getChildAt(j);
			if (!isViewUnder(e, child)) {
				continue;
			}
			if (this.listView.onItemClickListener != null) {
				this.listView.onItemClickListener
						.onItemClick(
								this.listView,
								child,
								this.listView.leftViewIndex + 1 + j,
								this.listView.adapter
										.getItemId(this.listView.leftViewIndex
												+ 1 + j));
			}

			if (this.listView.onItemSelectedListener != null) {
				this.listView.onItemSelectedListener.onItemSelected(
						this.listView, child, this.listView.leftViewIndex + 1 + j,
						this.listView.adapter
								.getItemId(this.listView.leftViewIndex + 1
										+ j));
			}
			break;
		}
		return true;
	}
}
