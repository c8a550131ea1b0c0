/*
 * Advances the adapter's per-row countdown lists by one second, then posts
 * adapter.refreshRunnable, which the thread sets to this task, at the next whole second.
 */
package com.jalrovex.ecm.adapter;

import android.os.SystemClock;

class OutpatientAllCountdownTask implements Runnable {
	
	final OutpatientAllCountdownThread thread;
	
	OutpatientAllCountdownTask(final OutpatientAllCountdownThread countdownThread) {
		this.thread=countdownThread;
	}

	@Override
	public void run() {
		// Each startOffsets entry drops by 1000 ms, and the matching durations entry drops only
		// once that offset is negative. For example, an offset of 1500 becomes 500 and leaves the
		// duration alone, then becomes −500 and cuts it by 1000.
		for (int i = 0; i < thread.adapter.startOffsets.size(); i++) {
			thread.adapter.startOffsets.set(i,
					thread.adapter.startOffsets.get(i) - 1000);
			if (thread.adapter.startOffsets.get(i) < 0) {
				thread.adapter.durations.set(i,
						thread.adapter.durations.get(i) - 1000);
			}
		}
		final long now = SystemClock.uptimeMillis();
		// Rounds up to the next second boundary: a now of 12345 gives a next of 13000.
		final long next = now + (1000 - now % 1000);
		thread.adapter.handler.postAtTime(thread.adapter.refreshRunnable,
				next);
	}
}
