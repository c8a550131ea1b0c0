/*
 * Gson type token for a List of CureSchemeListBean, used by DrugListCallback to parse its data
 * field. It only stores the callback.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.CureSchemeListBean;

import java.util.List;

class DrugListTypeToken extends TypeToken<List<CureSchemeListBean>> {
    final DrugListCallback callback;

    DrugListTypeToken(DrugListCallback callback) {
        super();
        this.callback = callback;
    }
}
