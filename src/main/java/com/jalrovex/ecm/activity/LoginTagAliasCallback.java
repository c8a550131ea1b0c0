/*
 * Receives the push service's tag and alias result and ignores it, so the outcome has no effect on
 * login.
 */
package com.jalrovex.ecm.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LoginTagAliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    LoginTagAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {

    }
}
