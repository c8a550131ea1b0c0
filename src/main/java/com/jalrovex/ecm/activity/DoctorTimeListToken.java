/*
 * Gson type token that carries the generic List of DoctorAddTimeAllBean type used to parse the
 * doctor time list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorAddTimeAllBean;

import java.util.List;

class DoctorTimeListToken extends TypeToken<List<DoctorAddTimeAllBean>> {

	final DoctorTimeCallback owner;

	DoctorTimeListToken(DoctorTimeCallback owner) {
		this.owner = owner;
	}
}
