/*
 * Lists hospitals, with a search box and a location lookup. initViews shows the progress dialog
 * and starts loadHospitals with an empty parameter. It then registers a location listener given
 * this activity and sets up the location client; the search box reports text changes to a watcher
 * that is also given this activity. loadHospitals empties hospitals and posts the parameter under
 * "param" to the all-hospitals URL, and the answer goes to an OutPatientHospitalResponseCallback
 * built around this activity. Clearing the search rebuilds the adapter over the current hospitals
 * list.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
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

public class OutPatientHospitalListActivity extends Activity implements
		View.OnClickListener {
	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	RefreshListView listView;
	OutPatientHospitalListAdapter adapter;
	List<NewDrugShopInfo> hospitals = new ArrayList<>();

	
	LocationClient locationClient;

	EditText searchEdit;
	private RelativeLayout clearSearchLayout;

	/**
	 * This class never assigns it, so it stays null unless set from outside.
	 */
	LatLng location = null;

	List<NewDrugShopInfo> allHospitals = new ArrayList<>();

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		{
			actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
			actionBar.setCenterStr("按医院查找");
			actionBar.setLeftRes(R.drawable.common_icon_back);
			actionBar.setOnClickListener(this);
		}
		{
			listView = (RefreshListView) findViewById(R.id.hospitalList);
			// Both pull-to-load and pull-to-refresh are disabled for this list.
			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(false);

			hospitals = new ArrayList<>();
			listView.setOnItemClickListener(new OutPatientHospitalItemClickListener(this));
			progressDialog.initDialog();
			loadHospitals("");
			{
				BDUtils bdUtils = new BDUtils(this);
				locationClient = bdUtils.getLocationClient();
				locationClient.registerLocationListener(new OutPatientHospitalLocationListener(this));
				bdUtils.initLocation(locationClient);
			}
		}
		
		{//搜索栏
			clearSearchLayout = (RelativeLayout) findViewById(R.id.search_clear);
			clearSearchLayout.setOnClickListener(this);
			searchEdit = (EditText) findViewById(R.id.search_edit);
			searchEdit.addTextChangedListener(new OutPatientHospitalSearchWatcher(this));
		}
		
	}

	private void loadHospitals(String param) {
		// The list is replaced before the request, so this field no longer holds results from an
		// earlier call.
		hospitals = new ArrayList<>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.ALLHOSPITALS);
		HttpPostUtil.getInstance().PostData(this, url,
				new String[] { "param" }, new String[] { param },
				new OutPatientHospitalResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_clear:
			// setText fires the search watcher, so the watcher runs before the adapter below is
			// rebuilt over hospitals.
			searchEdit.setText("");
			adapter = new OutPatientHospitalListAdapter(this,
					hospitals);
			listView.setAdapter(adapter);
			break;
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_hospitals);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
