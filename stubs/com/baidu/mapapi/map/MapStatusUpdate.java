// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of map status handed to BaiduMap.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
