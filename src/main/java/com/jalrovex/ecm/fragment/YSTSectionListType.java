/*
 * Gson type token that captures List<YSTSectionBean> for parsing the section list; the fragment
 * reference is only stored.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.YSTSectionBean;

import java.util.List;

class YSTSectionListType extends TypeToken<List<YSTSectionBean>> {
    final YSTFragment fragment;

    YSTSectionListType(YSTFragment fragment) {
        this.fragment = fragment;
    }
}
