/*
 * Keeps ChatToHospitalActivity's message list scrolled to its last message while the user types,
 * by selecting the last index both before and after each edit.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 医院消息编辑框的监听
 */
class HospitalTextWatcher implements TextWatcher {

	final ChatToHospitalActivity activity;

	HospitalTextWatcher(ChatToHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edit) {
		activity.msgListView.setSelection(activity.messages.size() - 1);
	}

	@Override
	public void beforeTextChanged(CharSequence cs, int start, int count,
			int after) {
		activity.msgListView.setSelection(activity.messages.size() - 1);
	}

	/**
	 * Nothing happens mid-change; the other two hooks already cover scrolling.
	 */
	@Override
	public void onTextChanged(CharSequence cs, int start, int before, int count) {
	}
}
