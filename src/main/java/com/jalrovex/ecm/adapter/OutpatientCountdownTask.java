/*
 * One-second tick for OutpatientAdapter: it lowers each intervals entry by 1000 ms, lowers the
 * matching baseTimes entry once that interval is negative, then reposts adapter.refreshTask at the
 * next whole second.
 */
package com.jalrovex.ecm.adapter;

import android.os.SystemClock;

class OutpatientCountdownTask implements Runnable {
	final OutpatientCountdownThread thread;

	OutpatientCountdownTask(final OutpatientCountdownThread countdownThread) {
		this.thread = countdownThread;
	}

	@Override
	public void run() {
		for (int i = 0; i < thread.adapter.intervals.size(); i++) {
			thread.adapter.intervals.set(i,
					thread.adapter.intervals.get(i) - 1000);
			if (thread.adapter.intervals.get(i) < 0) {
				thread.adapter.baseTimes.set(i,
						thread.adapter.baseTimes.get(i) - 1000);
			}
		}
		final long now = SystemClock.uptimeMillis();
		// A now of 12345 ms gives 12345 + 655 = 13000.
		final long next = now + (1000 - now % 1000);
		thread.adapter.handler.postAtTime(
				thread.adapter.refreshTask, next);
	}
}
