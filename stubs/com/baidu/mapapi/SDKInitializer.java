// Stand-in for the Baidu map SDK's SDKInitializer: the map stand-in needs no set-up, so this only notes the call.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
