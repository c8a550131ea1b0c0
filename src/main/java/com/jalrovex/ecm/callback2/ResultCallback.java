/*
 * Receives a result string and an int status in one call.
 */
package com.jalrovex.ecm.callback2;

public interface ResultCallback {
	void onResult(String result, int status);
}
