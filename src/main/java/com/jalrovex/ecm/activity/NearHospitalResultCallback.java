/*
 * Handles the cooperating-hospital reply. On code "1" it parses the shop list, works out each
 * shop's distance from the stored user location, sorts nearest first and installs a fresh adapter.
 * Every path, including a network error, ends the refresh animation and closes the progress
 * dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.YesCooperationAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.Collections;

class NearHospitalResultCallback implements ResultCallback {

	final NearHospitalActivity activity;

	NearHospitalResultCallback(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String Error) {
		
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.cooperationListView.onRefreshComplete();
		activity.progressDialog.closeDialog();
		
	}

	@Override
	public void Success(String success) {
		
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfo = gson
				.fromJson(success, BackInfoBean.class);
		
		if (backInfo.getCode().equals("1")) {
			activity.cooperationShops = gson.fromJson(backInfo.getData()
					.toString(), new ShopListType(this).getType());
			for(int i = 0; i < activity.cooperationShops.size(); i++){
				// Coordinates are converted with Double.valueOf, and activity.location must
				// already hold the fix set by the location listener.
				LatLng shopLatLng = new LatLng(Double.valueOf(activity.cooperationShops.get(i).getLatitude()), 
						Double.valueOf(activity.cooperationShops.get(i).getLongitude()));
				double distance = DistanceUtil.getDistance(activity.location, shopLatLng);
				// getDistance returns metres, so dividing by 1000 gives kilometres: 2345 m becomes
				// 2.345 before myround.
				activity.cooperationShops.get(i).setDistance(MyCommonUtils.myround(distance / 1000));
			}
			// The sort runs only after every distance is set, so the new adapter receives the list
			// already ordered nearest first.
			Collections.sort(activity.cooperationShops, new NearHospitalDistanceComparator(this));
			activity.yesCooperationAdapter = new YesCooperationAdapter(activity, activity.cooperationShops);
			activity.cooperationListView.setAdapter(activity.yesCooperationAdapter);
			activity.cooperationListView.onRefreshComplete();
			activity.progressDialog.closeDialog();
		} else {
			activity.cooperationListView.onRefreshComplete();
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT)
			.show();
		}
	}
}
