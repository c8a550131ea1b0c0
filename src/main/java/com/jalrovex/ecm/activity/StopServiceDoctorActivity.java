/*
 * Shows a doctor's profile screen with three tabs and three evaluation filters. On creation it
 * reads the doctor id and name from the intent, wires the buttons and the list, selects the first
 * tab and filter, shows the progress dialog and posts the detail request. showDoctorInfo fills the
 * info views from a detail JSON string. The third tab and each filter button post two requests,
 * the evaluation count and the evaluation list for level "1", "2" or "3", whose replies go to
 * separate callback objects. switchTab and selectFilter only change colours and visibility and
 * fetch nothing.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorCommentListAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.bean.EvaluateInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles every button click itself in onClick, dispatched by view id.
 */
public class StopServiceDoctorActivity extends Activity implements
		View.OnClickListener {

	private MyNormalActionBar actionBar;

	// tab选中项
	private Button tabInfoButton;
	private Button tabEvaluateButton;
	private Button tabOtherButton;

	// layouts
	private LinearLayout infoLayout;
	private LinearLayout evaluateLayout;
	private RelativeLayout otherLayout;

	// info views
	private MyHeadView headView;
	private TextView gradeText;
	private TextView orderCountText;
	private TextView ratingText;
	private TextView nameText;
	private TextView jobText;
	private TextView hospitalText;
	private TextView specialtyText;
	private TextView introText;

	// evaluate view
	Button filterButton1, filterButton2, filterButton3;
	RefreshListView evaluateListView;
	DoctorCommentListAdapter evaluateAdapter;
	MyProgressDialog progressDialog;
	LinearLayout emptyLayout;
	View noDataView;
	ACache cache;

	List<EvaluateInfoBean> evaluates = new ArrayList<EvaluateInfoBean>();

	/**
	 * The empty default is replaced in initViews by the intent value, which is null when the extra
	 * is missing.
	 */
	String doctorInfoId = "";
	private String doctorName = "";

	/**
	 * Replaced by an empty bean in loadDoctorDetail before the request, and again by
	 * showDoctorInfo when JSON arrives.
	 */
	private DoctorInfoBeanOld doctorInfo = new DoctorInfoBeanOld();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stop_service_doctor);
		MyActivityUtils.getInstance().addActivity(
				StopServiceDoctorActivity.this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		cache = ACache.get(this);

		// evaluate filter
		filterButton1 = (Button) findViewById(R.id.btn_doctor_detail_filter1);
		filterButton2 = (Button) findViewById(R.id.btn_doctor_detail_filter2);
		filterButton3 = (Button) findViewById(R.id.btn_doctor_detail_filter3);
		filterButton1.setOnClickListener(this);
		filterButton2.setOnClickListener(this);
		filterButton3.setOnClickListener(this);

		// receive data
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		doctorName = getIntent().getStringExtra("doctor_name");

		// layouts
		infoLayout = (LinearLayout) findViewById(R.id.llyt_doctor_detail_info);
		evaluateLayout = (LinearLayout) findViewById(R.id.llyt_doctor_detail_evaluate);
		otherLayout = (RelativeLayout) findViewById(R.id.rlyt_doctor_detail_other);

		// actionbar
		actionBar = (MyNormalActionBar) findViewById(R.id.anabar_doctor_detail);
		// If the name extra is missing, string concatenation yields "null" followed by the suffix.
		actionBar.setCenterStr(doctorName + "的诊所");
		actionBar.setLeftRes(R.drawable.arrow_backup);
		actionBar.setOnClickListener(this);

		// tab control
		tabInfoButton = (Button) findViewById(R.id.btn_doctor_detail_tab_info);
		tabEvaluateButton = (Button) findViewById(R.id.btn_doctor_detail_tab_evaluate);
		tabOtherButton = (Button) findViewById(R.id.btn_doctor_detail_tab_other);
		tabInfoButton.setOnClickListener(this);
		tabEvaluateButton.setOnClickListener(this);
		tabOtherButton.setOnClickListener(this);

		// info
		gradeText = (TextView) findViewById(R.id.tv_doctor_detail_grade);
		orderCountText = (TextView) findViewById(R.id.tv_doctor_detail_ordercount);
		ratingText = (TextView) findViewById(R.id.tv_doctor_detail_rating);
		nameText = (TextView) findViewById(R.id.tv_doctor_detail_name);
		jobText = (TextView) findViewById(R.id.tv_doctor_detail_job);
		hospitalText = (TextView) findViewById(R.id.tv_doctor_detail_hospital);
		specialtyText = (TextView) findViewById(R.id.tv_doctor_detail_specialty);
		introText = (TextView) findViewById(R.id.tv_doctor_detail_intro);

		emptyLayout = (LinearLayout) findViewById(R.id.llyt_public_empty);
		noDataView = findViewById(R.id.btn_doctor_detail_filter);

		evaluateListView = (RefreshListView) findViewById(R.id.rflv_doctor_detail_evaluate);
		// Only pull-to-refresh is enabled; loading more at the bottom is off, and
		// StopServiceRefreshListener handles the refresh.
		evaluateListView.setPullLoadEnable(false);
		evaluateListView.setPullRefreshEnable(true);
		evaluateListView.setOnRefreshListViewListener(new StopServiceRefreshListener(
				this));

		evaluateListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		headView = (MyHeadView) findViewById(R.id.img_doctor_detail_head);
		headView.setOutColor(0XFFE2CAAB);

		// Default state: the info tab is visible and the first filter is highlighted, before any
		// evaluation has been fetched.
		switchTab(0);
		selectFilter(0);
		progressDialog.initDialog();
		loadDoctorDetail(doctorInfoId);

	}

	/**
	 * Resets all three buttons to the normal drawable and dark text, then highlights the chosen
	 * one with its selected drawable and white text. A value outside 0 to 2 leaves all three
	 * normal.
	 */
	private void selectFilter(int which) {
		filterButton1.setBackgroundResource(R.drawable.doctor_detail_filter_normal_1);
		filterButton2.setBackgroundResource(R.drawable.doctor_detail_filter_normal_2);
		filterButton3.setBackgroundResource(R.drawable.doctor_detail_filter_normal_3);

		filterButton1.setTextColor(0XFF33251F);
		filterButton2.setTextColor(0XFF33251F);
		filterButton3.setTextColor(0XFF33251F);

		if (which == 0) {
			filterButton1
					.setBackgroundResource(R.drawable.doctor_detail_filter_selected_1);
			filterButton1.setTextColor(0XFFFFFFFF);
		} else if (which == 1) {
			filterButton2
					.setBackgroundResource(R.drawable.doctor_detail_filter_selected_2);
			filterButton2.setTextColor(0XFFFFFFFF);
		} else if (which == 2) {
			filterButton3
					.setBackgroundResource(R.drawable.doctor_detail_filter_selected_3);
			filterButton3.setTextColor(0XFFFFFFFF);
		}
	}

	/**
	 * Posts doctor_info_id to the detail endpoint after replacing doctorInfo with an empty bean,
	 * so old data is not kept while waiting.
	 */
	private void loadDoctorDetail(String doctorInfoId) {
		doctorInfo = new DoctorInfoBeanOld();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETDOCTORDETAILEINFOBYID);
		String[] arrKeys = HttpPostUtil.getInstance().getStrArr(
				"doctor_info_id");
		String[] arrValues = HttpPostUtil.getInstance().getStrArr(doctorInfoId);
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new StopServiceDoctorInfoCallback(this));
	}

	/**
	 * Posts doctor_info_id and level; grade is the level string "1", "2" or "3" chosen in onClick.
	 */
	private void loadEvaluates(String doctorInfoId, String grade) {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLEVALUATEBYDOCTORID);
		String[] arrKeys = HttpPostUtil.getInstance().getStrArr(
				"doctor_info_id", "level");
		String[] arrValues = HttpPostUtil.getInstance().getStrArr(doctorInfoId,
				grade);
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new StopServiceCommentCallback(this));
	}

	// 切换Tab
	private void switchTab(int destination) {
		// 0XFFFFFF as an ARGB int has alpha 0, so unselected tabs get a transparent background
		// with white text.
		tabInfoButton.setBackgroundColor(0XFFFFFF);
		tabEvaluateButton.setBackgroundColor(0XFFFFFF);
		tabOtherButton.setBackgroundColor(0XFFFFFF);

		tabInfoButton.setTextColor(0XFFFFFFFF);
		tabEvaluateButton.setTextColor(0XFFFFFFFF);
		tabOtherButton.setTextColor(0XFFFFFFFF);

		// The chosen tab gets a dark background with yellow text, and only its layout stays
		// visible. A value outside 0 to 2 resets the buttons but leaves the layouts as they were.
		if (destination == 0) {
			tabInfoButton.setBackgroundColor(0XFF342520);
			tabInfoButton.setTextColor(0XFFFECD67);

			infoLayout.setVisibility(View.VISIBLE);
			evaluateLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.GONE);
		} else if (destination == 1) {
			tabEvaluateButton.setBackgroundColor(0XFF342520);
			tabEvaluateButton.setTextColor(0XFFFECD67);

			infoLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.GONE);
		} else if (destination == 2) {
			tabOtherButton.setBackgroundColor(0XFF342520);
			tabOtherButton.setTextColor(0XFFFECD67);

			infoLayout.setVisibility(View.GONE);
			evaluateLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Parses the detail JSON with Gson and fills the info views; null or empty input changes
	 * nothing. Numbers are formatted inline: grade 3 shows "LV.3", and an order count of 12 shows
	 * "12单".
	 */
	void showDoctorInfo(String doctorInfoJson) {
		if (doctorInfoJson != null && !doctorInfoJson.equals("")) {
			doctorInfo = new Gson().fromJson(doctorInfoJson,
					DoctorInfoBeanOld.class);
			gradeText.setText("LV." + doctorInfo.getGrade());
			orderCountText.setText(doctorInfo.getAllordernum() + "单");
			ratingText.setText(doctorInfo.getRating());
			nameText.setText(doctorInfo.getName());
			jobText.setText(doctorInfo.getJob_position());
			hospitalText.setText(doctorInfo.getOffice_hospital());
			// The icon field is appended to the IMAGE_OSS base string to build the image URL.
			headView.setImageUrl(SendConfig.IMAGE_OSS
					+ doctorInfo.getDoctor_icon());
			specialtyText.setText(doctorInfo.getSpecial_des());
			// Eight leading spaces indent the intro text.
			introText.setText("        " + doctorInfo.getStringro_des());
		}
	}

	/**
	 * Posts doctor_info_id to the evaluate-count endpoint; the reply goes to TrustLevelCallback.
	 */
	private void loadEvaluateCount(String doctorInfoId) {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETEVALUATENUM);
		String[] arrKeys = HttpPostUtil.getInstance().getStrArr(
				"doctor_info_id");
		String[] arrValues = HttpPostUtil.getInstance().getStrArr(doctorInfoId);
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new TrustLevelCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		case R.id.btn_doctor_detail_tab_info:
			switchTab(0);
			break;

		case R.id.btn_doctor_detail_tab_evaluate:
			switchTab(1);
			break;

		// Opening this tab loads the count and the level-1 evaluations, the same requests as
		// filter 1. It does not call selectFilter, so the highlighted filter stays as it was.
		case R.id.btn_doctor_detail_tab_other:
			switchTab(2);

			progressDialog.initDialog();
			loadEvaluateCount(doctorInfoId);
			loadEvaluates(doctorInfoId, "1");
			break;

		// Each filter highlights itself, shows the dialog, then posts the count and the list for
		// its level.
		case R.id.btn_doctor_detail_filter1:
			selectFilter(0);
			progressDialog.initDialog();
			loadEvaluateCount(doctorInfoId);
			loadEvaluates(doctorInfoId, "1");
			break;

		case R.id.btn_doctor_detail_filter2:
			selectFilter(1);
			progressDialog.initDialog();
			loadEvaluateCount(doctorInfoId);
			loadEvaluates(doctorInfoId, "2");
			break;

		case R.id.btn_doctor_detail_filter3:
			selectFilter(2);
			progressDialog.initDialog();
			loadEvaluateCount(doctorInfoId);
			loadEvaluates(doctorInfoId, "3");
			break;

		default:
			break;
		}
	}

	/**
	 * Pause and resume are reported to the Umeng analytics agent.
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
