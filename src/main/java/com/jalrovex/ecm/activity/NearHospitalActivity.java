/*
 * Shows nearby clinics in two tabbed lists. The first list comes from a Baidu POI nearby search
 * around the device's location, and the second comes from a server request. The class also posts a
 * hospital application form. initViews wires both RefreshListViews, the PoiSearch listener and
 * helper listener classes that receive this activity, then opens tab 0. switchTab fetches a tab's
 * data only while its list is empty: tab 0 starts location through startLocation, and
 * onGetPoiResult appends each returned page to noCooperationBeans and advances pageNum.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.location.LocationClient;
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
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.NoCooperationAdapter;
import com.jalrovex.ecm.adapter.YesCooperationAdapter;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.NoCooperationBean;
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
import java.util.List;

public class NearHospitalActivity extends Activity implements View.OnClickListener, OnGetPoiSearchResultListener {

	private MyNormalActionBar actionBar;
	private Button hospitalTab;
	private Button drugstoreTab;
	private RefreshListView noCooperationListView;
	private NoCooperationAdapter noCooperationAdapter;
	RefreshListView cooperationListView;

	YesCooperationAdapter yesCooperationAdapter;

	private BDUtils bdUtils;
	LocationClient locationClient;

	MyProgressDialog progressDialog;

	PoiSearch poiSearch = null;
	/**
	 * Centre of the nearby search and origin of every distance computed in onGetPoiResult; starts
	 * null.
	 */
	LatLng location = null;
	/**
	 * List handed to noCooperationAdapter; onGetPoiResult appends to it and then calls
	 * notifyDataSetChanged, so earlier pages stay in the list.
	 */
	List<NoCooperationBean> noCooperationBeans = new ArrayList<NoCooperationBean>();
	List<NewDrugShopInfo> cooperationShops = new ArrayList<NewDrugShopInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_hospital);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		
		bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();
		
		
		progressDialog = new MyProgressDialog(this);

		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar_layout);
		actionBar.setCenterStr("身边医院");
		actionBar.setLeftRes(R.drawable.title_back);
		actionBar.setOnClickListener(this);

		hospitalTab = (Button) findViewById(R.id.hospital_tab);
		drugstoreTab = (Button) findViewById(R.id.drugstore_tab);
		hospitalTab.setOnClickListener(this);
		drugstoreTab.setOnClickListener(this);

		//不合作的医院
		noCooperationListView = (RefreshListView) findViewById(R.id.near_hospital_none_coorperation);
		// The non-cooperating list supports both pull-to-refresh and pull-to-load-more, while the
		// cooperating list below only refreshes.
		noCooperationListView.setPullLoadEnable(true);
		noCooperationListView.setPullRefreshEnable(true);
		
		
		cooperationListView = (RefreshListView) findViewById(R.id.near_hospital_coorperation);
		cooperationListView.setPullLoadEnable(false);
		cooperationListView.setPullRefreshEnable(true);
		//搜索的实例初始化
		poiSearch = PoiSearch.newInstance();
		// This activity receives every POI search callback: list results, detail results and
		// indoor results.
		poiSearch.setOnGetPoiSearchResultListener(this);

		noCooperationAdapter = new NoCooperationAdapter(this,noCooperationBeans);
		noCooperationListView.setAdapter(noCooperationAdapter);

		// Each helper listener gets this activity, which is why the fetch methods and several
		// fields below are package-private rather than private.
		noCooperationListView.setOnRefreshListViewListener(new NearHospitalRefreshListener(this));
		cooperationListView.setOnRefreshListViewListener(new NearHospitalLoadMoreListener(this));
		noCooperationListView.setOnItemClickListener(new NearHospitalItemClickListener(this));
		cooperationListView.setOnItemClickListener(new CooperationHospitalItemClickListener(this));
		
		// Opens the first tab, which starts location because noCooperationBeans is still empty at
		// this point.
		switchTab(0);
	}

	/**
	 * Resets both tabs to the unselected colors, then highlights the chosen one and shows its
	 * list; an index other than 0 or 1 leaves both tabs unselected and list visibility unchanged.
	 */
	private void switchTab(int index) {
		hospitalTab.setBackgroundColor(0xff7b675e);
		drugstoreTab.setBackgroundColor(0xff7b675e);
		hospitalTab.setTextColor(0xffffffff);
		drugstoreTab.setTextColor(0xffffffff);

		if (index == 0) {
			noCooperationListView.setVisibility(View.VISIBLE);
			cooperationListView.setVisibility(View.GONE);
			hospitalTab.setBackgroundColor(0xff2a1206);
			hospitalTab.setTextColor(0xfffecd67);
			// Fetches only when nothing is loaded yet, so switching back to a filled tab keeps its
			// results and page counter.
			if(noCooperationBeans == null || noCooperationBeans.size() <= 0){
				startLocation();//开启定位
			}
		} else if (index == 1) {
			noCooperationListView.setVisibility(View.GONE);
			cooperationListView.setVisibility(View.VISIBLE);
			drugstoreTab.setBackgroundColor(0xff2a1206);
			drugstoreTab.setTextColor(0xfffecd67);
			if(cooperationShops == null || cooperationShops.size() <= 0){
				loadCooperationHospitals();
			}
		}
	}
	
	/**
	 * Posts the hospital application; params and values are parallel arrays, so each field name
	 * must stay at the same index as its value, and the dialog is handed to ApplyResponseCallback
	 * with this activity.
	 */
	final void submitHospitalApply(final Dialog dialog, String hospitalName, String hospitalPhone, String hospitalAddress,
			String hospitalContactName, String longitude, String latitude, String userId) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.HOSPITALAPPLY);
		String[] params = new String[] { "hospitalName", "hospitalPhone", "hospitalAddress", "hospitalContactName", "longitude", "latitude", "userId" };
		String[] values = new String[] { hospitalName, hospitalPhone, hospitalAddress, hospitalContactName, longitude, latitude, userId };
		HttpPostUtil.getInstance().PostData(NearHospitalActivity.this, url, params, values, new ApplyResponseCallback(this, dialog));
	}
	
	//加载合作的医院
	final void loadCooperationHospitals() {
		progressDialog.initDialog();
		// Starts from a fresh empty list so a reload does not keep old entries; the request
		// carries a single empty name/value pair.
		cooperationShops = new ArrayList<NewDrugShopInfo>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETCOOPERATIONHOSPITAL);
		HttpPostUtil.getInstance().PostData(this, url, new String[]{""},new String[]{""},new NearHospitalResultCallback(this));
	}
	
	/**
	 * Shows the progress dialog before location begins. onGetPoiResult closes it.
	 */
	final void startLocation(){
		progressDialog.initDialog();
		// A new location listener is registered on every call, and start runs only after
		// initLocation has configured the client.
		locationClient.registerLocationListener(new NearHospitalLocationListener(this));
		bdUtils.initLocation(locationClient);
		locationClient.start();
	}
	
	final void searchNearby () {
		// Asks for page pageNum of the keyword search within radius 30000 around location, nearest
		// first; results arrive asynchronously in onGetPoiResult.
		PoiNearbySearchOption option = new PoiNearbySearchOption().keyword("中医诊所").sortType(PoiSortType.distance_from_near_to_far).location(location).radius(30000).pageNum(pageNum);
		poiSearch.searchNearby(option);
	}
	
	/**
	 * Next POI page to request: starts at 0 and rises by one only when a page returns at least one
	 * POI.
	 */
	int pageNum = 0;
	
	@Override
	public void onClick(View v) {
		// The action bar and both tab buttons share this handler, dispatched by view id.
		switch (v.getId()) {
		case R.id.left_button: {
			finish();
			break;
		}
		case R.id.hospital_tab: {
			switchTab(0);
			break;
		}
		case R.id.drugstore_tab: {
			switchTab(1);
			break;
		}
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		MyLog.e("sddddd1",result.error+"");
		MyLog.e("sddddd1",SearchResult.ERRORNO.NO_ERROR+"");
		// A null result or RESULT_NOT_FOUND returns early after the same cleanup as the method's
		// end: close the dialog and stop both pull animations.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(NearHospitalActivity.this, "未找到结果",
					Toast.LENGTH_LONG).show();
			progressDialog.closeDialog();
			noCooperationListView.stopRefresh();
			noCooperationListView.stopLoadMore();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			MyLog.e("sssss", result.getTotalPoiNum()+"=====");
			if(result.getAllPoi() != null && result.getAllPoi().size() > 0){
				for(int i=0;i< result.getAllPoi().size();i++){
					// DistanceUtil gives metres, and dividing by 1000 turns, for example, 2345 m
					// into 2.345 before myround is applied.
					double distance = DistanceUtil.getDistance(location, result.getAllPoi().get(i).location);
					
					NoCooperationBean bean = new NoCooperationBean();
					bean.setName(result.getAllPoi().get(i).name);
					bean.setAdddress(result.getAllPoi().get(i).address);
					bean.setDistance(MyCommonUtils.myround(distance / 1000.0)+"");
					bean.setLatitude(result.getAllPoi().get(i).location.latitude+"");
					bean.setLongitude(result.getAllPoi().get(i).location.longitude+"");
					bean.setContactPhone(result.getAllPoi().get(i).phoneNum);
					noCooperationBeans.add(bean);
				}
				
				// Advanced only after a non-empty page, so the next searchNearby fetches the
				// following page and its items are appended after the earlier ones.
				pageNum++;
				noCooperationAdapter.notifyDataSetChanged();
			}else{
				
				// An empty page leaves pageNum unchanged.
				Toast.makeText(NearHospitalActivity.this, "没有更多了", Toast.LENGTH_LONG).show();
			}

		}else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

			// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
			String strInfo = "在";
			// Builds one message naming the suggested cities, so suggested cities A and B produce
			// 在A,B,找到结果.
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(NearHospitalActivity.this, strInfo, Toast.LENGTH_LONG)
					.show();
		}
		// Reached for NO_ERROR, AMBIGUOUS_KEYWORD and any other error code; other codes show no
		// toast but still clear the dialog and the pull state.
		progressDialog.closeDialog();
		noCooperationListView.stopRefresh();
		noCooperationListView.stopLoadMore();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Shows the place's name and address, or an apology toast when the detail lookup fails.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(NearHospitalActivity.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		} else {
			MyLog.e("onGetPoiDetailResult", result.getName() + ": "+ result.getAddress());
			Toast.makeText(NearHospitalActivity.this, result.getName() + ": "
					+ result.getAddress(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
	}
}
