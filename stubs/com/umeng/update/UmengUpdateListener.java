// Stand-in for the Umeng update SDK's UmengUpdateListener: receives the answer of an update check.
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
