// Stand-in for the Baidu map SDK's Overlay: something drawn on the map, as kept by BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
}
