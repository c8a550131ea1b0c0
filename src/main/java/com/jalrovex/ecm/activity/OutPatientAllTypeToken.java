/*
 * Gson type token for List<OutPatientInfo2_0>; because it is a subclass, getType can recover the
 * element type, so Gson builds OutPatientInfo2_0 objects.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

import java.util.List;

class OutPatientAllTypeToken extends TypeToken<List<OutPatientInfo2_0>> {
	final OutPatientAllResponseCallback owner;

	OutPatientAllTypeToken(OutPatientAllResponseCallback owner) {
		this.owner = owner;
	}
}
