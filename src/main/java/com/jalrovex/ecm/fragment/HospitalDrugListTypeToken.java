/*
 * Gson TypeToken subclass whose getType() gives List<HospitalDrugBean>, so the store callback can
 * parse its drug array.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.HospitalDrugBean;

import java.util.List;

class HospitalDrugListTypeToken extends TypeToken<List<HospitalDrugBean>>{
    final HospitalStoreResponseCallback callback;

    HospitalDrugListTypeToken(HospitalStoreResponseCallback callback) {
        this.callback = callback;
    }
}
