/*
 * Hides ChatActivity's extra-function grid and the soft keyboard whenever its message list is
 * touched.
 */
package com.jalrovex.ecm.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击信息列表时隐藏附加功能面板和软键盘
 */
class MessageListTouchListener implements View.OnTouchListener {

	final ChatActivity activity;

	MessageListTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.addOtherGrid.setVisibility(View.GONE);
		InputMethodManager im = (InputMethodManager) activity
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
		// Not consuming the event lets the list keep scrolling and clicking once the panel is
		// gone.
		return false;
	}
}
