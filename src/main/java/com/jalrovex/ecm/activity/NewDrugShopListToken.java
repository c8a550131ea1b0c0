/*
 * Gson type token for List<NewDrugShopInfo>, used by MoreHospitalCallback to parse the hospital
 * list from a success response.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.List;

class NewDrugShopListToken extends TypeToken<List<NewDrugShopInfo>> {
	final MoreHospitalCallback callback;

	NewDrugShopListToken(MoreHospitalCallback callback) {
		this.callback = callback;
	}
}
