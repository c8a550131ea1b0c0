/*
 * Subclassing TypeToken captures the generic type List<DoctorInfoBean>, so Gson can deserialize a
 * doctor list with typed elements.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class IllNessDoctorListTypeToken extends TypeToken<List<DoctorInfoBean>> {
    final IllNessDoctorActivity activity;

    IllNessDoctorListTypeToken(IllNessDoctorActivity activity) {
        this.activity = activity;
    }
}
