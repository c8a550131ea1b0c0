package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.IllnessBean;

import java.util.List;

/**
 * Captures List<IllnessBean> so Gson can deserialize the generic list.
 */
class IllnessListTypeToken2 extends TypeToken<List<IllnessBean>> {

    final SearchByIllNessActivity activity;

    IllnessListTypeToken2(SearchByIllNessActivity activity) {
        this.activity = activity;
    }

}
