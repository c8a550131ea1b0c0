/*
 * One tick of the outpatient countdown. It takes 1000 ms off each remaining time, and for each
 * entry that falls below zero it also takes 1000 ms off the matching allTimes entry. It then
 * reposts the adapter's tick runnable on its handler.
 */
package com.jalrovex.ecm.adapter;

import android.os.SystemClock;

class TimerTickRunnable implements Runnable {
	final OutpatientAllTimerThread timerThread;

	TimerTickRunnable(OutpatientAllTimerThread thread) {
		timerThread = thread;
	}

	@Override
	public void run() {
		for (int i = 0; i < this.timerThread.adapter.remainTimes.size(); i++) {
			//剩余时间减1秒
			this.timerThread.adapter.remainTimes.set(i,
					((Long) this.timerThread.adapter.remainTimes.get(i)) - 1000L);
			if (((Long) this.timerThread.adapter.remainTimes.get(i)) < 0L) {
				// allTimes must be at least as long as remainTimes, or this set throws.
				this.timerThread.adapter.allTimes.set(i,
						((Long) this.timerThread.adapter.allTimes.get(i))
								- 1000L);
			}

		}

		long uptime = SystemClock.uptimeMillis();
		// Rounds up to the next whole second of uptime. For example, 12,345 ms gives 12,345 + 655
		// = 13,000, so time spent in run() does not push later ticks back.
		long next = uptime + (1000L - uptime % 1000L);
		//保证每秒start一次，不是start后再等一秒start
		this.timerThread.adapter.handler.postAtTime(this.timerThread.adapter.tickRunnable, next);
	}
}
