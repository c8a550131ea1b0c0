/*
 * Shows a three-page intro in a ViewPager with a row of dot indicators, and holds the home-screen
 * lists passed in the intent. initViews computes the indicator margins, builds the pages and dots,
 * sets the adapter and WelcomePageChangeListener, then replaces the five list fields with intent
 * extras. initPages gives the last page's button a WelcomeToHomeListener.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyPagerAdapter;
import com.jalrovex.ecm.bean.AppHomeADBean;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.utils.MyActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {
	ViewPager viewPager;
	List<View> pages = new ArrayList<View>();
	private LinearLayout.LayoutParams indicatorParams;
	LinearLayout indicatorLayout;

	public List<DoctorInfoBeanOld> doctorrecommendlist = new ArrayList<DoctorInfoBeanOld>();
	public ArrayList<AppHomeADBean> listAppHomeADBean = new ArrayList<AppHomeADBean>();
	public ArrayList<DoctorInfoBean> listDoctorInfoBean = new ArrayList<DoctorInfoBean>();
	ArrayList<OutpatientHomeBean> outpatientList = new ArrayList<OutpatientHomeBean>();
	ArrayList<NewDrugShopInfo> hospitalList = new ArrayList<NewDrugShopInfo>();

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicators);
		// The margin is 5 dp converted to pixels: at density 2.0 each side gets 10 px, and at 1.5
		// it gets 7 px after the int cast.
		int padding = 5;
		indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		float scale = getResources().getDisplayMetrics().density; 
		indicatorParams.setMargins((int)(padding*scale), 0, (int)(padding*scale), 0);
		initPages();
		MyPagerAdapter adapter = new MyPagerAdapter(
				WelcomeActivity.this, pages);
		viewPager.setAdapter(adapter);
		WelcomePageChangeListener listener = new WelcomePageChangeListener(
				WelcomeActivity.this);
		viewPager.setOnPageChangeListener(listener);
		// The new list is replaced at once. getParcelableArrayListExtra and getSerializableExtra
		// return null when an extra is absent, so each of these fields can end up null.
		doctorrecommendlist = new ArrayList<DoctorInfoBeanOld>();
		doctorrecommendlist = getIntent().getParcelableArrayListExtra(
				"doctorrecommendlist");
		
		listAppHomeADBean = (ArrayList<AppHomeADBean>) getIntent()
				.getSerializableExtra("adList");
		
		listDoctorInfoBean = (ArrayList<DoctorInfoBean>) getIntent()
				.getSerializableExtra("doctorList");

		outpatientList = (ArrayList<OutpatientHomeBean>) getIntent()
				.getSerializableExtra("outDoctorList");
	
		hospitalList = (ArrayList<NewDrugShopInfo>) getIntent()
				.getSerializableExtra("hospital");
	}

	/**
	 * 初始化引导页
	 */
	private void initPages() {
		View welcome = getLayoutInflater().inflate(R.layout.view_welcome_start,
				null);
		View welcome2 = getLayoutInflater().inflate(
				R.layout.view_welcome_start2, null);
		View welcome3 = getLayoutInflater().inflate(
				R.layout.view_welcome_start3, null);
		pages.add(welcome);
		pages.add(welcome2);
		pages.add(welcome3);
		// The listener goes on the button of the last page, so every page must be added before
		// this lookup.
		Button button = (Button) pages.get(pages.size() - 1).findViewById(
				R.id.button);
		button.setOnClickListener(new WelcomeToHomeListener(
				WelcomeActivity.this, button));
		// Runs after the pages are added, because it creates one dot per page.
		initIndicators();
	}

	/**
	 * Creates one ImageView per page, tagged with its page index and given a
	 * WelcomeIndicatorClickListener. The dots are added to indicatorLayout with the shared
	 * margins.
	 */
	private void initIndicators() {
		for (int i = 0; i < pages.size(); i++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setImageResource(R.drawable.default_indicator);
			imageView.setTag(i);
			imageView.setOnClickListener(new WelcomeIndicatorClickListener(
					WelcomeActivity.this));
			// Replaces the image set above, so only the dot for page 0 starts out selected.
			if (i == 0) {
				imageView.setImageResource(R.drawable.default_indicator_s);
			} else {
				imageView.setImageResource(R.drawable.default_indicator);
			}
			indicatorLayout.addView(imageView, indicatorParams);
		}
	}

	/**
	 * This override and the lifecycle overrides below only call super and add no behaviour.
	 */
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		MyActivityUtils.getInstance().addActivity(WelcomeActivity.this);
		initViews();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
