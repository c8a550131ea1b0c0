/*
 * Gson type token whose getType yields List<DoctorInfoBeanOld>, for parsing the my-doctors array.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;

import java.util.List;

class MyDoctorTypeToken extends TypeToken<List<DoctorInfoBeanOld>>{
	final MyDoctorCallback callback;

	MyDoctorTypeToken(MyDoctorCallback callback){
		this.callback=callback;
	}
}
