/*
 * Gson type token whose getType() gives List<PrescriptionMangerBean>, used to parse one page of
 * prescriptions from the reply data.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.PrescriptionMangerBean;

import java.util.List;

class PrescriptionListType extends
TypeToken<List<PrescriptionMangerBean>> {
	final PrescriptionListCallback owner;

	PrescriptionListType(PrescriptionListCallback owner) {
		this.owner = owner;
	}

}
