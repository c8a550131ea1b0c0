/*
 * Gson type token that lets a JSON array deserialize as a List of DoctorInfoBean. It only stores
 * the activity reference.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class DoctorInfoListTypeToken extends TypeToken<List<DoctorInfoBean>> {
    final MyDoctorAttentionActivity activity;

    DoctorInfoListTypeToken(MyDoctorAttentionActivity activity) {
        super();
        this.activity = activity;
    }
}
