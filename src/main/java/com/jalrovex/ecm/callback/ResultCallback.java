package com.jalrovex.ecm.callback;

/**
 * Receives the result string on success or the error string on failure. Implementors override
 * one pair of names, Success/Error or onSuccess/onError; each name hands on to the other, so
 * callers of either pair reach them.
 */
public interface ResultCallback {
	public default void Success(String result) {
		onSuccess(result);
	}

	public default void Error(String error) {
		onError(error);
	}

	public default void onSuccess(String result) {
		Success(result);
	}

	public default void onError(String error) {
		Error(error);
	}
}
