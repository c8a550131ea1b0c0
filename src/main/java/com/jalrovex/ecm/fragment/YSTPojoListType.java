/*
 * Gson type token that captures List<YSTPojo> for parsing one page of section content; the
 * callback field is only stored.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.YSTPojo;

import java.util.List;

class YSTPojoListType extends TypeToken<List<YSTPojo>> {
    final YSTChildHttpCallback fragment;

    YSTPojoListType(YSTChildHttpCallback fragment) {
        this.fragment = fragment;
    }
}
