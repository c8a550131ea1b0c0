/*
 * Gson type token that captures List<OutPatientInfo2_0> through subclassing, so time slot data is
 * parsed into that element type.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

import java.util.List;

class OutPatientDetaileNewTypeToken extends
		TypeToken<List<OutPatientInfo2_0>> {
	final OutPatientDetaileNewResponseCallback owner;

	OutPatientDetaileNewTypeToken(OutPatientDetaileNewResponseCallback owner) {
		this.owner = owner;
	}
}
