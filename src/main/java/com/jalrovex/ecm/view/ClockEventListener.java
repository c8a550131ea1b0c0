package com.jalrovex.ecm.view;

/**
 * Events of a CustomDigitalClock countdown. The clock calls onStart on every tick before the
 * countdown starts, onTick on every tick while it runs, and onFinish when it reaches zero. The
 * other names are those that other listeners implement; the clock does not call them.
 */
public interface ClockEventListener {
	default void onStart() {
	}

	default void onTick() {
	}

	default void onFinish() {
	}

	default void onCountDownStart() {
	}

	default void onCountDownTick() {
	}

	default void onCountDownFinish() {
	}

	default void onRetry() {
	}
}
