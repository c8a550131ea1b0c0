/*
 * Gson TypeToken subclass whose getType() gives List<DoctorInfoBean>, used by the video doctor
 * callback to parse its doctor array.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class DoctorInfoListTypeToken extends TypeToken<List<DoctorInfoBean>>{
    final HospitalServerDoctorCallback callback;

    DoctorInfoListTypeToken(HospitalServerDoctorCallback callback) {
        this.callback = callback;
    }
}
