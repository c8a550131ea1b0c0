package com.jalrovex.ecm.view;

/**
 * Told the index of the clicked doctor page.
 */
public interface DoctorClickListener {
	void onDoctorClick(int position);
}
