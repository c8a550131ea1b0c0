/*
 * Type token capturing List<DoctorInfoBean> for parsing the home doctor grid's data.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class HomeDoctorTypeToken extends TypeToken<List<DoctorInfoBean>> {
    final HomeDoctorCallback callback;

    HomeDoctorTypeToken(HomeDoctorCallback callback) {
        this.callback = callback;
    }
}
