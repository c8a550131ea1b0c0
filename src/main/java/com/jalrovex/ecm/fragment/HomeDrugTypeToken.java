/*
 * Type token capturing List<HospitalDrugBean> for parsing the home drug grid's data.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.HospitalDrugBean;

import java.util.List;

class HomeDrugTypeToken extends TypeToken<List<HospitalDrugBean>> {
    final HomeDrugCallback callback;

    HomeDrugTypeToken(HomeDrugCallback callback) {
        this.callback = callback;
    }
}
