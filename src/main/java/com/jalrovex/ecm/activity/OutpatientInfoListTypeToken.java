/*
 * Subclassing TypeToken keeps the List<OutPatientInfo2_0> element type at runtime, so Gson can
 * parse a JSON array into that list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

import java.util.List;

class OutpatientInfoListTypeToken extends TypeToken<List<OutPatientInfo2_0>> {
	
final OutpatientDoctorListCallback callback;

OutpatientInfoListTypeToken(OutpatientDoctorListCallback callback) {
	this.callback = callback;
}
}
