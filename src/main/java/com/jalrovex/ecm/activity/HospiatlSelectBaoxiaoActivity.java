package com.jalrovex.ecm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.YesCooperationAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购药补贴合作医院: the partner hospitals (BXHOSPITAL) on a map and in a list, nearest first from the
 * device location. Opened with the extra flag=1 (BXSubscribeActivity), a tapped hospital is
 * returned with result code 999; opened without it the list is for reading only.
 */
public class HospiatlSelectBaoxiaoActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;
	private MapView mapView;
	BaiduMap baiduMap;
	RefreshListView listView;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	private YesCooperationAdapter adapter;

	BDUtils bdUtils;
	LocationClient locationClient;
	ACache cache;
	MyProgressDialog progressDialog;

	/**
	 * 1 when the caller wants the chosen hospital back.
	 */
	int flag = 0;
	/**
	 * 1 while the user is away in the system settings from one of the location dialogs.
	 */
	int locationPermissionPending = 0;
	/**
	 * Last location fix; 0 until MapLocationListener receives one, and then no distances are
	 * worked out.
	 */
	double currentLatitude = 0;
	double currentLongitude = 0;
	List<NewDrugShopInfo> shopList = new ArrayList<NewDrugShopInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_select_baoxiao);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		flag = getIntent().getIntExtra("flag", 0);
		cache = ACache.get(this);
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.hospital_select_actionbar);
		actionBar.setCenterStr(flag == 1 ? "选择医院" : "合作医院");
		actionBar.setLeftRes(R.drawable.arrow_g);
		actionBar.setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.hospital_select_map);
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));

		listView = (RefreshListView) findViewById(R.id.hospital_select_lv);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new HospitalSelectClickListener(this));
		emptyLayout = (LinearLayout) findViewById(R.id.layout_listview_empty);
		emptyText = (TextView) findViewById(R.id.textView_listview_empty);

		bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();
		locationClient.registerLocationListener(new MapLocationListener(this));
		if (hasLocationPermission()) {
			startLocation();
		} else {
			new MyRemindDialog(this).showDialog("定位权限未开启，无法按距离排序医院。是否去设置中开启？", "暂不", "去设置",
					new LocationPermissionDialogListener(this));
		}
	}

	private boolean hasLocationPermission() {
		return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	private void startLocation() {
		progressDialog.initDialog();
		bdUtils.initLocation(locationClient);
		locationClient.start();
	}

	/**
	 * Asks the server for the partner hospitals; MapLocationListener calls it once the location
	 * is known (or known to be missing).
	 */
	final void requestHospitals() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.BXHOSPITAL);
		HttpPostUtil.getInstance().PostData(this, url, new String[] {}, new String[] {},
				new HospitalListCallback(this));
	}

	/**
	 * Shows the hospitals in data (a JSON list of NewDrugShopInfo; null or empty shows the empty
	 * view): works out each one's distance in km from the last fix, sorts nearest first when there
	 * is a fix, and puts a marker for each on the map that remembers its list index.
	 */
	final void parseHospitals(String data) {
		progressDialog.closeDialog();
		shopList = new ArrayList<NewDrugShopInfo>();
		if (data != null && !data.equals("")) {
			List<NewDrugShopInfo> parsed = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
					.fromJson(data, new HospitalListTypeToken(this).getType());
			if (parsed != null) {
				shopList = parsed;
			}
		}
		boolean located = currentLatitude != 0 || currentLongitude != 0;
		if (located) {
			LatLng here = new LatLng(currentLatitude, currentLongitude);
			for (NewDrugShopInfo shop : shopList) {
				shop.setDistance(Math.round(DistanceUtil.getDistance(here, positionOf(shop)) / 100.0) / 10.0);
			}
			Collections.sort(shopList, new ShopDistanceComparator(this));
		}
		for (int i = 0; i < shopList.size(); i++) {
			if (shopList.get(i).getLatitude() == null || shopList.get(i).getLongitude() == null) {
				continue;
			}
			MarkerOptions options = new MarkerOptions().position(positionOf(shopList.get(i)))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_hospitallocation));
			Marker marker = (Marker) baiduMap.addOverlay(options);
			Bundle info = new Bundle();
			// List rows start at 1 because of the list's header view.
			info.putInt("info", i + 1);
			marker.setExtraInfo(info);
		}
		if (shopList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			adapter = new YesCooperationAdapter(this, shopList);
			listView.setAdapter(adapter);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("暂无合作医院");
		}
	}

	private static LatLng positionOf(NewDrugShopInfo shop) {
		try {
			return new LatLng(Double.valueOf(shop.getLatitude()), Double.valueOf(shop.getLongitude()));
		} catch (RuntimeException e) {
			return new LatLng(0, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// Back from the settings that a location dialog opened.
		if (locationPermissionPending == 1) {
			locationPermissionPending = 0;
			if (hasLocationPermission()) {
				startLocation();
			} else {
				new MyRemindDialog(this).showDialog("仍未开启定位权限，是否再去设置中开启？", "直接查看", "去设置",
						new LocationSettingsDialogListener(this));
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		locationClient.stop();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
}
