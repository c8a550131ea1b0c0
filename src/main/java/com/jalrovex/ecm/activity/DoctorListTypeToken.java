/*
 * Subclassing TypeToken keeps the generic type List<DoctorInfoBean> at runtime for Gson, which a
 * plain Class literal cannot express.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

/**
 * Gson type token for parsing a list of doctors.
 */
class DoctorListTypeToken extends TypeToken<List<DoctorInfoBean>> {

    final CenturyHundredDoctorActivity centuryHundredDoctorActivity;

    DoctorListTypeToken(CenturyHundredDoctorActivity centuryHundredDoctorActivity) {
        this.centuryHundredDoctorActivity = centuryHundredDoctorActivity;
    }
}
