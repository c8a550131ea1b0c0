/*
 * Waits eight seconds on a background thread, then calls the listener's onDelayFinished on the UI
 * thread.
 */
package com.jalrovex.ecm.http;

import android.os.AsyncTask;

import com.jalrovex.ecm.listener.DoctorListCallback;

/**
 * 开启异步任务延时回调
 *
 */
public class GetDoctorListTask extends AsyncTask {


	private DoctorListCallback listener;

	protected String delayTask(String... params) {
		try {
			// An interrupt ends the wait early, but the callback still follows.
			Thread.sleep(8 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;

	}

	protected void notifyResult(String result) {
		if (listener != null)
			listener.onDelayFinished();
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return delayTask((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((String) result);
	}

}
