/*
 * Single no-argument hook invoked to signal that some work has completed.
 */
package com.jalrovex.ecm.callback2;

public interface CompleteCallback {
	void onComplete();
}
