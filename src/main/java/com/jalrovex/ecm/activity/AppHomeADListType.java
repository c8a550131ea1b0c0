/*
 * Gson TypeToken subclass whose getType() yields List<AppHomeADBean>, so a JSON array can be
 * parsed into that generic list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.AppHomeADBean;

import java.util.List;

class AppHomeADListType extends TypeToken<List<AppHomeADBean>> {
    final SplashActivity activity;

    AppHomeADListType(SplashActivity activity) {
        this.activity = activity;
    }
}
