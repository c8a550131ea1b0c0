/*
 * Type token capturing List<AppHomeADBean> so Gson can build the ad list from reply data.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.AppHomeADBean;

import java.util.List;

class HomeADTypeToken extends TypeToken<List<AppHomeADBean>> {
    final HomeADCallback callback;

    HomeADTypeToken(HomeADCallback callback) {
        this.callback = callback;
    }
}
