/*
 * Returns false for every touch, so it never consumes an event and the view's own touch handling
 * runs as usual.
 */
package com.jalrovex.ecm.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听，不拦截事件
 */
class HospitalChatTouchListener implements View.OnTouchListener {

	final ChatToHospitalActivity activity;

	HospitalChatTouchListener(ChatToHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
