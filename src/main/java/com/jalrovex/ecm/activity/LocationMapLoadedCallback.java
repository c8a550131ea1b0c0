/*
 * When the Baidu map finishes loading, reads the "local" extra as "longitude,latitude" and centres
 * the map on that point at zoom 15. It then adds a marker there with a grow animation.
 */
package com.jalrovex.ecm.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;

class LocationMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final LocationActivity activity;

    LocationMapLoadedCallback(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        // The first comma-separated part is longitude and the second is latitude. For "120.5,30.2"
        // the point becomes LatLng(30.2, 120.5), because LatLng takes latitude first. A missing
        // part or non-numeric text throws.
        double longitude = Double.valueOf(activity.getIntent().getStringExtra(
                "local").split(",")[0]);
        double latitude = Double.valueOf(activity.getIntent().getStringExtra(
                "local").split(",")[1]);
        // 定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        // 构建MapStatusUpdate
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus((new MapStatus.Builder()).zoom(15.0F).target(point).build());
        // 改变地图状态
        activity.baiduMap.setMapStatus(mMapStatusUpdate);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_markerlocation);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        // 在地图上添加Marker，并显示
        activity.baiduMap.addOverlay(option);
    }
}
