/*
 * Callback for selecting an item given as a string.
 */
package com.jalrovex.ecm.view;

public interface StringSelectListener {
	void onSelect(String item);
}
