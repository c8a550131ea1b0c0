/*
 * Lets the user pick a clinic on two tabs: cooperating clinics requested from the server, listed
 * by distance and marked on the map, and nearby clinics found by a paged Baidu POI keyword search.
 * initViews wires the map, the location client, both RefreshListViews and their helper listeners,
 * then opens the cooperating tab, which starts the location client while shopList is empty. post
 * turns the server's JSON into shopList, adds distances measured from the latitude and longitude
 * fields, sorts the list, shows it and adds markers. onGetPoiResult appends each page of POIs to
 * nearbyBeans and advances pageNum. Nearby searches need currentLocation and stop at once without
 * it.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.NoCooperationAdapter;
import com.jalrovex.ecm.adapter.YesCooperationAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.NoCooperationBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoSelectHospitalActivity extends Activity implements
		View.OnClickListener, OnGetPoiSearchResultListener {
	MyProgressDialog progressDialog;
	ACache cache;
	// 标题栏
	private MyNormalActionBar actionBar;
	// 定位
	private BDUtils bdUtils;
	private Button noCooperationButton, cooperationButton;
	// 附近未合作医院
	private RefreshListView noCooperationListview;
	private NoCooperationAdapter noCooperationAdapter;
	private MapView mMapView = null;
	BaiduMap baiduMap;
	LocationClient locationClient;
	private YesCooperationAdapter cooperationAdapter;
	RefreshListView cooperationListView;
	private LinearLayout linearLayout;
	/**
	 * Cooperating shops shown in the list and on the map. Each marker's "info" extra holds an
	 * index into this list.
	 */
	List<NewDrugShopInfo> shopList = new ArrayList<NewDrugShopInfo>();
	/**
	 * Origin for distances in post. When both latitude and longitude are 0.0, every distance is
	 * set to 0.0 instead of being measured.
	 */
	double latitude;
	double longitude;
	/**
	 * Rows of the nearby tab. The list is passed to noCooperationAdapter, which is notified after
	 * each append. onGetPoiResult only adds rows, so successive pages accumulate here.
	 */
	List<NoCooperationBean> nearbyBeans = new ArrayList<NoCooperationBean>();
	/**
	 * Page requested by the next POI search, starting at 0. It rises only after a non-empty page,
	 * so an empty page leaves it unchanged.
	 */
	int pageNum = 0;

	// 搜索模块
	private PoiSearch mPoiSearch = null;
	/**
	 * The search centre and the distance origin of the nearby clinics; LocationListener sets it on
	 * the first fix. The local of the same name in post shadows it and leaves it unchanged.
	 */
	LatLng currentLocation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_video_hospital);
		initViews();
		MyActivityUtils.getInstance().addActivity(VideoSelectHospitalActivity.this);
	}

	private void initViews() {
		cache = ACache.get(VideoSelectHospitalActivity.this);
		progressDialog = new MyProgressDialog(VideoSelectHospitalActivity.this);
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr("选择医院");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(VideoSelectHospitalActivity.this);
		mMapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mMapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		mMapView.showZoomControls(false);// 隐藏缩放控件
		mMapView.showScaleControl(false);
		noCooperationButton = (Button) findViewById(R.id.no_cooperation_btn);
		cooperationButton = (Button) findViewById(R.id.cooperation_btn);
		noCooperationButton.setOnClickListener(VideoSelectHospitalActivity.this);
		cooperationButton.setOnClickListener(VideoSelectHospitalActivity.this);
		linearLayout=(LinearLayout) findViewById(R.id.layout_layout4);
		// 定位相关
		bdUtils = new BDUtils(VideoSelectHospitalActivity.this);
		locationClient = bdUtils.getLocationClient();
		// The listener receives fixes only after locationClient.start(), which switchTab calls.
		locationClient.registerLocationListener(new LocationListener(
				VideoSelectHospitalActivity.this));
		baiduMap
				.setOnMarkerClickListener(new VideoHospitalMarkerClickListener(
						VideoSelectHospitalActivity.this));
		// 搜索相关
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		// 附近未合作
		noCooperationListview = (RefreshListView) findViewById(R.id.no_cooperation_lv);
		noCooperationListview.setPullLoadEnable(true);// 上拉加载
		noCooperationListview.setPullRefreshEnable(true);// 下拉刷新

		cooperationListView = (RefreshListView) findViewById(R.id.cooperation_lv);
		// The cooperating list arrives in a single request, so it gets pull-refresh but no
		// load-more. The nearby list pages through POI results instead.
		cooperationListView.setPullLoadEnable(false);// 上拉加载
		cooperationListView.setPullRefreshEnable(true);// 下拉刷新
		// 初始化adapter
		noCooperationAdapter = new NoCooperationAdapter(
				VideoSelectHospitalActivity.this, nearbyBeans);
		noCooperationListview.setAdapter(noCooperationAdapter);

		cooperationListView
				.setOnItemClickListener(new VideoHospitalItemClickListener(
						VideoSelectHospitalActivity.this));
		// 未合作模块
		noCooperationListview
				.setOnItemClickListener(new HospitalApplyItemClickListener(
						VideoSelectHospitalActivity.this));
		noCooperationListview
				.setOnRefreshListViewListener(new HospitalRefreshListener(
						VideoSelectHospitalActivity.this));
		cooperationListView
		.setOnRefreshListViewListener(new HospitalFirstLoadListener(
				VideoSelectHospitalActivity.this));

		// This must stay last, because switchTab touches both buttons, both lists and the location
		// client set up above.
		switchTab(1);
	}

	/**
	 * Resets both buttons to the unselected look, then highlights the chosen one and shows its
	 * list. pos 0 is the nearby tab and 1 the cooperating tab; any other value leaves both buttons
	 * unselected and the lists as they were. Each tab loads only when its list is empty, so
	 * switching back to a filled tab does not reload it.
	 */
	private void switchTab(int pos) {
		noCooperationButton.setBackgroundColor(Color.parseColor("#7b675e"));
		cooperationButton.setBackgroundColor(Color.parseColor("#7b675e"));
		noCooperationButton.setTextColor(Color.parseColor("#ffffff"));
		cooperationButton.setTextColor(Color.parseColor("#ffffff"));
		if (pos == 0) {
			noCooperationListview.setVisibility(View.VISIBLE);
			cooperationListView.setVisibility(View.GONE);
			noCooperationButton.setBackgroundColor(Color.parseColor("#2a1206"));
			noCooperationButton.setTextColor(Color.parseColor("#fecd67"));
			if(nearbyBeans == null || nearbyBeans.size() <= 0){
				startNearbySearch();
			}
			
		} else if (pos == 1) {
			noCooperationListview.setVisibility(View.GONE);
			cooperationListView.setVisibility(View.VISIBLE);
			cooperationButton.setBackgroundColor(Color.parseColor("#2a1206"));
			cooperationButton.setTextColor(Color.parseColor("#fecd67"));
			if(shopList == null || shopList.size() <= 0){
				locationClient.start();
			}
		}
	}

	/**
	 * 提交信息
	 * 
	 * @param dialog
	 * @param hospitalName
	 *            医院名称
	 * @param hospitalPhone
	 *            医院电话
	 * @param hospitalAddress
	 *            医院地址
	 * @param hospitalContactName
	 *            联系人姓名
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	final void postHospitalApply(Dialog dialog, String hospitalName,
			String hospitalPhone, String hospitalAddress,
			String hospitalContactName, String longitude, String latitude,
			String userId) {
		progressDialog.initDialog();
		// keys and values are matched by position, so both arrays must keep the same order and
		// length. The reply goes to HospitalApplyCallback together with the dialog passed in.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.HOSPITALAPPLY);
		String[] keys = { "hospitalName", "hospitalPhone", "hospitalAddress",
				"hospitalContactName", "longitude", "latitude", "userId" };
		String[] values = { hospitalName, hospitalPhone, hospitalAddress,
				hospitalContactName, longitude, latitude, userId };
		HttpPostUtil.getInstance().PostData(VideoSelectHospitalActivity.this,
				url, keys, values,
				new HospitalApplyCallback(VideoSelectHospitalActivity.this, dialog));
	}

	/**
	 * Fills the cooperating tab from a JSON array string. A null or empty string, or an array that
	 * parses to nothing, hides both lists and shows linearLayout instead. Each branch stops the
	 * pull-refresh, and the dialog is closed at the end.
	 */
	void post(String list) {
		if (list != null && !list.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			this.shopList = gson.fromJson(list,
					new VideoHospitalListTypeToken(VideoSelectHospitalActivity.this).getType());
			if (this.shopList != null && this.shopList.size() > 0) {
				LatLng currentLocation = new LatLng(latitude, longitude);
				MyLog.e("ssssssss", latitude + "--------" + longitude);
				for (int i = 0; i < this.shopList.size(); i++) {
					// A null or unparsable coordinate throws here and ends parsing before
					// progressDialog.closeDialog() runs.
					LatLng l = new LatLng(Double.valueOf(this.shopList.get(i)
							.getLatitude()), Double.valueOf(this.shopList.get(i)
							.getLongitude()));
					double distance = DistanceUtil.getDistance(currentLocation, l);
					// Without a position (both fields 0.0), measuring from 0,0 would give
					// meaningless distances, so each is set to 0.0. Otherwise metres become
					// kilometres: 2345 m gives 2.345 before myround.
					if (latitude == 0.0 && longitude == 0.0) {
						this.shopList.get(i).setDistance(0.0);
					} else {
						this.shopList.get(i).setDistance(
								MyCommonUtils.myround((double) distance / 1000));
					}
				}
				// Sorting must come before addHospitalMarkers, since each marker stores its index
				// in the sorted shopList and the adapter shows the same order.
				Collections.sort(this.shopList, new VideoHospitalDistanceComparator(VideoSelectHospitalActivity.this));
				cooperationAdapter = new YesCooperationAdapter(
						VideoSelectHospitalActivity.this, this.shopList);
				cooperationListView.setAdapter(cooperationAdapter);
				cooperationListView.setVisibility(View.VISIBLE);
				noCooperationListview.setVisibility(View.GONE);
				linearLayout.setVisibility(View.GONE);
				cooperationListView.stopRefresh();
				addHospitalMarkers();
			} else {
				cooperationListView.setVisibility(View.GONE);
				noCooperationListview.setVisibility(View.GONE);
				linearLayout.setVisibility(View.VISIBLE);
				cooperationListView.stopRefresh();
			}
		} else {
			cooperationListView.setVisibility(View.GONE);
			noCooperationListview.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
			cooperationListView.stopRefresh();
		}
		progressDialog.closeDialog();
	}

	/**
	 * Same request as startNearbySearch but without opening the progress dialog. It covers 30000 m
	 * (30 km), nearest first, page pageNum.
	 */
	final void searchNearbyHospitals() {
		// 以当前位置为中心的周边检索
		PoiNearbySearchOption option = new PoiNearbySearchOption()
				.keyword("中医诊所").sortType(PoiSortType.distance_from_near_to_far)
				.location(currentLocation).radius(30000).pageNum(pageNum);
		mPoiSearch.searchNearby(option);
	}

	/**
	 * shopList is emptied before the request, so switchTab treats the tab as unloaded until a
	 * reply fills it. The request sends no parameters, and VideoHospitalListCallback receives the
	 * reply.
	 */
	final void loadVideoHospitals() {
		progressDialog.initDialog();
		shopList = new ArrayList<NewDrugShopInfo>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.VIDEOHOSPITAL);
		HttpPostUtil.getInstance().PostData(VideoSelectHospitalActivity.this, url,
				new String[] {}, new String[] {},
				new VideoHospitalListCallback(VideoSelectHospitalActivity.this));
	}

	/**
	 * Adds one marker per shop at its parsed coordinates, titled with the shop name. The Bundle
	 * key "info" holds the shop's index in shopList. A shop whose coordinates cannot be parsed
	 * throws, which stops the loop.
	 */
	private void addHospitalMarkers() {
		for (int i = 0; i < shopList.size(); i++) {
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.drawable.marker);
			double latitude = Double.valueOf(shopList.get(i).getLatitude());
			double longitude = Double.valueOf(shopList.get(i).getLongitude());
			LatLng lt = new LatLng(latitude, longitude);
			MarkerOptions option = new MarkerOptions().position(lt)
					.icon(bitmap).title(shopList.get(i).getDrugshopName());
			Marker mMarker = (Marker) (baiduMap.addOverlay(option));
			Bundle arg1 = new Bundle();
			arg1.putInt("info", i);
			mMarker.setExtraInfo(arg1);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.no_cooperation_btn:
			// 附近未合作医院
			switchTab(0);
			break;
		case R.id.cooperation_btn:
			// 已合作医院
			switchTab(1);
			break;
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The map view is destroyed before the activity's own onDestroy. onPause and onResume forward
	 * to it in the same way, so the map follows the activity lifecycle.
	 */
	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		baiduMap.setMyLocationEnabled(false);
		mMapView = null;
		super.onDestroy();
	}

	/**
	 * 开始搜索
	 */
	final void startNearbySearch() {
		// Without a location fix the search has no centre, so only the refresh indicator is
		// stopped and no dialog is opened.
		if (currentLocation == null) {
			noCooperationListview.stopRefresh();
			return;
		}
		// This dialog is closed in onGetPoiResult.
		progressDialog.initDialog();
		// 以当前位置为中心的周边检索
		PoiNearbySearchOption option = new PoiNearbySearchOption()
				.keyword("中医诊所").sortType(PoiSortType.distance_from_near_to_far)
				.location(currentLocation).radius(30000).pageNum(pageNum);
		mPoiSearch.searchNearby(option);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
		// Any error gives a not-found toast. Otherwise the result's name and address are logged
		// and shown in a toast.
		if (arg0.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(VideoSelectHospitalActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
		} else {
			MyLog.e("onGetPoiDetailResult",
					arg0.getName() + ": " + arg0.getAddress());
			Toast.makeText(VideoSelectHospitalActivity.this,
					arg0.getName() + ": " + arg0.getAddress(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
	}

	@Override
	public void onGetPoiResult(PoiResult arg0) {
		MyLog.e("sddddd1", arg0.error + "");
		MyLog.e("sddddd1", SearchResult.ERRORNO.NO_ERROR + "");
		// A null result or RESULT_NOT_FOUND gives the not-found toast. NO_ERROR fills the list and
		// returns early. AMBIGUOUS_KEYWORD lists the suggested cities. Any other error shows no
		// message. Every path other than NO_ERROR reaches the shared cleanup at the end.
		if (arg0 != null
				&& arg0.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			// Each POI is appended to nearbyBeans. Distance is stored as a string in km:
			// 1500 m gives 1.5 before rounding.
			if (arg0.error == SearchResult.ERRORNO.NO_ERROR) {
				MyLog.e("sssss", arg0.getTotalPoiNum() + "=====");
				// An empty page hides the list only when no rows were loaded from earlier pages.
				if (arg0.getAllPoi() == null || arg0.getAllPoi().size() <= 0) {
					if (nearbyBeans.size() <= 0) {
						noCooperationListview.setVisibility(View.GONE);
						linearLayout.setVisibility(View.VISIBLE);
					}
					Toast.makeText(VideoSelectHospitalActivity.this, "没有更多了",
							Toast.LENGTH_LONG).show();
					progressDialog.closeDialog();
					noCooperationListview.stopLoadMore();
					noCooperationListview.stopRefresh();
				} else {
					noCooperationListview.setVisibility(View.VISIBLE);
					linearLayout.setVisibility(View.GONE);
					for (int i = 0; i < arg0.getAllPoi().size(); i++) {
						double distance = DistanceUtil.getDistance(currentLocation, arg0
								.getAllPoi().get(i).location);
						NoCooperationBean bean = new NoCooperationBean();
						bean.setName(arg0.getAllPoi().get(i).name);
						bean.setAdddress(arg0.getAllPoi().get(i).address);
						bean.setDistance(MyCommonUtils.myround(distance / 1000)
								+ "");
						bean.setLatitude(arg0.getAllPoi().get(i).location.latitude
								+ "");
						bean.setLongitude(arg0.getAllPoi().get(i).location.longitude
								+ "");
						bean.setContactPhone(arg0.getAllPoi().get(i).phoneNum);
						nearbyBeans.add(bean);
					}
					// Advancing only after a non-empty page makes the next load-more ask for the
					// following page.
					pageNum++;
					noCooperationAdapter.notifyDataSetChanged();
					progressDialog.closeDialog();
					noCooperationListview.stopLoadMore();
					noCooperationListview.stopRefresh();
				}
				return;
			}
			if (arg0.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
				// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
				String strInfo = "在";
				// With suggested cities A and B, the toast reads 在A,B,找到结果, including the trailing
				// comma after the last city.
				for (CityInfo cityInfo : arg0.getSuggestCityList()) {
					strInfo += cityInfo.city;
					strInfo += ",";
				}
				strInfo += "找到结果";
				Toast.makeText(VideoSelectHospitalActivity.this, strInfo, Toast.LENGTH_LONG)
						.show();
			}
		} else {
			Toast.makeText(VideoSelectHospitalActivity.this, "未找到结果", Toast.LENGTH_LONG)
					.show();
		}
		// Closes the dialog and stops both list indicators, so a pull or load-more never stays
		// spinning after an error.
		progressDialog.closeDialog();
		noCooperationListview.stopLoadMore();
		noCooperationListview.stopRefresh();

	}

	/**
	 * Forwards the pause to the map view, as onResume and onDestroy do.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

}
