/*
 * Gson type token whose getType() gives List<NewDrugShopInfo>, used to parse the cooperating-shop
 * list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.List;

class ShopListType extends TypeToken<List<NewDrugShopInfo>> {
	final NearHospitalResultCallback owner;

	ShopListType(NearHospitalResultCallback owner) {
		this.owner = owner;
	}

}
