/*
 * Receives the device position after hospitals are loaded, stops the location client, and sets
 * each hospital's distance from that point. It then sorts hospitals nearest first, shows them and
 * closes the progress dialog. Without a usable fix, the list is shown unsorted with its existing
 * distance values.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.Collections;

class MoreHospitalLocationListener implements BDLocationListener{
	final MoreHospitalActivity activity;
	MoreHospitalLocationListener(MoreHospitalActivity activity) {
		this.activity = activity;
	}
	public void onReceiveLocation(BDLocation location) {
	if (location == null || location.getLatitude() == Double.MIN_VALUE) {
		activity.locationClient.stop();
		activity.adapter = new OutPatientHospitalListAdapter(activity,
				activity.hospitals);
		activity.listView.setAdapter(activity.adapter);
		activity.progressDialog.closeDialog();
		return;
	}
	activity.location = new LatLng(location.getLatitude(),
			location.getLongitude());
	activity.locationClient.stop();
	
	for (int i = 0; i < activity.hospitals.size(); i++) {
		LatLng start = new LatLng(Double.valueOf(activity.hospitals.get(i)
				.getLatitude()), Double.valueOf(activity.hospitals.get(i)
				.getLongitude()));
		// Dividing by 1000 rescales the distance before myround rounds it; for example, 2345.0
		// becomes 2.345.
		double distance = DistanceUtil.getDistance(activity.location, start);
		activity.hospitals.get(i).setDistance(
				MyCommonUtils.myround(distance / 1000));
	}
	// The sort reorders hospitals in place, and nearbyHospitals then shares that same list, so
	// search filtering and item clicks both see the sorted order.
	Collections.sort(activity.hospitals, new DistanceComparator(this));
	activity.nearbyHospitals = activity.hospitals;
	activity.adapter = new OutPatientHospitalListAdapter(activity,
			activity.hospitals);
	activity.listView.setAdapter(activity.adapter);
	activity.progressDialog.closeDialog();
}

}
