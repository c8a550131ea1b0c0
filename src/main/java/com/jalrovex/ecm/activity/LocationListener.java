/*
 * Handles a location fix for VideoSelectHospitalActivity. The location client is stopped as soon
 * as the fix arrives. A valid fix is stored as latitude, longitude and currentLocation, marked on
 * the Baidu map, and used to recenter the map at zoom 15. The hospital list is loaded whether or
 * not the fix is valid.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;

class LocationListener implements BDLocationListener
{
    private final VideoSelectHospitalActivity activity;


    LocationListener(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation)
    {
        // Stopping the client here makes this a one-shot lookup; a later fix needs the client to
        // be started again.
        activity.locationClient.stop();

        // A null location, or a latitude equal to Double.MIN_VALUE, counts as no fix, and the map
        // is then left unchanged.
        if (bdLocation != null && bdLocation.getLatitude() != Double.MIN_VALUE)
        {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.map_icon_address);
            activity.loadVideoHospitals();
            activity.latitude = bdLocation.getLatitude();
            activity.longitude = bdLocation.getLongitude();
            activity.currentLocation = new LatLng(bdLocation
                    .getLatitude(), bdLocation.getLongitude());
            MarkerOptions options = new MarkerOptions().position(activity.currentLocation)
                    .icon(bitmap);
            // This marker carries no extra info, so VideoHospitalMarkerClickListener ignores taps on it.
            activity.baiduMap.addOverlay(options);
            // 对地图的中心点进行更新
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(activity.currentLocation)
                            .zoom(15).build());
            // Any exception from the animation is printed and dropped, so the marker and the
            // stored coordinates stay in place.
            try
            {
                activity.baiduMap.animateMapStatus(update);
            }
            catch (Exception e2)
            {
                System.out.println(e2);
            }
        }
        else
        {
            activity.loadVideoHospitals();
        }
    }
}
