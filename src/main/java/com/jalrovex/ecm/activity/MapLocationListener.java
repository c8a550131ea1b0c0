/*
 * Reacts to a location callback for HospiatlSelectBaoxiaoActivity's map. It stops location updates
 * and always sends the hospital request. A valid fix is also stored in currentLatitude and
 * currentLongitude, marked on baiduMap, and centred at zoom 15.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus.Builder;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

class MapLocationListener implements BDLocationListener {

    final HospiatlSelectBaoxiaoActivity activity;

    MapLocationListener(HospiatlSelectBaoxiaoActivity hospiatlselectbaoxiaoactivity) {
        activity = hospiatlselectbaoxiaoactivity;
    }

    public void onReceiveLocation(BDLocation bdlocation) {
        // Stopping at the top makes each start() produce one handled callback, so requestHospitals
        // is not repeated by later fixes.
        activity.locationClient.stop();
        // A latitude of 4.9E-324, which is Double.MIN_VALUE, is treated like a null location:
        // hospitals are still requested but nothing is drawn.
        if (bdlocation == null || bdlocation.getLatitude() == 4.9E-324D) {
            activity.requestHospitals();
            return;
        } else {
            BitmapDescriptor bitmapdescriptor = BitmapDescriptorFactory.fromResource(0x7f020102);
            // requestHospitals runs before currentLatitude and currentLongitude are assigned, so
            // anything it reads from those fields during the call still sees the previous values.
            activity.requestHospitals();
            activity.currentLatitude = bdlocation.getLatitude();
            activity.currentLongitude = bdlocation.getLongitude();
            LatLng latlng = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
            MarkerOptions markeroptions = (new MarkerOptions()).position(latlng).icon(bitmapdescriptor);
            activity.baiduMap.addOverlay(markeroptions);
            MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus((new Builder()).target(latlng).zoom(15F).build());
            // An exception from the map animation is printed and swallowed, and the marker already
            // added stays in place.
            try {
                activity.baiduMap.animateMapStatus(mapstatusupdate);
                return;
            } catch (Exception exception) {
                System.out.println(exception);
            }
            return;
        }
    }
}
