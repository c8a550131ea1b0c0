/*
 * Carries the generic type List<DoctorVisitsTimePojo> to Gson so the visits array decodes into
 * typed elements; the callback field is only stored.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorVisitsTimePojo;

import java.util.List;

class DoctorVisitsTimeListType extends TypeToken<List<DoctorVisitsTimePojo>> {
	final DoctorVisitsTimeCallback dCallback;
	DoctorVisitsTimeListType(DoctorVisitsTimeCallback dCallback){
		this.dCallback = dCallback;
	}
}
