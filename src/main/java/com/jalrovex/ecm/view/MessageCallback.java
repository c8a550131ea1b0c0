package com.jalrovex.ecm.view;

/**
 * Receives a text from a view: a clicked tag name (onSelect) or a message to show (showMessage);
 * onSelect forwards to showMessage.
 */
public interface MessageCallback {
	default void onSelect(String text) {
		showMessage(text);
	}

	default void showMessage(String message) {
	}
}
