/*
 * Gson type token that captures List<OfficeBean> for reading a JSON array; it keeps a
 * SearchByIllNessActivity reference.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OfficeBean;

import java.util.List;

class OfficeListTypeToken extends TypeToken<List<OfficeBean>> {

    final SearchByIllNessActivity activity;

    OfficeListTypeToken(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

}
