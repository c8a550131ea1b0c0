/*
 * Gson TypeToken subclass whose getType() yields List<OutpatientHomeBean>, letting a JSON array be
 * parsed into that generic list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.OutpatientHomeBean;

import java.util.List;

class OutpatientHomeListType extends TypeToken<List<OutpatientHomeBean>> {
    final SplashActivity activity;

    OutpatientHomeListType(SplashActivity activity) {
        this.activity = activity;
    }
}
