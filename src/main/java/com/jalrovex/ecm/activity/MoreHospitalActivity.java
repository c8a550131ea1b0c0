/*
 * Hospital list screen that also starts location updates and a text search. initViews shows the
 * progress dialog and posts an empty request to OUTPATIENTHOSPITALS with MoreHospitalCallback. It
 * then gets a location client from BDUtils, registers MoreHospitalLocationListener and calls
 * initLocation on the client. Typing in the search box is watched by HospitalSearchWatcher.
 * Tapping the search layout clears the text and rebinds the hospitals list.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutPatientHospitalListAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多医院页面
 */
public class MoreHospitalActivity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;
	RefreshListView listView;
	OutPatientHospitalListAdapter adapter;
	/**
	 * loadHospitals reassigns this to a new list, so any holder of an old reference won't see
	 * later changes. The search-layout tap binds whatever list the field holds at that moment.
	 */
	List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();
	MyProgressDialog progressDialog;
	LocationClient locationClient;
	LatLng location = null;
	List<NewDrugShopInfo> nearbyHospitals = new ArrayList<NewDrugShopInfo>();
	EditText searchEdit;
	private RelativeLayout searchLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_hospital);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("更多医院");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.hospitalListView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		hospitals = new ArrayList<NewDrugShopInfo>();
		listView.setOnItemClickListener(new MoreHospitalItemClickListener(this));
		// The dialog is shown and the hospital request started before location setup begins.
		progressDialog.initDialog();
		loadHospitals();
		BDUtils bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();
		// The listener is registered before initLocation is called on the client.
		locationClient.registerLocationListener(new MoreHospitalLocationListener(this));
		bdUtils.initLocation(locationClient);
		searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
		searchLayout.setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.addTextChangedListener(new HospitalSearchWatcher(this));
	}

	/**
	 * 请求医院数据
	 */
	private void loadHospitals() {
		hospitals = new ArrayList<NewDrugShopInfo>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.OUTPATIENTHOSPITALS);
		String[] keys = {};
		String[] values = {};
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new MoreHospitalCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.searchLayout:
			// The text is cleared before the rebind, so the search box is empty when the hospitals
			// list is bound again. Each tap creates a new adapter.
			searchEdit.setText("");
			adapter = new OutPatientHospitalListAdapter(MoreHospitalActivity.this, hospitals);
			listView.setAdapter(adapter);
			break;
		default:
			break;
		}
	}
}
