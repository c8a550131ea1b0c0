// Stand-in for the Handmark pull-to-refresh library's obfuscated two-way refresh listener j:
// a() is called when the view is pulled down to refresh, b() when it is pulled up to load more.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface j<V extends View> {

    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
}
