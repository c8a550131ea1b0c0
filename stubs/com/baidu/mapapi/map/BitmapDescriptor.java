// Stand-in for the Baidu map SDK's BitmapDescriptor: names the drawable a marker is drawn with.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

}
