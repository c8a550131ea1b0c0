/*
 * Gson type token that captures List<DoctorInfoBean> through subclassing, so each element of a
 * doctor page is built as a DoctorInfoBean.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class OutPatientDoctorListTypeToken extends TypeToken<List<DoctorInfoBean>> {
	final OutPatientDoctorListResponseCallback owner;

	OutPatientDoctorListTypeToken(OutPatientDoctorListResponseCallback owner) {
		this.owner = owner;
	}
}
