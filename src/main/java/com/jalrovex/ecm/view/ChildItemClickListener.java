/*
 * Callback for a click on a child row, given by office index and illness index.
 */
package com.jalrovex.ecm.view;

public interface ChildItemClickListener {
	void onChildItemClick(int officePos, int illnessPos);
}
