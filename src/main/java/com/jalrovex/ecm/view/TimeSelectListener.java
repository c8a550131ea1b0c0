package com.jalrovex.ecm.view;

import com.jalrovex.ecm.bean.OutPatientInfo2_0;

/**
 * Told which outpatient time an OutpatientTimeSelectView shows when it is tapped.
 */
interface TimeSelectListener {
	void onTimeSelected(OutPatientInfo2_0 info);
}
