// Stand-in for the Vitamio SDK's Vitamio: there are no native decoders to unpack, so initialising succeeds.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    private static boolean initialized;

    public static boolean initialize(Context context) {
        initialized = true;
        return true;
    }
}
