/*
 * Reacts to adapter changes on the horizontal list. A change sets a reset flag under the list's
 * lock. Invalidation resets the list at once. Both then redraw and relayout.
 */
package com.jalrovex.ecm.view;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {

	final HorizontalListView listView;
	
	ListDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		synchronized (this.listView) {
			this.listView.needsReset = true;
		}
		this.listView.invalidate();
		this.listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		this.listView.resetView();
		this.listView.invalidate();
		this.listView.requestLayout();
	}
}
