/*
 * Forwards a tap in the illness list to the owner's child listener, with the selected office index
 * and the row position minus one.
 */
package com.jalrovex.ecm.view;

import android.view.View;
import android.widget.AdapterView;

class IllnessItemClickListener implements AdapterView.OnItemClickListener {
	final SecondaryLinkView owner;

	IllnessItemClickListener(SecondaryLinkView view) {
		this.owner = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a child listener set, the tap is ignored.
		if (this.owner.childItemClickListener != null)
			this.owner.childItemClickListener.onChildItemClick(
					this.owner.selectedOfficeIndex, position - 1);
	}
}
