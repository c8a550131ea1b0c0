// Stand-in for the JPush SDK's TagAliasCallback: the outcome of setting the push alias (0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
