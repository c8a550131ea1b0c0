/*
 * List of the areas under a parent region whose id comes from the "id" intent extra. initViews
 * reads the areas from RegionDao directly on the calling thread, binds them to the adapter once
 * and sends item taps to AreaItemClickListener; there is no network request or reload.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MySelectAddressSimpleInfoAdapter;
import com.jalrovex.ecm.bean.SortModel;
import com.jalrovex.ecm.db.RegionDao;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 选择地址地区
public class SelectAddressAreaActivity extends Activity implements View.OnClickListener {

	// 标题
	private MyNormalActionBar actionBar;

	private RefreshListView listView;

	// 区域列表
	List<SortModel> sortList = new ArrayList<SortModel>();

	// 父ID
	private String parentId = "";

	private MySelectAddressSimpleInfoAdapter adapter;

	private void initViews() {

		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("选择地址");
		actionBar.setLeftRes(R.drawable.back_icon);
		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.activity_select_address_area_listView);
		// 设置是否可以上拉加载
		listView.setPullLoadEnable(false);
		// 设置是否可以下拉刷新
		listView.setPullRefreshEnable(false);

		// A missing extra makes parentId null, replacing the empty default, and it is passed to
		// getAreas as is.
		parentId = getIntent().getStringExtra("id");

		RegionDao regionDao = new RegionDao();
		// 获取区域列表
		sortList = regionDao.getAreas(parentId);
		adapter = new MySelectAddressSimpleInfoAdapter(SelectAddressAreaActivity.this,
				sortList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AreaItemClickListener(this));

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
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
		setContentView(R.layout.activity_select_address_area);
		MyActivityUtils.getInstance().addActivity(SelectAddressAreaActivity.this);
		initViews();

	}

	/**
	 * Paired with MobclickAgent.onResume in onResume for analytics.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
