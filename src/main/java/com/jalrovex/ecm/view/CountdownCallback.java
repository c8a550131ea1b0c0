/*
 * Listener for a countdown's start, each tick and its finish.
 */
package com.jalrovex.ecm.view;

public interface CountdownCallback extends ClockEventListener {
	public abstract void onFinish();

	public abstract void onTick();

	public abstract void onStart();
}
