/*
 * Lists the pickup stores, fetched once from the server with an empty parameter set. The reply
 * goes to DrugStoreListCallback and row taps go to DrugStoreItemClickListener, and both are given
 * this activity. Both pull gestures are off, so the list is loaded only at start and not on
 * resume. Leaving through the back key or the title arrow ends the screen with RESULT_OK.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OurDrugStoreListAdapter;
import com.jalrovex.ecm.bean.OurDrugStoreInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectOurDrugStoreActivity extends Activity implements OnClickListener{
	//标题栏
	private MyNormalActionBar actionBar;
	
	//数据
	RefreshListView listView;
	OurDrugStoreListAdapter adapter;
	MyProgressDialog progressDialog;
	
	
	/**
	 * Replaced with a new empty list at the start of each request. It is package-visible so the
	 * callback and listener that hold this activity can use it.
	 */
	List<OurDrugStoreInfoBean> stores = new ArrayList<OurDrugStoreInfoBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_selectourdrugstore);
		MyActivityUtils.getInstance().addActivity(this);
		
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private void initView() {
		progressDialog = new MyProgressDialog(this);
		
		//标题栏
		actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("门店自取店门");
		actionBar.setLeftRes(R.drawable.ic_back_round);
		actionBar.setOnClickListener(this);
		
		//数据
		listView = (RefreshListView) findViewById(R.id.lvListView_selectOurDrugStore);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new DrugStoreItemClickListener(SelectOurDrugStoreActivity.this));
		//加载数据
		progressDialog.initDialog();
		loadStores();
	}
	
	//网络请求获取所有门店列表
	private void loadStores(){
		stores = new ArrayList<OurDrugStoreInfoBean>();
		//开始向服务器端发取数据
		//请求参数
		String getAllStoresUrl = HttpPostUtil.getInstance().getUrl(SendConfig.GETOURDRUGSHOPLIST);
		// The store list needs no parameters, so one empty key is paired with one empty value.
		String getAllStoresKeyStr[] = HttpPostUtil.getInstance().getStrArr("");
		String getAllStoresValueStr[] = HttpPostUtil.getInstance().getStrArr("");
		HttpPostUtil.getInstance().PostData(SelectOurDrugStoreActivity.this, getAllStoresUrl, getAllStoresKeyStr, getAllStoresValueStr, new DrugStoreListCallback(this));
	}
	
	//按下物理按键
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("ouraddress", "");
		intent.putExtra("id", "");
		// RESULT_OK is set on both exits shown here, so the caller's result handler runs with
		// RESULT_OK whenever this screen is left by back or by the arrow.
		SelectOurDrugStoreActivity.this.setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			Intent intent = new Intent();
			intent.putExtra("ouraddress", "");
			SelectOurDrugStoreActivity.this.setResult(RESULT_OK);
			SelectOurDrugStoreActivity.this.finish();
			break;
		}
	}
}
