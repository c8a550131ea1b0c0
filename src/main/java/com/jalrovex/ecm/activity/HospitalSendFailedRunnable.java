/*
 * After a failed hospital text send, sets canSend back to true so the user can send again, then
 * shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

/**
 * 发送失败
 */
class HospitalSendFailedRunnable implements Runnable {

	final HospitalSendCallback callback;

	HospitalSendFailedRunnable(HospitalSendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.canSend = true;
		Toast.makeText(callback.activity, "", Toast.LENGTH_SHORT).show();
	}
}
