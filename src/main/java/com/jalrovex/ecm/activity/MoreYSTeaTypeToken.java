/*
 * Gson type token whose getType yields List<YSTeaBean>, for parsing the tea array.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.YSTeaBean;

import java.util.List;

class MoreYSTeaTypeToken extends TypeToken<List<YSTeaBean>>{
	final MoreYSTeaCallback callback;

	MoreYSTeaTypeToken(MoreYSTeaCallback callback){
		this.callback=callback;
	}
}
