/*
 * Gson type token whose getType yields List<CouponsBean>, for parsing the expired-coupons array.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.CouponsBean;

import java.util.List;

class MyExpiredCouponsTypeToken extends TypeToken<List<CouponsBean>>{
	final MyExpiredCouponsCallback callback;

	MyExpiredCouponsTypeToken(MyExpiredCouponsCallback callback){
		this.callback=callback;
	}
}
