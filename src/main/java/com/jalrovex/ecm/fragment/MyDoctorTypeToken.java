package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

/**
 * Gson type of the followed-doctors list that MyDoctorFragment parses.
 */
class MyDoctorTypeToken extends TypeToken<List<DoctorInfoBean>> {
	final MyDoctorFragment fragment;

	MyDoctorTypeToken(MyDoctorFragment fragment) {
		this.fragment = fragment;
	}
}
