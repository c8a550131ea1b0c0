/*
 * Shows a practice hospital's details and lets the user open its location on a map. onCreate
 * initialises the Baidu map SDK, inflates the layout and calls initViews, which binds the views,
 * builds image options and posts the hospital ID from the launching intent to the server, with a
 * HospitalLocationCallback holding this activity. onClick finishes the activity for the back
 * button. For the map image it starts LocationActivity, but only once shopInfo is non-null; this
 * class never assigns shopInfo itself.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;

/**
 * 执业医院
 */
public class HospitalLocationActivity extends Activity implements
		View.OnClickListener {
	private MyNormalActionBar actionBar;
	// 执业医院ID
	private String drugShopId;
	// 药店信息
	NewDrugShopInfo shopInfo;
	// 弹窗
	MyProgressDialog progressDialog;

	// 控件
	ImageView logoView;
	TextView nameView;
	TextView addressView;
	TextView phoneView;
	TextView licenseView;
	TextView scopeView;
	ImageView mapView;

	// 图片工具
	DisplayImageOptions imageOptions;

	/**
	 * The dialog and views are set up before loadShopInfo runs, so they already exist whenever the
	 * callback gets this activity.
	 */
	private void initViews() {
		// 弹窗
		progressDialog = new MyProgressDialog(this);
		progressDialog.initDialog();
		// 医院ID
		drugShopId = this.getIntent().getStringExtra("drugshop");
		actionBar = (MyNormalActionBar) findViewById(R.id.head_bar);
		actionBar.setCenterStr("执业医院");
		actionBar.setLeftRes(R.drawable.ic_action_back);
		actionBar.setOnClickListener(this);
		logoView = (ImageView) findViewById(R.id.hospital_logo);
		nameView = (TextView) findViewById(R.id.hospital_name);
		addressView = (TextView) findViewById(R.id.hospital_address);
		phoneView = (TextView) findViewById(R.id.hospital_phone);
		licenseView = (TextView) findViewById(R.id.hospital_license);
		scopeView = (TextView) findViewById(R.id.hospital_activityscope);
		mapView = (ImageView) findViewById(R.id.location_map);
		mapView.setOnClickListener(this);

		// 图片工具
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_loading)
				.showImageOnFail(R.drawable.default_image)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// 加载数据
		loadShopInfo(drugShopId);
	}

	/**
	 * 加载医院数据
	 * 
	 * @param drugShopId
	 */
	private void loadShopInfo(String drugShopId) {
		String url = SendConfig.HEAD_URL + SendConfig.GETDRUGSHOPINFO;
		// Keys and values are parallel arrays, so "shopId" pairs with the hospital ID at the same
		// index.
		String[] keys = HttpPostUtil.getInstance().getStrArr("shopId");
		String[] values = HttpPostUtil.getInstance().getStrArr(drugShopId);

		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new HospitalLocationCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.location_map:
			// Until shopInfo is set, taps on the map do nothing, so no coordinates are read from
			// null.
			if (shopInfo == null) {
				break;
			}
			// 查看定位
			Intent intent = new Intent();
			intent.setClass(this, LocationActivity.class);
			// Longitude comes first, e.g. 116.4 and 39.9 give "116.4,39.9".
			intent.putExtra("local",
					shopInfo.getLongitude() + "," + shopInfo.getLatitude());
			startActivity(intent);
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK must be initialised before setContentView inflates a layout that may hold
		// its map views.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_location);
		initViews();

		MyActivityUtils.getInstance().addActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
