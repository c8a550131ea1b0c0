package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.wheelageview.WheelSelectListener;

/**
 * Keeps the chosen age without its unit, e.g. "30岁" becomes "30".
 */
class AgeWheelListener extends WheelSelectListener {

	final CompleteUserInfoActivity activity;

	AgeWheelListener(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int selectedIndex, String item) {
		activity.age = item.replaceAll("岁", "");
		super.onSelected(selectedIndex, item);
	}
}
