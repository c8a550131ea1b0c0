package com.jalrovex.ecm.view;

/**
 * Told the office (group) and illness (child) position of a clicked illness.
 */
public interface OfficeIllnessClickListener {
	void onIllnessClick(int groupPosition, int childPosition);
}
