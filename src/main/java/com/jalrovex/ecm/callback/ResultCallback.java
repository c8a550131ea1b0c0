package com.jalrovex.ecm.callback;

/**
 * Receives the result string on success or the error string on failure.
 */
public interface ResultCallback {
	public void Success(String result);
	public void Error(String error);
}
