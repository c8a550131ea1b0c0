/*
 * Shows the straight-line distance from the device to the doctor on the detail screen. When no
 * usable location is available, it shows "距离无" instead.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;

class DistanceLocationListener implements BDLocationListener {
	
final OutpatientDetailedActivity activity;

DistanceLocationListener(OutpatientDetailedActivity activity) {
	this.activity = activity;
}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A Double.MIN_VALUE latitude counts as no fix. Otherwise, the doctor's string coordinates
		// are parsed and the metres are divided by 1000. For example, 2500 m becomes 2.5 before
		// myround and is shown after "<" with "km".
		if(location!=null && location.getLatitude()!=Double.MIN_VALUE){
			LatLng start=new LatLng(location.getLatitude(), location.getLongitude());
			double distance=DistanceUtil.getDistance(start, new LatLng(Double.valueOf(activity.doctorInfo
					.getLatitude()), Double.valueOf(activity.doctorInfo
					.getLongitude())));
			activity.distanceView.setText("<"+String.valueOf(MyCommonUtils.myround(distance/1000))+"km");
		}else{
			activity.distanceView.setText("距离无");
		}
	}
	
}
