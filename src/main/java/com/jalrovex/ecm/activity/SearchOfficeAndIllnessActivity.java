/*
 * Two-tab grid of offices and illnesses, under a header that opens the doctor list with no filter.
 * A tab tap calls selectTab to recolour the tabs and record selectedTab, calls initDialog and
 * posts the matching list request; the replies go to AllOfficeCallback or AllIllnessCallback, each
 * given this activity. The office tab is selected and loaded on creation. Grid taps go to
 * SearchGridItemClickListener; selectedTab and both lists have package visibility, so those
 * classes can read them.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SerachIllnessGvAdapter;
import com.jalrovex.ecm.adapter.SerachOfficeGvAdapter;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.bean.OfficeBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchOfficeAndIllnessActivity extends Activity implements
		View.OnClickListener {

	private MyNormalActionBar actionBar;

	private RelativeLayout headerLayout;

	private TextView officeTab;

	private TextView illnessTab;

	MyGridView gridView;

	SerachOfficeGvAdapter officeAdapter;
	SerachIllnessGvAdapter illnessAdapter;

	MyProgressDialog progressDialog;

	// 疾病列表
	List<IllnessBean> illnessList = new ArrayList<IllnessBean>();

	// 科室列表
	List<OfficeBean> officeList = new ArrayList<OfficeBean>();

	// 科室和疾病切换 0-科室 1-疾病
	int selectedTab = 0;

	private void initViews() {
		progressDialog = new MyProgressDialog(SearchOfficeAndIllnessActivity.this);

		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("寻医");
		actionBar.setLeftRes(R.drawable.back_icon);
		actionBar.setOnClickListener(this);

		headerLayout = (RelativeLayout) findViewById(R.id.activity_search_gridView_headerLayout);

		headerLayout.setOnClickListener(this);

		officeTab = (TextView) findViewById(R.id.activity_search_gridView_officeBtn);
		illnessTab = (TextView) findViewById(R.id.activity_search_gridView_illnessBtn);

		officeTab.setOnClickListener(this);
		illnessTab.setOnClickListener(this);

		gridView = (MyGridView) findViewById(R.id.activity_search_gridView);
		gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		gridView.setOnItemClickListener(new SearchGridItemClickListener(this));

		selectTab(0);
		progressDialog.initDialog();
		loadAllOffices();
	}

	/**
	 * Resets both tabs to the unselected colours first, then highlights only the chosen one. A
	 * value other than 0 or 1 leaves both tabs unselected and selectedTab unchanged.
	 */
	private void selectTab(int tab) {
		officeTab.setBackgroundColor(0xff7b675e);
		illnessTab.setBackgroundColor(0xff7b675e);
		officeTab.setTextColor(0xffffffff);
		illnessTab.setTextColor(0xffffffff);
		if (tab == 0) {
			officeTab.setBackgroundColor(0xff2a1206);
			officeTab.setTextColor(0xfffecd67);
			selectedTab = 0;
		} else if (tab == 1) {
			illnessTab.setBackgroundColor(0xff2a1206);
			illnessTab.setTextColor(0xfffecd67);
			selectedTab = 1;
		}
	}

	// 加载科室
	private void loadAllOffices() {
		// Emptied before each request, so after a tab switch this field holds only the newly
		// requested data.
		officeList = new ArrayList<OfficeBean>();
		final String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLOFFICEINFO);

		HttpPostUtil.getInstance().PostData(SearchOfficeAndIllnessActivity.this, url,
				new String[0], new String[0], new AllOfficeCallback(this));
	}

	// 加载疾病
	private void loadAllIllnesses() {
		illnessList = new ArrayList<IllnessBean>();
		final String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLILLNESSINFO);

		HttpPostUtil.getInstance().PostData(SearchOfficeAndIllnessActivity.this, url,
				new String[0], new String[0], new AllIllnessCallback(this));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.left_button:
			finish();
			break;
		// Opens SearchDoctorActivity with an empty searchType and searchTypeId, which that screen
		// sends as-is in its doctor request.
		case R.id.activity_search_gridView_headerLayout:
			Intent intent = new Intent();
			intent.setClass(SearchOfficeAndIllnessActivity.this, SearchDoctorActivity.class);
			intent.putExtra("searchType", "");
			intent.putExtra("searchTypeId", "");
			startActivity(intent);
			break;
		// Each tab tap reloads from the server, even when that tab is already selected.
		case R.id.activity_search_gridView_officeBtn:
			selectTab(0);
			progressDialog
					.initDialog();
			loadAllOffices();
			break;
		case R.id.activity_search_gridView_illnessBtn:
			selectTab(1);
			progressDialog
					.initDialog();
			loadAllIllnesses();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_office_and_illness);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	/**
	 * Paired with the MobclickAgent.onResume call below for analytics.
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
