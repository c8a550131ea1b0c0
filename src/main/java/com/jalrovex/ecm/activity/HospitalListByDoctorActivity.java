/*
 * Lists the hospitals carried in the "doctor_data" extra and starts location tracking. The same
 * hospitals list is handed to the adapter. The item click and location listeners receive this
 * activity, so they can reach doctorInfo, hospitals, adapter and userLocation. The location client
 * started in onCreate is stopped in onDestroy.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospitals where a doctor holds outpatient clinics, nearest first once the location is known.
 * Tapping one opens the booking of that doctor's clinic there.
 */
public class HospitalListByDoctorActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	RefreshListView listView;
	OutPatientHospitalListAdapter adapter;
	DoctorInfoBean doctorInfo;
	/**
	 * Starts as an empty list, so the adapter gets a non-null list when the extra or its hospital
	 * list is missing.
	 */
	List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();
	LocationClient locationClient;
	LatLng userLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_list_by_doctor);
		MyActivityUtils.getInstance().addActivity(this);

		actionBar = (MyNormalActionBar) findViewById(R.id.hospital_by_doctor_actionbar);
		actionBar.setCenterStr("选择医院");
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);

		doctorInfo = (DoctorInfoBean) getIntent().getSerializableExtra("doctor_data");
		if (doctorInfo != null && doctorInfo.getHospitalList() != null) {
			// Replaces the default, so the adapter works on the bean's own list object, not a
			// copy.
			hospitals = doctorInfo.getHospitalList();
		}

		listView = (RefreshListView) findViewById(R.id.hospital_by_doctor_list);
		// Both pull gestures are off because the list comes from the extra and is never paged or
		// reloaded from here.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new HospitalItemClickListener(this));
		adapter = new OutPatientHospitalListAdapter(this, hospitals);
		listView.setAdapter(adapter);

		// The list is rebuilt, sorted by distance, on the first location fix.
		BDUtils bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();
		// The listener is registered and the client configured before start is called, so each fix
		// has a receiver.
		locationClient.registerLocationListener(new NearbyHospitalLocationListener(this));
		bdUtils.initLocation(locationClient);
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			// Stops location updates so the listener no longer calls into a finished activity.
			locationClient.stop();
		}
		super.onDestroy();
	}
}
