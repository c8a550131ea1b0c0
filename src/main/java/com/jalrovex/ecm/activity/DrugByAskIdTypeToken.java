/*
 * Gson type token for a List of CureSchemeListBean, used by DrugByAskIdCallback to parse its data
 * field. It only stores the callback.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.CureSchemeListBean;

import java.util.List;

class DrugByAskIdTypeToken extends TypeToken<List<CureSchemeListBean>> {
    final DrugByAskIdCallback callback;

    DrugByAskIdTypeToken(DrugByAskIdCallback callback) {
        super();
        this.callback = callback;
    }
}
