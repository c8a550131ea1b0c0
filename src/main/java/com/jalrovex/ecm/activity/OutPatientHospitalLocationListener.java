/*
 * Shows the hospital list after a location attempt. A failed fix stops the client and lists
 * activity.hospitals as they were loaded. A good fix stores the position, stops the client, gives
 * each hospital its distance in kilometres, and sorts the list nearest first. It then points
 * activity.allHospitals at that same list, so taps index the sorted order. Both paths close the
 * progress dialog.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.Collections;

class OutPatientHospitalLocationListener implements BDLocationListener {
	final OutPatientHospitalListActivity activity;

	OutPatientHospitalLocationListener(OutPatientHospitalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || location.getLatitude() == Double.MIN_VALUE) {
			activity.locationClient.stop();
			// 定位失败时，按照正常列表显示
			activity.adapter = new OutPatientHospitalListAdapter(activity,
					activity.hospitals);
			activity.listView.setAdapter(activity.adapter);
			activity.progressDialog.closeDialog();

		} else {
			// 定位成功，按距离排序显示
			activity.location = new LatLng(location.getLatitude(), location
					.getLongitude());
			activity.locationClient.stop();

			for (int i = 0; i < activity.hospitals.size(); i++) {
				// DistanceUtil returns metres, so 1520 m becomes 1.52 before
				// MyCommonUtils.myround; a null or non-numeric coordinate string throws in
				// Double.valueOf.
				LatLng pointLatlng = new LatLng(Double.valueOf(activity.hospitals
						.get(i).getLatitude()), Double.valueOf(activity.hospitals
						.get(i).getLongitude()));
				double distancce = DistanceUtil.getDistance(activity.location,
						pointLatlng);
				activity.hospitals.get(i).setDistance(
						MyCommonUtils.myround(distancce / 1000.000));

			}
			// The sort works in place on activity.hospitals, so the search watcher later filters
			// this sorted order.
			Collections.sort(activity.hospitals, new OutPatientHospitalDistanceComparator(this));
			activity.allHospitals = activity.hospitals;
			
			activity.adapter = new OutPatientHospitalListAdapter(activity,
					activity.hospitals);
			activity.listView.setAdapter(activity.adapter);
			activity.progressDialog.closeDialog();

		}
	}
}
