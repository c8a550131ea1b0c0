/*
 * Handles the reply of an app-version check. It parses the outer reply envelope, and when its code
 * is "1" it parses the data part as an AppUpdate and compares that version code with the one
 * passed in at construction. Only a strictly newer server version opens the update popup below the
 * fragment's anchorView. An error reply is ignored.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.AppUpdate;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.PopupWindowUtil;

class AppUpdateCallback implements ResultCallback {
    private final int localVersionCode;
    final HomeFragment fragment;

    AppUpdateCallback(HomeFragment fragment, int localVersionCode) {
        this.fragment = fragment;
        this.localVersionCode = localVersionCode;
    }

    @Override
    public void Success(String result) {
        // A null or empty reply is dropped, so no popup appears.
        if (result != null && !result.equals("")) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
            if (backBean.getCode().equals("1")) {
                AppUpdate appUpdate = gson.fromJson(backBean.getData().toString(), AppUpdate.class);
                // only offer the update when the server has a newer version
                if (appUpdate != null && appUpdate.getAppVersionCode() > this.localVersionCode) {
                    new PopupWindowUtil(this.fragment.getActivity()).getAppUpdatePop(appUpdate.getAppVersionName(), appUpdate.getAppUpdateInfo(), appUpdate.getAppDownurl(), appUpdate.getForce()).showAsDropDown(this.fragment.anchorView);
                }
            }
        }
    }

    @Override
    public void Error(String error) {
    }
}
