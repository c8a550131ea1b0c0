/*
 * Callback for a click on a tag given as a string.
 */
package com.jalrovex.ecm.view;

public interface StringClickListener {
	void onTagClick(String tag);
}
