/*
 * Handles a location fix for the outpatient screen. The first usable fix titles the action bar and
 * stores the position in fragment.location. It then stops the location client and writes a
 * distance in km into every outpatient before redrawing the list.
 */
package com.jalrovex.ecm.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.utils.MyCommonUtils;

/**
 * Ends the title's locating state; a fix titles the screen with the district and street and gives
 * every outpatient its distance in km.
 */
class OutpatientLocationListener implements BDLocationListener {
    final OutpatientFragment fragment;

    OutpatientLocationListener(OutpatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        fragment.actionBar.setProgressBar(false);
        // A null location, or a latitude equal to Double.MIN_VALUE, counts as no fix: the progress
        // bar still stops but nothing else changes.
        if (location != null && location.getLatitude() != Double.MIN_VALUE) {
            fragment.actionBar.setCenterStr(location.getDistrict() + location.getStreet());
            fragment.location = new LatLng(location.getLatitude(), location.getLongitude());
            // Stopped after the first good fix, so later fixes do not recompute the distances.
            fragment.locationClient.stop();
            for (OutPatientInfo2_0 info : fragment.outpatientList) {
                // Each outpatient's latitude and longitude must be numeric strings for
                // Double.valueOf.
                LatLng end = new LatLng(Double.valueOf(info.getLatitude()), Double.valueOf(info.getLongitude()));
                // DistanceUtil gives metres; dividing by 1000 gives km, so 2345 m becomes 2.345
                // before myround.
                info.setDistance(String.valueOf(MyCommonUtils.myround(DistanceUtil.getDistance(fragment.location, end) / 1000)));
            }
            fragment.adapter.setClickEnabled(false);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
