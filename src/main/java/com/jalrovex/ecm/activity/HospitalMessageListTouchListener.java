package com.jalrovex.ecm.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击信息列表时收起软键盘，不拦截事件
 */
class HospitalMessageListTouchListener implements View.OnTouchListener {

	final ChatToHospitalActivity activity;

	HospitalMessageListTouchListener(ChatToHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
		return false;
	}
}
