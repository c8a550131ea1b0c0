/*
 * Content observer that makes the clock re-read its time format on every change, delivered through
 * a Handler on the constructing thread.
 */
package com.jalrovex.ecm.view;

import android.database.ContentObserver;
import android.os.Handler;

class ClockTimeObserver extends ContentObserver {

	final CustomDigitalClock clock;

	public ClockTimeObserver(CustomDigitalClock clock) {
		super(new Handler());
		this.clock = clock;
	}

	@Override
	public void onChange(boolean selfChange) {
		this.clock.updateTimeFormat();
	}
}
