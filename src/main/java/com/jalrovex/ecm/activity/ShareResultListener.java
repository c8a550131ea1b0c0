/*
 * Records the outcome of a ShareSDK platform action on DoctorCouponsActivity as shareResult: 1 for
 * complete, 2 for error and 3 for cancel.
 */
package com.jalrovex.ecm.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener { final DoctorCouponsActivity activity; // 分享返回监听

    ShareResultListener(DoctorCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The throwable is not kept; only the code 2 is stored.
        activity.shareResult = 2;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        activity.shareResult = 1;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        activity.shareResult = 3;
    }
}
