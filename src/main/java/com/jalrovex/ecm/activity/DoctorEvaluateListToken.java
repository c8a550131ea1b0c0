/*
 * Subclassing TypeToken with a concrete type argument lets Gson recover List<DoctorEvaluate> at
 * runtime when parsing evaluation lists.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorEvaluate;

import java.util.List;

/**
 * 评价列表的Gson类型
 */
class DoctorEvaluateListToken extends TypeToken<List<DoctorEvaluate>> {

	final DoctorAllEvaluateActivity activity;

	DoctorEvaluateListToken(DoctorAllEvaluateActivity activity) {
		this.activity = activity;
	}
}
