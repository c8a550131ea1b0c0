/*
 * Relays clock events to the outpatient detail screen by writing a code into its shared eventState
 * field: 1 on finish, which also puts an ended message on the clock, 0 on each tick and 2 on
 * start.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.view.ClockEventListener;

class ActivityClockListener implements ClockEventListener {
	
final ActivityTimeResponseCallback callback;

ActivityClockListener(ActivityTimeResponseCallback callback) {
	this.callback = callback;
}

	@Override
	public void onFinish() {
		MyLog.i("TAG", "timeEnd==");
		callback.activity.clockView.setText("活动已结束");
		callback.activity.eventState=1;
	}

	@Override
	public void onTick() {
		MyLog.i("TAG", "onStart==");
		callback.activity.eventState=0;
	}

	@Override
	public void onStart() {
		MyLog.i("TAG", "eventNoStart==");
		callback.activity.eventState=2;
	}
}
