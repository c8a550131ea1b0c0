/*
 * Subclasses Gson's TypeToken so the generic type List<DoctorInfoBean> is kept at runtime, letting
 * Gson deserialize a doctor list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class DoctorInfoListType extends TypeToken<List<DoctorInfoBean>> {
	final OnLineDoctorListActivity activity;
	
	DoctorInfoListType(OnLineDoctorListActivity onLineDoctorListActivity) {
		this.activity = onLineDoctorListActivity;
	}
	
}
