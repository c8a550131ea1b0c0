/*
 * Receives the outcome of the JPush setAlias call made in RegisterSuccessCallback and ignores it,
 * so any result of setting the alias has no visible effect.
 */
package com.jalrovex.ecm.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {

    final RegisterSuccessCallback registerSuccessCallback;

    JPushAliasCallback(RegisterSuccessCallback registerSuccessCallback) {
        this.registerSuccessCallback = registerSuccessCallback;
    }

    @Override
    public void gotResult(int arg0, String arg1, Set<String> arg2) {
    }
}
