/*
 * Finishes an animated expansion once the height animation ends. It marks the group idle and
 * refreshes the adapter so real child views replace the animating container. It then tags the
 * container 0, the state that lets getChildView start a new animation.
 */
package com.jalrovex.ecm.view.expandablelv;

import android.view.animation.Animation;

import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView.AnimatedExpandableListAdapter;

class ExpandEndListener implements Animation.AnimationListener {
	final AnimatedExpandableListAdapter adapter;
	private final int groupPosition;
	private final ExpandableChildContainer finalItemView;

	ExpandEndListener(AnimatedExpandableListAdapter adapter,
			int groupPosition, ExpandableChildContainer finalItemView) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.finalItemView = finalItemView;
	}

	public void onAnimationEnd(Animation arg0) {
		adapter.markIdle(groupPosition);
		adapter.notifyDataSetChanged();
		finalItemView.setTag(0);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
