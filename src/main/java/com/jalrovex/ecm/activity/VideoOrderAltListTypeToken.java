/*
 * Gson type token for a List of VideoOrderBean, used by OrderCallback when orderStatus is not "1".
 * It only stores the callback.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.VideoOrderBean;

import java.util.List;

class VideoOrderAltListTypeToken extends TypeToken<List<VideoOrderBean>> {
    final OrderCallback callback;

    VideoOrderAltListTypeToken(OrderCallback callback) {
        super();
        this.callback = callback;
    }
}
