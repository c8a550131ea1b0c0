package com.jalrovex.ecm.listener;

/**
 * Told by GetDoctorListTask when its delay has passed.
 */
public interface DoctorListCallback {
	void onDelayFinished();
}
