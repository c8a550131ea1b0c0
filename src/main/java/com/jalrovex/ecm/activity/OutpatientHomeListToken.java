/*
 * Gson type token for List<OutpatientHomeBean>, used by MoreDoctorOutCallback to parse one page of
 * outpatient doctors.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutpatientHomeBean;

import java.util.List;

class OutpatientHomeListToken extends TypeToken<List<OutpatientHomeBean>> {
	final MoreDoctorOutCallback callback;

	OutpatientHomeListToken(MoreDoctorOutCallback callback) {
		this.callback = callback;
	}
}
