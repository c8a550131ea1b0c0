/*
 * Captures the generic type List<FreeAskBean3_0> so Gson can read a cached fallback page into a
 * list of that element type.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.FreeAskBean3_0;

import java.util.List;

class FreeAskCacheFallbackTypeToken extends TypeToken<List<FreeAskBean3_0>> {
    final FreeAskCachedCallback callback;

    FreeAskCacheFallbackTypeToken(FreeAskCachedCallback callback) {
        this.callback = callback;
    }
}
