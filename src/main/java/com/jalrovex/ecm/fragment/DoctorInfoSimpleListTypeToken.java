/*
 * Gson TypeToken subclass whose getType() gives List<DoctorInfoBean>, used by the outpatient
 * doctor callback to parse its doctor array.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class DoctorInfoSimpleListTypeToken extends TypeToken<List<DoctorInfoBean>>{
    final HospitalServerDoctorResponseCallback callback;

    DoctorInfoSimpleListTypeToken(HospitalServerDoctorResponseCallback callback) {
        this.callback = callback;
    }
}
