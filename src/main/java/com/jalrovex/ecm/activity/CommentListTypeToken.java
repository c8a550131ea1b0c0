/*
 * Gson type token for a List of EvaluateInfoBean, used to parse the comment list; the stored
 * callback is not read in this class.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.EvaluateInfoBean;

import java.util.List;

class CommentListTypeToken extends TypeToken<List<EvaluateInfoBean>> {
    final DoctorCommentsCallback callback;

    CommentListTypeToken(DoctorCommentsCallback callback) {
        this.callback = callback;
    }

}
