/*
 * Creates the adapter's Handler and countdown runnable, then runs the first tick directly; that
 * tick schedules the later ones through the Handler.
 */
package com.jalrovex.ecm.adapter;

import android.os.Handler;

class OutpatientAllCountdownThread extends Thread {
	final OutpatientAllAdapter adapter;

	OutpatientAllCountdownThread(final OutpatientAllAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.handler = new Handler();
		adapter.refreshRunnable = new OutpatientAllCountdownTask(this);
		adapter.refreshRunnable.run();
	}
}
