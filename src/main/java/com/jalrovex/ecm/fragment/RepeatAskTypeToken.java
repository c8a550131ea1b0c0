/*
 * Gson type token that captures List<List<RepeatAskBean>> for parsing grouped data; the stored
 * callback is never read in this class.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.RepeatAskBean;

import java.util.List;

class RepeatAskTypeToken extends TypeToken<List<List<RepeatAskBean>>> {

    final RepeatAskHttpCallback fragment;

    RepeatAskTypeToken(RepeatAskHttpCallback fragment) {
        this.fragment = fragment;
    }
}
