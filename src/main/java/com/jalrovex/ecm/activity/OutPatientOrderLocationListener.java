/*
 * Shows the distance from the current position to the order's visit location. A failed fix shows a
 * fixed no-distance text. A good fix measures the distance to the coordinates of
 * activity.orderBean, shows it in kilometres and stops the client.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;

class OutPatientOrderLocationListener implements BDLocationListener {
	final OutPatientOrderDetailedActivity activity;

	OutPatientOrderLocationListener(OutPatientOrderDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || location.getLatitude() == Double.MIN_VALUE) {

			activity.medicalView.setText("距离无");

		} else {
			// 定位成功，显示到就诊地点的距离

			LatLng location1 = new LatLng(location.getLatitude(),
					location.getLongitude());
			LatLng location2 = new LatLng(Double.valueOf(activity.orderBean.getLatitude()),
					Double.valueOf(activity.orderBean.getLongitude()));
			double distancce = DistanceUtil.getDistance(location1, location2);
			// For example, 3456 m gives 3.456 before MyCommonUtils.myround and is shown as "<"
			// plus the rounded value plus "km". Because the coordinates come from orderBean, it
			// must be set before a fix arrives.
			double distance = MyCommonUtils.myround(distancce / 1000.000);
			String distanceStr = "<" + String.valueOf(distance) + "km";
			activity.medicalView
			.setText(distanceStr);
			activity.locationClient.stop();
		}
	}

}
