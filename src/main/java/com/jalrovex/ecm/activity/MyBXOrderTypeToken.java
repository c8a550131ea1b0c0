/*
 * Gson type token whose getType yields List<BXOrderBean>, for parsing the BX order array.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.BXOrderBean;

import java.util.List;

class MyBXOrderTypeToken extends TypeToken<List<BXOrderBean>>{
	final MyBXOrderCallback callback;

	MyBXOrderTypeToken(MyBXOrderCallback callback){
		this.callback=callback;
	}
}
