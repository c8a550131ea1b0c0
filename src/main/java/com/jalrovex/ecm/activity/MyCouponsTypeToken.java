/*
 * Gson type token whose getType yields List<CouponsBean>, for parsing the usable-coupons array.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.CouponsBean;

import java.util.List;

class MyCouponsTypeToken extends TypeToken<List<CouponsBean>>{
	final MyCouponsCallback callback;

	MyCouponsTypeToken(MyCouponsCallback callback){
		this.callback=callback;
	}
}
