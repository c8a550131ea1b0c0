/*
 * Hides the soft keyboard of ChatToHospitalActivity whenever its message list is touched.
 */
package com.jalrovex.ecm.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击信息列表时隐藏底部布局和软键盘
 */
class HospitalMessageListTouchListener implements View.OnTouchListener {

	final ChatToHospitalActivity activity;

	HospitalMessageListTouchListener(ChatToHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager im = (InputMethodManager) activity
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
		// Returning false leaves the touch unconsumed, so the list still scrolls and handles
		// clicks.
		return false;
	}
}
