/*
 * Hides ChatActivity's extra-functions grid on any touch and returns false, so the touched view
 * still receives and handles the event.
 */
package com.jalrovex.ecm.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时隐藏附加功能面板
 */
class HidePanelTouchListener implements View.OnTouchListener {

	final ChatActivity activity;

	HidePanelTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.addOtherGrid.setVisibility(View.GONE);
		return false;
	}
}
