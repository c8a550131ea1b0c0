/*
 * Gson type token whose getType yields List<MoreServerBean>, which a plain List class could not
 * express.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MoreServerBean;

import java.util.List;

class MoreServerTypeToken extends TypeToken<List<MoreServerBean>>{
	final MoreServerCallback callback;

	MoreServerTypeToken(MoreServerCallback callback){
		this.callback=callback;
	}
}
