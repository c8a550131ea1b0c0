/*
 * JPush tag and alias result listener for RemindHXUserOutActivity; gotResult ignores the result
 * code, alias and tags, so no outcome is acted on.
 */
package com.jalrovex.ecm.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class RemindHXTagAliasCallback implements TagAliasCallback {

    final RemindHXUserOutActivity activity;

    RemindHXTagAliasCallback(RemindHXUserOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
    }
}
