/*
 * Sets up the adapter's Handler and refreshTask, then runs the first tick inline; each tick posts
 * the next one.
 */
package com.jalrovex.ecm.adapter;

import android.os.Handler;

class OutpatientCountdownThread extends Thread {
	final OutpatientAdapter adapter;

	OutpatientCountdownThread(final OutpatientAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.handler = new Handler();
		adapter.refreshTask = new OutpatientCountdownTask(this);
		adapter.refreshTask.run();
	}
}
