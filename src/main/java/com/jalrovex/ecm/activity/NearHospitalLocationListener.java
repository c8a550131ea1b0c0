/*
 * Receives a location fix and stores it on the activity, then stops the location client. It then
 * starts a nearby search for clinics within 30000 m, nearest first, at the activity's current
 * page.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSortType;

class NearHospitalLocationListener implements BDLocationListener {
	final NearHospitalActivity activity;

	NearHospitalLocationListener(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation poc) {
		// A null location, or a latitude equal to Double.MIN_VALUE, counts as no fix: the client
		// is still stopped, but no search runs.
		if (poc != null && poc.getLatitude() != Double.MIN_VALUE) {
			activity.location = new LatLng(poc.getLatitude(),
					poc.getLongitude());

			activity.locationClient.stop();
			PoiNearbySearchOption option = new PoiNearbySearchOption()
					.keyword("中医诊所").sortType(PoiSortType.distance_from_near_to_far)
					.location(activity.location).
					radius(30000).pageNum(activity.pageNum);
			activity.poiSearch.searchNearby(option);
		} else {
			activity.locationClient.stop();
		}
	}
}
