/*
 * Gson type token that captures List<IllnessBean> for reading a JSON array; it keeps a
 * SearchByIllNessActivity reference.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.IllnessBean;

import java.util.List;

class SearchByIllnessListTypeToken extends TypeToken<List<IllnessBean>> {

    final SearchByIllNessActivity activity;

    SearchByIllnessListTypeToken(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

}
