// Stand-in for the Baidu location SDK's LocationClient: a device stand-in. start() and requestLocation() hand
// the registered listeners a fix on the main thread. The fix comes from system properties:
// ecm.location.lat, ecm.location.lng, ecm.location.city, ecm.location.district, ecm.location.street,
// ecm.location.address (defaults below).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    /**
     * Gives 1 when not started and 0 otherwise; unlike Baidu's client it never reports no listener
     * (2) or too short an interval (6).
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(deliver);
        return 0;
    }

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            int span = option.getScanSpan();
            if (started && span >= 1000) {
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, span);
            }
        }
    };

    /**
     * The option's coordinate type is ignored here, unlike Baidu's client, which gives fixes in
     * that type.
     */
    static BDLocation currentLocation() {
        return new BDLocation(
                doubleProperty("ecm.location.lat", 39.9087),
                doubleProperty("ecm.location.lng", 116.3975),
                System.getProperty("ecm.location.city", "北京市"),
                System.getProperty("ecm.location.district", "东城区"),
                System.getProperty("ecm.location.street", "东长安街"),
                System.getProperty("ecm.location.address", "北京市东城区东长安街"));
    }

    private static double doubleProperty(String name, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
