/*
 * Callback taking no arguments and returning nothing.
 */
package com.jalrovex.ecm.view;

public interface VoidCallback {
	void execute();
}
