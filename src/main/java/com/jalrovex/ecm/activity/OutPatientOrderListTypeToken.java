package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MyOutPatientOrderListBean;

import java.util.List;

class OutPatientOrderListTypeToken extends TypeToken<List<MyOutPatientOrderListBean>> {
    final OutPatientOrderCallback callback;

    OutPatientOrderListTypeToken(OutPatientOrderCallback callback) {
        super();
        this.callback = callback;
    }
}
