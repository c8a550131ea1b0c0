/*
 * Gson TypeToken subclass capturing List<EvaluateInfoBean>; StopServiceCommentCallback passes its
 * getType() to Gson to parse the comment JSON array into that list.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.EvaluateInfoBean;

import java.util.List;

class EvaluateListType extends TypeToken<List<EvaluateInfoBean>> {
    final StopServiceCommentCallback callback;

    EvaluateListType(StopServiceCommentCallback callback) {
        this.callback = callback;
    }
}
