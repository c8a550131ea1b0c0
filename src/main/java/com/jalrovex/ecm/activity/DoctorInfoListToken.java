/*
 * Gson type token for List<DoctorInfoBean>, used by MoreDoctorCallback to parse the doctor list
 * from a success response.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class DoctorInfoListToken extends TypeToken<List<DoctorInfoBean>> {
	final MoreDoctorCallback callback;

	DoctorInfoListToken(MoreDoctorCallback callback) {
		this.callback = callback;
	}
}
