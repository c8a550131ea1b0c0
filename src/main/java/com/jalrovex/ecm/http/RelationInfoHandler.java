/*
 * Adds no behaviour: it is a RelationListResultHandler built from the same cache, context,
 * callback and dialog.
 */
package com.jalrovex.ecm.http;

import android.content.Context;

import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.utils.MyProgressDialog;

/**
 * UserApi's name for RelationListResultHandler.
 */
class RelationInfoHandler extends RelationListResultHandler {
    RelationInfoHandler(ACache cache, Context context, RelationListCallback callback, MyProgressDialog dialog) {
        super(cache, context, callback, dialog);
    }
}
