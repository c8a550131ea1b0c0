/*
 * Lists the user's 名医出诊 orders. initView builds the adapter over orderList, disables
 * pull-to-refresh and load-more, and sets up a Baidu location client from BDUtils with a
 * LocationReceiver listener. It also attaches an item click listener, then opens the progress
 * dialog and calls loadOrders. loadOrders posts the stored user id to the GETOUTPATIENTORDERLIST
 * address and hands the reply to an OutPatientOrderCallback built on this activity. onRestart
 * repeats the dialog-and-load step, so the list is requested again each time the page comes back
 * into view.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyOutpatientOrderAdapter;
import com.jalrovex.ecm.bean.MyOutPatientOrderListBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 名医出诊订单列表页面
 */
public class MyOutPatientOrderListActivity extends Activity implements View.OnClickListener{
	
	private MyNormalActionBar actionBar;

	RefreshListView orderListView;
	MyOutpatientOrderAdapter orderAdapter;
	
	MyProgressDialog progressDialog;
	LinearLayout emptyView;
	LocationClient locationClient;
	
	LatLng currentLocation = null;
	
	/**
	 * loadOrders points this field at a new empty list before every request.
	 */
	List<MyOutPatientOrderListBean> orderList = new ArrayList<MyOutPatientOrderListBean>();
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_outpatient_order_list);
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}
	
	/** 初始化 */
	private void initView(){
		progressDialog = new MyProgressDialog(this);
		// The adapter is built from orderList as it stands at this point, before any request has
		// been sent.
		orderAdapter = new MyOutpatientOrderAdapter(this, orderList);
		
		actionBar = (MyNormalActionBar) findViewById(R.id.activity_my_outpatient_order_list_actionbar);
		actionBar.setCenterStr("名医出诊订单");
		actionBar.setLeftRes(R.drawable.comm_iv_actionbar_left_selector);
		actionBar.setOnClickListener(this);
		
		orderListView = (RefreshListView)findViewById(R.id.activity_my_outpatient_order_list_listview);
		orderListView.setPullLoadEnable(false);
		// Both pull gestures are off, so the list changes only through loadOrders.
		orderListView.setPullRefreshEnable(false);
		
		emptyView = (LinearLayout)findViewById(R.id.group_empty);
		
		BDUtils bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();
		// The receiver gets this activity and is registered on the same client that is then passed
		// to initLocation.
		locationClient.registerLocationListener(new LocationReceiver(this));
		bdUtils.initLocation(locationClient);
		
		// The item click listener gets this activity as its only argument.
		orderListView.setOnItemClickListener(new OutPatientOrderItemClickListener(this));
		
		progressDialog.initDialog();
		// The user id is read from preferences on each load rather than kept in a field, falling
		// back to "" when none is stored.
		loadOrders(SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, ""));
		
	}
	
	/** 加载数据*/
	private void loadOrders(String userId){
		orderList = new ArrayList<MyOutPatientOrderListBean>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETOUTPATIENTORDERLIST);
		// The request carries one pair only: the name userId with the stored id.
		String params[] = HttpPostUtil.getInstance().getStrArr("userId");
		String values[] = HttpPostUtil.getInstance().getStrArr(userId);
		
		HttpPostUtil.getInstance().PostData(this, url, params, values, new OutPatientOrderCallback(this));
	}
	

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	protected void onRestart() {
		super.onRestart();
		// The dialog is reopened before reloading, as in initView, so a restart behaves like the
		// first load.
		progressDialog.initDialog();
		loadOrders(SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, ""));
	}
	
	
}
