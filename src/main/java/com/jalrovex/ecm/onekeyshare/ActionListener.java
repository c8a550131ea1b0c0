/*
 * Callback with no arguments that runs when an action fires.
 */
package com.jalrovex.ecm.onekeyshare;

public interface ActionListener {
	void onAction();
}
