package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.sidebar.SidebarListener;

/** Touching a letter on the side bar scrolls the province list to the first province under it. */
class LetterChangedListener implements SidebarListener {

	final SelectAddressProvinceActivity activity;

	LetterChangedListener(SelectAddressProvinceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String strSelected) {
		if (strSelected == null || strSelected.length() == 0) {
			return;
		}
		int position = activity.adapter.getPositionForSection(strSelected.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position + activity.listView.getHeaderViewsCount());
		}
	}
}
