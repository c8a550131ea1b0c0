/*
 * Receives the push alias result for the login handler it holds; gotResult ignores the code, alias
 * and tags.
 */
package com.jalrovex.ecm.http;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {
    final LoginResultHandler loginHandler;
    AliasCallback(LoginResultHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
