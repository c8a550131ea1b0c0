/*
 * Gson type token whose getType() gives List<DoctorInfoBean>, so Gson can build a typed doctor
 * list from JSON.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class DoctorListType extends TypeToken<List<DoctorInfoBean>> {
	final OnAddNumDoctorListActivity owner;

	DoctorListType(OnAddNumDoctorListActivity owner) {
		this.owner = owner;
	}

}
