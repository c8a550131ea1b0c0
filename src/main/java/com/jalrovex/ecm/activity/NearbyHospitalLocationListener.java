/*
 * When HospitalListByDoctorActivity gets a location fix, this computes each hospital's distance
 * from the user, sorts the hospitals nearest first and sets a new list adapter. Without a valid
 * fix, the list is shown in its existing order and distances are left unchanged.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.Collections;

class NearbyHospitalLocationListener implements BDLocationListener {

    final HospitalListByDoctorActivity activity;

    NearbyHospitalLocationListener(HospitalListByDoctorActivity hospitallistbydoctoractivity) {
        activity = hospitallistbydoctoractivity;
    }

    public void onReceiveLocation(BDLocation bdlocation) {
        // A null location or a latitude equal to Double.MIN_VALUE counts as no fix, but location
        // updates are still stopped.
        if (bdlocation == null || bdlocation.getLatitude() == 4.9E-324D) {
            activity.locationClient.stop();
            activity.adapter = new OutPatientHospitalListAdapter(activity, activity.hospitals);
            activity.listView.setAdapter(activity.adapter);
            return;
        }
        activity.userLocation = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
        activity.locationClient.stop();
        for (int i = 0; i < activity.hospitals.size(); i++) {
            LatLng latlng = new LatLng(Double.valueOf(((NewDrugShopInfo)activity.hospitals.get(i)).getLatitude()).doubleValue(), Double.valueOf(((NewDrugShopInfo)activity.hospitals.get(i)).getLongitude()).doubleValue());
            // DistanceUtil gives metres, which are divided by 1000 to get kilometres before
            // myround. For example, 2345 m becomes 2.345 before rounding.
            double d = DistanceUtil.getDistance(activity.userLocation, latlng);
            ((NewDrugShopInfo)activity.hospitals.get(i)).setDistance(MyCommonUtils.myround(d / 1000D));
        }

        // Sorting relies on the loop above having set every distance, since the comparator calls
        // compareTo on them.
        Collections.sort(activity.hospitals, new HospitalDistanceComparator(this));
        // A fresh adapter over the sorted hospitals list is set each time, so the rows follow the
        // new order.
        activity.adapter = new OutPatientHospitalListAdapter(activity, activity.hospitals);
        activity.listView.setAdapter(activity.adapter);
    }
}
