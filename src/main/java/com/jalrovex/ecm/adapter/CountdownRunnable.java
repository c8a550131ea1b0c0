/*
 * Advances the countdowns of an OutpatientAdapter once per second. Each run subtracts one second
 * from every remaining time, then reschedules itself on the adapter's main-looper handler at the
 * next whole-second mark of uptime.
 */
package com.jalrovex.ecm.adapter;

import android.os.SystemClock;

class CountdownRunnable implements Runnable {
	
	final OutpatientTimerThread thread;
	
	CountdownRunnable(OutpatientTimerThread thread){
		this.thread=thread;
	}
	
	@Override
	public void run() {
		for (int i = 0; i < thread.adapter.remainingTimes.size(); i++) {
			thread.adapter.remainingTimes.set(i, thread.adapter.remainingTimes.get(i) - 1000L);
			// Once a remaining time drops below zero, the matching total time also starts losing
			// one second per tick.
			if (thread.adapter.remainingTimes.get(i) < 0) {
				thread.adapter.totalTimes.set(i, thread.adapter.totalTimes.get(i) - 1000L);
			}
		}
		final long start = SystemClock.uptimeMillis();
        // For example, a start of 12345 ms gives 12345 + (1000 - 345) = 13000 ms.
        final long nextTick = start + (1000L - (start % 1000L)); //设定下一次事件的起始时间
        thread.adapter.handler.postAtTime(thread.adapter.timerRunnable, nextTick); //设定下一次事件
	}
}
