/*
 * Type token for List<FreeAskBean3_0>, used to parse the full ask list into allAsks.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.FreeAskBean3_0;

import java.util.List;

class FreeAskListTypeToken extends TypeToken<List<FreeAskBean3_0>> {
    final FreeAskListCallback callback;

    FreeAskListTypeToken(FreeAskListCallback callback) {
        this.callback = callback;
    }
}
