/*
 * Type token capturing List<MoreServerBean> for parsing the home service grid's data.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MoreServerBean;

import java.util.List;

class HomeServerTypeToken extends TypeToken<List<MoreServerBean>> {
    final HomeServerCallback callback;

    HomeServerTypeToken(HomeServerCallback callback) {
        this.callback = callback;
    }
}
