/*
 * Finishes an animated collapse once the height animation ends. It marks the group idle and
 * performs the real collapseGroup, then refreshes the adapter so real child views return. It also
 * resets the saved height so the next collapse measures again, and tags the container 0 so
 * getChildView can start a new animation later.
 */
package com.jalrovex.ecm.view.expandablelv;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView.AnimatedExpandableListAdapter;

class CollapseEndListener implements Animation.AnimationListener {
	final AnimatedExpandableListAdapter adapter;
	private final int groupPosition;
	private final ExpandableListView listView;
	private final GroupExpandState groupState;
	private final ExpandableChildContainer finalItemView;

	CollapseEndListener(AnimatedExpandableListAdapter adapter, int groupPosition,
			ExpandableListView listView, GroupExpandState groupState,
			ExpandableChildContainer finalItemView) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.listView = listView;
		this.groupState = groupState;
		this.finalItemView = finalItemView;
	}

	public void onAnimationEnd(Animation arg0) {
		adapter.markIdle(groupPosition);
		listView.collapseGroup(groupPosition);
		adapter.notifyDataSetChanged();
		groupState.savedHeight = -1;
		finalItemView.setTag(0);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
