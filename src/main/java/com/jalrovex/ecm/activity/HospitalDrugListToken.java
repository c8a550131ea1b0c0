/*
 * Gson type token for List<HospitalDrugBean>, used by MoreDrugCallback to parse the drug list from
 * a success response.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.HospitalDrugBean;

import java.util.List;

class HospitalDrugListToken extends TypeToken<List<HospitalDrugBean>> {
	final MoreDrugCallback callback;

	HospitalDrugListToken(MoreDrugCallback callback) {
		this.callback = callback;
	}
}
