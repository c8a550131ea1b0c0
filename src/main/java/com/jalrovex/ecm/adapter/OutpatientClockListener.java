/*
 * Clock event listener tied to the outpatient adapter. Its start, tick and finish callbacks are
 * all empty, so clock events reach it and cause nothing.
 */
package com.jalrovex.ecm.adapter;

class OutpatientClockListener implements com.jalrovex.ecm.view.ClockEventListener {
	final OutpatientAllAdapter adapter;

	OutpatientClockListener(OutpatientAllAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCountDownStart() {
	}

	@Override
	public void onCountDownTick() {
	}

	@Override
	public void onCountDownFinish() {
	}
}
