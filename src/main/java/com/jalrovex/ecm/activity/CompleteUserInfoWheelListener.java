/*
 * Copies the picked wheel item, passed through replaceAll, into the activity's selectedValue, then
 * lets the base WheelSelectListener handle the selection as well.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.view.wheelageview.WheelSelectListener;

/**
 * 滚轮选择的监听
 */
class CompleteUserInfoWheelListener extends WheelSelectListener {

	final CompleteUserInfoActivity activity;

	CompleteUserInfoWheelListener(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int selectedIndex, String item) {
		activity.selectedValue = item.replaceAll("", "");
		super.onSelected(selectedIndex, item);
	}
}
