/*
 * Gson type token for a List of Lists of OutPatientInfo2_0, matching the nested data that the
 * outpatient reply is parsed into.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

import java.util.List;

class OutpatientListToken extends TypeToken<List<List<OutPatientInfo2_0>>> {

	final OutpatientListCallback owner;

	OutpatientListToken(OutpatientListCallback owner) {
		this.owner = owner;
	}
}
