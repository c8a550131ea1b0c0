/*
 * Gson type token that captures List<DoctorInfoBean>, so a JSON array can be read into a typed
 * list; it keeps a BJDoctorActivity reference.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class BJDoctorListTypeToken extends TypeToken<List<DoctorInfoBean>> {

    final BJDoctorActivity activity;

    BJDoctorListTypeToken(BJDoctorActivity activity) {
        this.activity = activity;
    }

}
