package com.jalrovex.ecm.view;

import com.jalrovex.ecm.bean.OutPatientInfo2_0;

/**
 * Told which outpatient time of a DoctorHomeOutpatientTimeView was chosen, for a visit or for
 * the drug shop.
 */
public interface OutpatientSelectListener {
	void onOutpatientClick(OutPatientInfo2_0 info);

	void onDrugshopClick(OutPatientInfo2_0 info);
}
