package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.utils.MyCommonUtils;

/**
 * Computes every doctor's distance once a valid fix arrives.
 */
class DoctorListLocationListener implements BDLocationListener {
	
final OutpatientDoctorListActivity activity;

DoctorListLocationListener(OutpatientDoctorListActivity activity) {
	this.activity = activity;
}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			if (location.getLatitude() != Double.MIN_VALUE) {
				activity.userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
				// The client stops after the first valid fix, so distances are computed only once
				// per start.
				activity.locationClient.stop();
				for (int i = 0; i < activity.doctorList.size(); i++) {
					OutPatientInfo2_0 info = activity.doctorList.get(i);
					LatLng end=new LatLng(Double.valueOf(info.getLatitude()), Double.valueOf(info.getLongitude()));
					double distance = DistanceUtil.getDistance(activity.userLatLng, end);
					// For example, 2350 m gives myround(2.35).
					info.setDistance(String.valueOf(MyCommonUtils.myround(distance/1000)));
				}
				activity.doctorAdapter.setClickEnabled(true);
				activity.doctorAdapter.notifyDataSetChanged();
			}
		}
	}
}
