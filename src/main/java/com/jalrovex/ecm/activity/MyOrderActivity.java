/*
 * Lists the user's video orders under two tabs, unfinished and finished. selectTab recolours the
 * tabs and writes orderStatus. loadOrders reads orderStatus, empties that tab's list and posts
 * userId and orderStatus to the GETVIDEOORDERLIST address, handing the reply to an OrderCallback
 * built on this activity. Because loadOrders sends whatever orderStatus holds at call time, every
 * path selects a tab first. Tab clicks open the progress dialog before reloading, while onRestart
 * reloads the current tab without it.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.VideoOrderAdapter;
import com.jalrovex.ecm.bean.VideoOrderBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/** 我的订单
 */
public class MyOrderActivity extends Activity implements View.OnClickListener{
	
	private MyNormalActionBar actionBar;
	
	private Button unfinishedTab;
	private Button finishedTab;
	
	RefreshListView orderListView;
	VideoOrderAdapter orderAdapter;
	LinearLayout emptyView;
	
	MyProgressDialog progressDialog;
	/**
	 * Read once in initView from preferences, falling back to "" when no id is stored; every later
	 * request reuses this value.
	 */
	private String userId = "";
	
	/**
	 * "0" means the unfinished tab and "1" the finished tab; it is sent as the isFinish parameter.
	 */
	String orderStatus = "0";
	
	/**
	 * One list per tab; only the list for the current orderStatus is replaced before a request, so
	 * the other tab's list is left as it was.
	 */
	List<VideoOrderBean> finishedOrders = new ArrayList<VideoOrderBean>();
	List<VideoOrderBean> unfinishedOrders = new ArrayList<VideoOrderBean>();
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_order);
		MyActivityUtils.getInstance().addActivity(this);
		
		initView();
		
	}
	
	
	private void initView(){
		progressDialog = new MyProgressDialog(this);
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		
		actionBar = (MyNormalActionBar) findViewById(R.id.activity_my_order_actionbar);
		actionBar.setCenterStr("我的订单");
		actionBar.setLeftRes(R.drawable.comm_iv_actionbar_left_selector);
		actionBar.setOnClickListener(this);
		
		unfinishedTab = (Button)findViewById(R.id.activity_my_order_unfinished_tv);
		finishedTab = (Button)findViewById(R.id.activity_my_order_finished_tv);
		unfinishedTab.setOnClickListener(this);
		finishedTab.setOnClickListener(this);
		
		emptyView = (LinearLayout)findViewById(R.id.group_empty);
		orderListView = (RefreshListView)findViewById(R.id.activity_my_order_listview);
		orderListView.setPullLoadEnable(false);
		orderListView.setPullRefreshEnable(false);
		
		// Selecting tab 0 first makes the first request ask for unfinished orders, with isFinish
		// "0".
		selectTab(0);
		progressDialog.initDialog();
		loadOrders();
		
	}
	
	/** 切换标签*/
	private void selectTab(int flag){
		// Both tabs are reset to the unselected colours before one is highlighted. A flag other
		// than 0 or 1 leaves both tabs unselected and orderStatus unchanged.
		unfinishedTab.setBackgroundColor(0xFF7B675E);
		finishedTab.setBackgroundColor(0xFF7B675E);
		unfinishedTab.setTextColor(Color.WHITE);
		finishedTab.setTextColor(Color.WHITE);
		if (flag == 0) {
			orderStatus = "0";
			unfinishedTab.setBackgroundColor(0xFF2A1206);
			unfinishedTab.setTextColor(0xFFFECD67);
		} else if (flag == 1) {
			orderStatus = "1";
			finishedTab.setBackgroundColor(0xFF2A1206);
			finishedTab.setTextColor(0xFFFECD67);
		} 
	}
	
	/** 加载数据*/
	private void loadOrders(){
		//每次加载就清空，然后重新加载
		if (orderStatus.equals("1")) {
			// Any status other than "1" counts as unfinished, so "0" clears unfinishedOrders.
			finishedOrders = new ArrayList<VideoOrderBean>();
		} else {
			unfinishedOrders = new ArrayList<VideoOrderBean>();
		}
		
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETVIDEOORDERLIST);
		// params and values are parallel: userId pairs with the stored id and isFinish with
		// orderStatus, e.g. isFinish "1" on the finished tab.
		String params[] = HttpPostUtil.getInstance().getStrArr("userId","isFinish");
		String values[] = HttpPostUtil.getInstance().getStrArr(userId,orderStatus);
		
		HttpPostUtil.getInstance().PostData(this, url, params, values, new OrderCallback(this));
	}
	

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_order_unfinished_tv:
			selectTab(0);
			progressDialog.initDialog();
			loadOrders();
			break;
		case R.id.activity_my_order_finished_tv:
			selectTab(1);
			progressDialog.initDialog();
			loadOrders();
			break;
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
	protected void onRestart() {
		// Returning to the page reloads the tab that was last selected, since orderStatus keeps
		// its value across the pause.
		loadOrders();
		super.onRestart();
	}
	
	
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	
}
