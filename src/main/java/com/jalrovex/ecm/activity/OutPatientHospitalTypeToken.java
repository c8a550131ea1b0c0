/*
 * Gson type token that captures List<NewDrugShopInfo> through subclassing, so each hospital in the
 * reply is built as a NewDrugShopInfo.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.List;

class OutPatientHospitalTypeToken extends TypeToken<List<NewDrugShopInfo>> {
	final OutPatientHospitalResponseCallback owner;

	OutPatientHospitalTypeToken(OutPatientHospitalResponseCallback owner) {
		this.owner = owner;
	}
}
