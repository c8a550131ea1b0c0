/*
 * Builds the doctor list once the location client reports. On a failed fix it shows
 * activity.doctors as they were loaded. On a good fix it stores the user's position, stops the
 * client, writes each doctor's distance in kilometres, regroups the list with
 * activity.groupDoctors and shows the regrouped list. Both paths build the adapter with start and
 * end hour lists, restore activity.scrollPosition and close the progress dialog, which is why the
 * request callback only starts the client.
 */
package com.jalrovex.ecm.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalrovex.ecm.adapter.OutpatientAllAdapter;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

class OutPatientAllLocationListener implements BDLocationListener {
	final OutPatientAllActivity activity;

	OutPatientAllLocationListener(OutPatientAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location, or a latitude equal to Double.MIN_VALUE, is handled as a failed fix.
		if (location == null || location.getLatitude() == Double.MIN_VALUE) {
			List<Long> startHours = new ArrayList<Long>();
			List<Long> endHours = new ArrayList<Long>();

			// Hours come only from doctors whose start and end intervals are both non-null, and
			// each value goes through Long.valueOf.
			for (int i = 0; i < activity.doctors.size(); i++) {
				if (activity.doctors.get(i).getStartInterval() != null
						&& activity.doctors.get(i).getEndInterval() != null) {
					startHours
							.add(Long.valueOf(activity.doctors.get(i).getStartInterval()));
					endHours.add(Long.valueOf(activity.doctors.get(i).getEndInterval()));
				}
			}
			// 定位失败时，按照正常列表显示
			activity.adapter = new OutpatientAllAdapter(activity,
					activity.doctors,
					startHours, endHours);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setSelection(activity.scrollPosition);
			activity.progressDialog.closeDialog();

		} else {
			// 定位成功，计算各医生距离后重新分组显示
			// 地址信息当前未使用
			if (location.getDistrict() != null
					&& location.getStreet() != null
					&& !location.getDistrict().equals("")
					&& !location.getStreet().equals("")) {
			}
			activity.location = new LatLng(location.getLatitude(), location
					.getLongitude());
			activity.locationClient.stop();

			for (int i = 0; i < activity.doctors.size(); i++) {
				// Each doctor's latitude and longitude go through Double.valueOf, so a null or
				// non-numeric coordinate throws and the list is not drawn.
				LatLng pointLatlng = new LatLng(Double.valueOf(activity.doctors
						.get(i).getLatitude()), Double.valueOf(activity.doctors
						.get(i).getLongitude()));
				double distancce = DistanceUtil.getDistance(activity.location,
						pointLatlng);
				// DistanceUtil returns metres, so 2345 m becomes 2.345 before
				// MyCommonUtils.myround, and the result is stored on the doctor as a string.
				activity.doctors.get(i).setDistance(
						String.valueOf(MyCommonUtils
								.myround(distancce / 1000.000)));

			}
			List<OutPatientInfo2_0> groupDoctors = activity
					.groupDoctors(0, activity.doctors);

			List<Long> startHours = new ArrayList<Long>();
			List<Long> endHours = new ArrayList<Long>();

			for (int i = 0; i < groupDoctors.size(); i++) {
				if (groupDoctors.get(i).getStartInterval() != null
						&& groupDoctors.get(i).getEndInterval() != null) {
					startHours.add(Long.valueOf(groupDoctors.get(i).getStartInterval()));
					endHours.add(Long.valueOf(groupDoctors.get(i).getEndInterval()));
				}
			}
			activity.adapter = new OutpatientAllAdapter(activity,
					groupDoctors,
					startHours, endHours);
			activity.adapter.setClickEnabled(false);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setSelection(activity.scrollPosition);// 刷新页面后恢复之前的滚动位置
			activity.progressDialog.closeDialog();

		}

	}
}
