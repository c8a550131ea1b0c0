/*
 * Receives location fixes for the outpatient order list. It stores the first usable fix as
 * currentLocation, stops further updates and redraws the order adapter with that fix.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.utils.MyLog;

class LocationReceiver implements BDLocationListener {
    final MyOutPatientOrderListActivity activity;

    LocationReceiver(MyOutPatientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if(location!=null){
            MyLog.e("TAG","定位坐标=="+location.getLatitude()+":"+location.getLongitude());
        }
        // A fix whose latitude equals Double.MIN_VALUE is ignored. Only a usable fix stops the
        // client, so updates keep coming until one arrives.
        if(location!=null && location.getLatitude()!=Double.MIN_VALUE){
            activity.currentLocation=new LatLng(location.getLatitude(),location.getLongitude());
            activity.locationClient.stop();
            activity.orderAdapter.setLocation(activity.currentLocation);
            activity.orderAdapter.notifyDataSetChanged();
        }
    }
}
