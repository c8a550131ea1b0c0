/*
 * Captures the generic type List<DoctorInfoBean> so Gson can parse a JSON array into a typed
 * doctor list. It also keeps a reference to OnPhoneDoctorListActivity.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

/**
 * 接口数据解析
 */
class OnPhoneDoctorListTypeToken extends TypeToken<List<DoctorInfoBean>> {
    final OnPhoneDoctorListActivity activity;

    OnPhoneDoctorListTypeToken(OnPhoneDoctorListActivity onPhoneDoctorListActivity) {
        activity = onPhoneDoctorListActivity;
    }
}
