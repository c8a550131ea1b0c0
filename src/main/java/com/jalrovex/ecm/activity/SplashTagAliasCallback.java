/*
 * Listener object handed to the push SDK for tag results during splash; gotResult takes no action
 * on the code, alias or tags.
 */
package com.jalrovex.ecm.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class SplashTagAliasCallback implements TagAliasCallback {
    final SplashActivity activity;

    SplashTagAliasCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int arg0, String arg1, Set<String> arg2) {
    }
}
