/*
 * Turns a swipe-menu tap into a server delete of the address in that row.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.smlistview.SwipeMenu;
import com.jalrovex.ecm.smlistview.SwipeMenuListener;

/** The swipe menu's delete item removes that address on the server. */
class AddressMenuItemClickListener implements SwipeMenuListener {

	final SelectMyAddressActivity activity;

	AddressMenuItemClickListener(SelectMyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Index 0 is the only item AddressSwipeMenuCreator adds; the bounds check ignores a
		// position outside addresses.
		if (index == 0 && position >= 0 && position < activity.addresses.size()) {
			// AddressOperationCallback closes this dialog when the delete fails.
			activity.progressDialog.initDialog();
			activity.deleteAddress(activity.addresses.get(position).getMyaddress_id());
		}
	}
}
