package com.jalrovex.ecm.view;

import android.os.SystemClock;

/**
 * The per-second tick of CustomDigitalClock. allTime is the time left until the end and counts
 * down by one second a tick; above startTime (the length of the event) the event has not started
 * and the clock shows the label with "活动开始", between startTime and zero it shows the time
 * left, and at zero it shows "活动已结束" and stops. With no time set it shows "正在计算".
 * A ticker stops once the clock has started a newer one.
 */
class Ticker implements Runnable {

	final CustomDigitalClock clock;

	Ticker(CustomDigitalClock clock) {
		this.clock = clock;
	}

	@Override
	public void run() {
		if (clock.ticker != this) {
			return;
		}
		if (clock.allTime <= 0 && clock.startTime <= 0) {
			clock.setText("正在计算");
		} else if (clock.allTime > clock.startTime) {
			clock.setText(clock.label + "活动开始");
			if (clock.clockListener != null) {
				clock.clockListener.onStart();
			}
		} else if (clock.allTime > 0) {
			clock.setText(CustomDigitalClock.formatDuration(clock.allTime));
			if (clock.clockListener != null) {
				clock.clockListener.onTick();
			}
		} else {
			clock.setText("活动已结束");
			if (clock.clockListener != null) {
				clock.clockListener.onFinish();
			}
			return;
		}
		if (clock.allTime > 0) {
			clock.allTime -= 1000;
		}
		long now = SystemClock.uptimeMillis();
		// The next tick falls on the next whole second of uptime.
		clock.handler.postAtTime(this, now + (1000 - now % 1000));
	}
}
