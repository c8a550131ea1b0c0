/*
 * Builds the swipe menu for each address row with a single delete item, which
 * AddressMenuItemClickListener reads as index 0.
 */
package com.jalrovex.ecm.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.smlistview.SwipeMenu;
import com.jalrovex.ecm.smlistview.SwipeMenuCreator;
import com.jalrovex.ecm.smlistview.SwipeMenuItem;

/** Each address row gets one swipe item: delete. */
class AddressSwipeMenuCreator implements SwipeMenuCreator {

	final SelectMyAddressActivity activity;

	AddressSwipeMenuCreator(SelectMyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		// The width is 90 dp turned into pixels by the screen density, so density 2.0 gives 180
		// px; the cast drops any fraction.
		deleteItem.setWidth((int) (90 * activity.getResources().getDisplayMetrics().density));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}
