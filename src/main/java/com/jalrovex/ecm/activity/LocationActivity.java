/*
 * Shows a Baidu map in normal mode under an action bar titled "位置", with a left button that
 * finishes the activity. initView finds the MapView, takes its BaiduMap and hands map-loaded
 * handling to LocationMapLoadedCallback. onResume, onPause and onDestroy forward to the MapView so
 * the map follows the activity lifecycle.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class LocationActivity extends Activity implements View.OnClickListener {

	/**
	 * UI相关 *
	 */
	private MyNormalActionBar actionBar;
	/**
	 * Assigned in initView and cleared in onDestroy. onResume and onPause use it without a null
	 * check, so onCreate must run initView before they are called.
	 */
	private MapView mapView = null;
	BaiduMap baiduMap;

	private void initView() {
		actionBar = (MyNormalActionBar) this
				.findViewById(R.id.normal_action_bar);
		actionBar.setCenterStr("位置");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.mv_area_map);
		baiduMap = mapView.getMap();

		//设置地图类型为普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		BaiduMap.OnMapLoadedCallback mapLoad = new LocationMapLoadedCallback(this);
		baiduMap.setOnMapLoadedCallback(mapLoad);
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.location_layout);
		initView();
		MyActivityUtils.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
		// Turns off the map's my-location layer on the map object taken in initView. The view's
		// own onDestroy has already run by this point.
		baiduMap.setMyLocationEnabled(false); 
		mapView = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
		mapView.onPause();
	}

}
