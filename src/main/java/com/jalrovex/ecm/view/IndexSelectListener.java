/*
 * Callback reporting the index of a selected item.
 */
package com.jalrovex.ecm.view;

public interface IndexSelectListener {
	void onIndexSelected(int index);
}
