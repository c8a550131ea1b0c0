/*
 * Handles the reply to the patient-list request. A good reply is cached for a year under a
 * per-user key, then parsed and delivered by UserRequests.handleRelationList. On failure the
 * cached copy goes the same way. The optional progress dialog is closed on every path.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

/**
 * Reply of the user's patient list (self and family). A good list is cached per user and handed
 * on; when the request fails the cached list, if any, is handed on instead.
 */
class RelationListResultHandler implements ResultCallback {
    private final ACache cache;
    private final Context context;
    private final RelationListCallback callback;
    private final MyProgressDialog dialog;

    RelationListResultHandler(ACache cache, Context context, RelationListCallback callback, MyProgressDialog dialog) {
        this.cache = cache;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * The key carries the stored user id, so each account keeps its own list; user "42" gives
     * "userRelationList42", and no stored id gives "userRelationList".
     */
    private String cacheKey() {
        return "userRelationList" + SharedPreferencesUtil.getPrefString(context, Config.SP_USERID, "");
    }

    @Override
    public void Success(String result) {
        try {
            BackInfoBean back = new Gson().fromJson(result, BackInfoBean.class);
            // Only code "1" with data counts as a good list.
            if (back != null && "1".equals(back.getCode()) && back.getData() != null) {
                String data = back.getData().toString();
                // Cached before handing on, so the Error path can later replay this list.
                CacheOneYear.putWithOneYearExpiry(cache, cacheKey(), data);
                UserRequests.handleRelationList(data, context, callback);
            } else if (back != null && back.getMsg() != null) {
                Toast.makeText(context, back.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonParseException e) {
            Toast.makeText(context, "数据异常，请重试！", Toast.LENGTH_SHORT).show();
        }
        closeDialog();
    }

    @Override
    public void Error(String error) {
        // May be null when nothing was cached for this user; it is passed on as-is.
        String cached = cache.getAsString(cacheKey());
        UserRequests.handleRelationList(cached, context, callback);
        Toast.makeText(context, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    /**
     * The dialog is optional; a null one is skipped.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.closeDialog();
        }
    }
}
