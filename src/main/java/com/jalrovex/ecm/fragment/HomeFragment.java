/*
 * Builds the app's home screen. onCreateView inflates the layout and wires the tappable sections
 * to onClick and to item listeners built with this fragment, then fills the advert pager and the
 * outpatient and hospital lists from lists held by the host HomeActivity. It then starts several
 * remote requests (home doctors, home numbers, app update check), each handing its reply to a
 * callback object given this fragment, and executes a HomeDataLoadTask; the package-private load
 * and show methods are there for such classes in the package to call. Taps either open a list
 * activity, open HomeServiceActivity with a service title, or, for login-gated entries, read the
 * stored user id and open LoginActivity when it is empty. While the page scrolls, onScroll keeps
 * the hospital section from rising above the advert area's top, and the static popADList, shared
 * by all instances, feeds the action bar's advert popup.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.BJDoctorActivity;
import com.jalrovex.ecm.activity.CenturyHundredDoctorActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.HomeServiceActivity;
import com.jalrovex.ecm.activity.HospiatlSelectBaoxiaoActivity;
import com.jalrovex.ecm.activity.IllnessInfoActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.MoreDoctor4_0Activity;
import com.jalrovex.ecm.activity.MoreDoctorOutActivity;
import com.jalrovex.ecm.activity.MoreDrug4_0Activity;
import com.jalrovex.ecm.activity.MoreHospitalActivity;
import com.jalrovex.ecm.activity.MoreServer4_0Activity;
import com.jalrovex.ecm.activity.NearHospitalActivity;
import com.jalrovex.ecm.activity.OnLineDoctorListActivity;
import com.jalrovex.ecm.activity.OnPhoneDoctorListActivity;
import com.jalrovex.ecm.activity.OutPatientHospitalListActivity;
import com.jalrovex.ecm.activity.SearchActivity;
import com.jalrovex.ecm.activity.VideoDoctorListActivity;
import com.jalrovex.ecm.adapter.HomeDoctor4_0Adapter;
import com.jalrovex.ecm.adapter.HomeDrugAdapter;
import com.jalrovex.ecm.adapter.HomeHospitalAdapter;
import com.jalrovex.ecm.adapter.HomeServerAdapter;
import com.jalrovex.ecm.adapter.HomeVideoHospitalAdapter;
import com.jalrovex.ecm.adapter.OutpatientHomeAdapter;
import com.jalrovex.ecm.bean.AppHomeADBean;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.bean.MoreServerBean;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.bean.YSTArticleBean;
import com.jalrovex.ecm.bean.YSTVideoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyImageViewPageViewForAD;
import com.jalrovex.ecm.view.MyImageViewPageViewForDoctor;
import com.jalrovex.ecm.view.MyImageViewPageViewForVideo;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.NestListView;
import com.jalrovex.ecm.view.refreshsv.OverScrollListener;
import com.jalrovex.ecm.view.refreshsv.OverScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements OnClickListener, OverScrollListener {

	private LinearLayout searchLayout, phoneDoctorLayout,
			onlineDoctorLayout;
	private RelativeLayout outpatientHospitalLayout, illnessLayout;
	private Button bxSubscribeButton;
	private LinearLayout baoxiaoLayout, moreDoctorOutLayout, moreHospitalLayout;
	/**
	 * Stored user id; the login-gated taps re-read it from preferences, and an empty value means
	 * no user is logged in.
	 */
	private String userId;
	/**
	 * Three counters filled by showHomeNumbers from one comma-separated preference value.
	 */
	TextView homeNum1Text, homeNum2Text, homeNum3Text;

	private LinearLayout rootLayout;
	/**
	 * Static, so every HomeFragment shares it; loadHomeAds swaps in an empty list, and onClick
	 * shows it as a popup only while it has entries.
	 */
	public static List<AppHomeADBean> popADList = new ArrayList<AppHomeADBean>();
	OverScrollView overScrollView;
	MyProgressDialog progressDialog;

	private RelativeLayout bxLayout;

	private RelativeLayout topLayout, stickyLayout;
	private MyNormalActionBar actionBar;

	private MyImageViewPageViewForAD adPager;
	private MyImageViewPageViewForDoctor doctorPager;

	private ImageView doctorImage;
	private MyImageViewPageViewForVideo videoPager;

	private ACache cache;

	/**
	 * View under which the advert popup drops down.
	 */
	View anchorView;

	/**
	 * Advert image URLs in the same order as adBeans, handed to the advert pager.
	 */
	private List<String> imageUrls;

	private List<String> doctorNames;

	private LinearLayout networkDoctorLayout, centuryDoctorLayout, bjDoctorLayout, beautyLayout,
			cuppingLayout, slimmingLayout, healthTeaLayout, postpartumLayout,
			footTherapyLayout, extraServiceLayout,nearHospitalLayout ;

	/**
	 * Replaced in initViews by the host activity's own list, so it may end up null.
	 */
	ArrayList<AppHomeADBean> adBeans = new ArrayList<AppHomeADBean>();
	ArrayList<DoctorInfoBean> doctorBeans = new ArrayList<DoctorInfoBean>();

	private ArrayList<YSTVideoBean> videoBeans = new ArrayList<YSTVideoBean>();
	ArrayList<YSTArticleBean> articleBeans = new ArrayList<YSTArticleBean>();
	private int pageIndex = 0;
	private int doctorPageIndex = 0;
	private int drugPageIndex = 0;
	List<OutpatientHomeBean> outpatientBeans = new ArrayList<OutpatientHomeBean>();
	ArrayList<NewDrugShopInfo> hospitalShopInfos = new ArrayList<NewDrugShopInfo>();
	private List<String> serverNames = new ArrayList<String>();
	private List<DoctorInfoBean> videoDoctors = new ArrayList<DoctorInfoBean>();
	private String extraText = "";

	/**
	 * Optional guide layout from the one-argument constructor; null after the system re-creates
	 * the fragment, and cleared in onDetach.
	 */
	private RelativeLayout homeFirstLayout;

	private NestListView outpatientList;
	private OutpatientHomeAdapter outpatientAdapter;

	private NestListView hospitalList;
	private HomeHospitalAdapter hospitalAdapter;

	private NestListView videoListView;
	private NestListView serverListView;

	private NestListView videoHospitalListView;
	private HomeVideoHospitalAdapter videoHospitalAdapter;

	MyGridView doctorGrid;
	HomeDoctor4_0Adapter doctorAdapter;

	MyGridView drugGrid;
	HomeDrugAdapter drugAdapter;

	MyGridView serverGrid;
	HomeServerAdapter serverAdapter;

	private LinearLayout moreDoctorLayout;
	private LinearLayout moreDrugLayout;
	private LinearLayout moreServerLayout;

	private LinearLayout videoSectionLayout,
			drugSectionLayout;

	List<DoctorInfoBean> homeDoctors = new ArrayList<DoctorInfoBean>();
	List<HospitalDrugBean> hospitalDrugs = new ArrayList<HospitalDrugBean>();
	List<MoreServerBean> moreServers = new ArrayList<MoreServerBean>();

	/**
	 * Used when the system re-creates the fragment; the guide layout is then not set.
	 */
	public HomeFragment() {
	}

	/**
	 * The layout passed in is kept in a field until the fragment is detached from its activity.
	 */
	public HomeFragment(RelativeLayout homeFirstLayout) {
		this.homeFirstLayout = homeFirstLayout;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped because setRetainInstance lets this instance outlive the activity whose view
		// hierarchy owns this layout.
		homeFirstLayout = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Keeps this fragment instance across configuration changes instead of rebuilding it.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching, since the fragment manager adds the returned view to
		// container itself.
		View view = inflater
				.inflate(R.layout.frament_home, container, false);
		initViews(view);

		// Runs on every view creation, not once per retained instance.
		checkAppUpdate();

		return view;

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Looks up the views, attaches listeners, fills what HomeActivity already holds and then
	 * starts the remote loads; the progress dialog is made first because loadHomeDoctors opens it.
	 */
	private void initViews(View view) {
		progressDialog = new MyProgressDialog(getActivity());

		rootLayout = (LinearLayout) view.findViewById(R.id.home_root_layout);

		ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
		// The listener gets this fragment and is called on each layout pass of the root layout.
		viewTreeObserver
				.addOnGlobalLayoutListener(new HomeScrollLayoutListener(this));

		cache = ACache.get(getActivity());
		// An empty default marks a user who is not logged in.
		userId = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_USERID, "");
		actionBar = (MyNormalActionBar) view.findViewById(R.id.action_bar);

		actionBar.setImageRes(R.drawable.btn_ecmicon22);

		// Taps on the action bar reach onClick, where the right image's id opens the advert popup.
		actionBar.setOnClickListener(this);

		anchorView = view.findViewById(R.id.action_bar_anchor);

		setSystemMessageShow();

		adPager = (MyImageViewPageViewForAD) view.findViewById(R.id.adPager);
		videoHospitalListView = (NestListView) view
				.findViewById(R.id.lv_hospitals);
		// Non-focusable so the nested list does not take focus inside the scroll view and pull the
		// page to itself; the other nested lists and grids below follow the same rule.
		videoHospitalListView.setFocusable(false);

		imageUrls = new ArrayList<String>();

		adBeans = new ArrayList<AppHomeADBean>();

		// The fresh list is replaced by HomeActivity's own field, so this cast requires the host
		// to be a HomeActivity, and the field may be null, hence the null check below.
		adBeans = ((HomeActivity) getActivity()).listAppHomeADBean;

		outpatientBeans = new ArrayList<OutpatientHomeBean>();
		outpatientBeans = ((HomeActivity) getActivity()).outpatientList;

		hospitalShopInfos = new ArrayList<NewDrugShopInfo>();
		hospitalShopInfos = ((HomeActivity) getActivity()).hospitalList;

		// For example, three advert beans give a three-URL list in bean order; with none, the
		// pager shows the default_ad drawable instead.
		if (adBeans != null && adBeans.size() > 0) {
			for (int i = 0; i < adBeans.size(); i++) {
				imageUrls.add(adBeans.get(i).getImageUrl());
			}
			adPager.setImageUrls(imageUrls);
		} else {
			adPager.setBackgroundResource(R.drawable.default_ad);
		}

		adPager.setPagerClickListener(new HomeAdClickListener(this));

		searchLayout = (LinearLayout) view.findViewById(R.id.searchLayout);
		searchLayout.setOnClickListener(this);

		networkDoctorLayout = (LinearLayout) view
				.findViewById(R.id.networkDoctorLayout);
		networkDoctorLayout.setOnClickListener(this);
		
		nearHospitalLayout = (LinearLayout) view.findViewById(R.id.nearHospitalLayout);
		nearHospitalLayout.setOnClickListener(this);
		
		doctorPager = (MyImageViewPageViewForDoctor) view
				.findViewById(R.id.doctorAdPager);
		doctorImage = (ImageView) view.findViewById(R.id.doctorImage);

		doctorNames = new ArrayList<String>();
		doctorBeans = new ArrayList<DoctorInfoBean>();
		// doctorNames stays empty here; doctorBeans is the activity's list and may be null.
		doctorBeans = ((HomeActivity) getActivity()).listDoctorInfoBean;

		doctorPager.setPagerClickListener(new HomeDoctorClickListener(this));
		centuryDoctorLayout = (LinearLayout) view
				.findViewById(R.id.centuryDoctorLayout);
		centuryDoctorLayout.setOnClickListener(this);

		bjDoctorLayout = (LinearLayout) view.findViewById(R.id.bjDoctorLayout);
		bjDoctorLayout.setOnClickListener(this);

		footTherapyLayout = (LinearLayout) view
				.findViewById(R.id.footTherapyLayout);
		footTherapyLayout.setOnClickListener(this);

		beautyLayout = (LinearLayout) view.findViewById(R.id.beautyLayout);
		beautyLayout.setOnClickListener(this);

		cuppingLayout = (LinearLayout) view.findViewById(R.id.cuppingLayout);
		cuppingLayout.setOnClickListener(this);

		slimmingLayout = (LinearLayout) view
				.findViewById(R.id.slimmingLayout);
		slimmingLayout.setOnClickListener(this);

		healthTeaLayout = (LinearLayout) view
				.findViewById(R.id.healthTeaLayout);
		healthTeaLayout.setOnClickListener(this);

		postpartumLayout = (LinearLayout) view
				.findViewById(R.id.postpartumLayout);
		postpartumLayout.setOnClickListener(this);

		extraServiceLayout = (LinearLayout) view
				.findViewById(R.id.extraServiceLayout);
		extraServiceLayout.setOnClickListener(this);

		illnessLayout = (RelativeLayout) view
				.findViewById(R.id.llyt_illness_guide);
		illnessLayout.setOnClickListener(this);

		outpatientHospitalLayout = (RelativeLayout) view
				.findViewById(R.id.rl_go_hospital_outpatient);
		outpatientHospitalLayout.setOnClickListener(this);

		phoneDoctorLayout = (LinearLayout) view
				.findViewById(R.id.onPhoneDoctorLayout);
		phoneDoctorLayout.setOnClickListener(this);

		onlineDoctorLayout = (LinearLayout) view
				.findViewById(R.id.onlineDoctorLayout);
		onlineDoctorLayout.setOnClickListener(this);
		videoPager = (MyImageViewPageViewForVideo) view
				.findViewById(R.id.videoPager);

		videoBeans = new ArrayList<YSTVideoBean>();

		videoListView = (NestListView) view.findViewById(R.id.LVLatestVideos);
		videoListView.setFocusable(false);
		videoListView.setOnItemClickListener(new HomeArticleClickListener(this));
		// The guide is hidden whether or not the SP_HOME_FIRST preference is empty; nothing is
		// done when no guide was passed in.
		if (homeFirstLayout == null) {
			// No guide layout was passed in.
		} else if (SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_HOME_FIRST, "").equals("")) {

			homeFirstLayout.setVisibility(View.GONE);

		} else {
			homeFirstLayout.setVisibility(View.GONE);
		}

		outpatientList = (NestListView) view
				.findViewById(R.id.lv_outpatient_doctor);
		outpatientList.setFocusable(false);

		hospitalList = (NestListView) view
				.findViewById(R.id.lv_outpatient_hospital);
		hospitalList.setFocusable(false);

		bxSubscribeButton = (Button) view
				.findViewById(R.id.bxSubscribeButton);
		baoxiaoLayout = (LinearLayout) view.findViewById(R.id.baoxiaoLayout);
		bxSubscribeButton.setOnClickListener(this);
		baoxiaoLayout.setOnClickListener(this);
		homeNum1Text = (TextView) view.findViewById(R.id.homeNum1Text);
		homeNum2Text = (TextView) view.findViewById(R.id.homeNum2Text);
		homeNum3Text = (TextView) view.findViewById(R.id.homeNum3Text);

		bxLayout = (RelativeLayout) view.findViewById(R.id.bxLayout);
		bxLayout.setOnClickListener(this);

		hospitalList.setOnItemClickListener(new HomeHospitalClickListener(this));
		moreDoctorOutLayout = (LinearLayout) view
				.findViewById(R.id.moreDoctorOutLayout);
		moreDoctorOutLayout.setOnClickListener(this);

		moreHospitalLayout = (LinearLayout) view
				.findViewById(R.id.moreHospitalLayout);
		moreHospitalLayout.setOnClickListener(this);

		outpatientList.setOnItemClickListener(new HomeOutpatientDoctorClickListener(
				this));

		overScrollView = (OverScrollView) view.findViewById(R.id.home_scroll);
		// Each scroll reaches onScroll, which repositions stickyLayout.
		overScrollView.setOnScrollListener(this);
		// topLayout bounds how high stickyLayout may go, and stickyLayout is the hospital section
		// that onScroll pins.
		topLayout = (RelativeLayout) view
		.findViewById(R.id.home_advert);
		stickyLayout = (RelativeLayout) view
		.findViewById(R.id.hospitalLayout);

		videoSectionLayout = (LinearLayout) view
				.findViewById(R.id.videoSectionLayout);
		drugSectionLayout = (LinearLayout) view
				.findViewById(R.id.drugSectionLayout);
		serverListView = (NestListView) view
				.findViewById(R.id.lv_extra_service);
		serverListView.setFocusable(false);

		serverNames = new ArrayList<String>();
		videoDoctors = new ArrayList<DoctorInfoBean>();
		moreDoctorLayout = (LinearLayout) view
				.findViewById(R.id.moreDoctorLayout);
		moreDrugLayout = (LinearLayout) view.findViewById(R.id.moreDrugLayout);
		moreServerLayout = (LinearLayout) view
				.findViewById(R.id.moreServerLayout);

		moreDoctorLayout.setOnClickListener(this);
		moreDrugLayout.setOnClickListener(this);
		moreServerLayout.setOnClickListener(this);

		doctorGrid = (MyGridView) view.findViewById(R.id.hot_doctor_grid);
		drugGrid = (MyGridView) view.findViewById(R.id.hospital_drug_grid);
		serverGrid = (MyGridView) view.findViewById(R.id.extra_service_grid);

		doctorGrid.setFocusable(false);
		drugGrid.setFocusable(false);
		serverGrid.setFocusable(false);
		videoHospitalListView
				.setOnItemClickListener(new HomeHospitalDetailClickListener(this));
		doctorGrid.setOnItemClickListener(new HomeDoctorListClickListener(this));
		drugGrid.setOnItemClickListener(new HomeDrugItemClickListener(this));
		serverGrid.setOnItemClickListener(new HomeServerItemClickListener(this));

		// loadHomeDoctors opens the progress dialog before its request; bindAdapters then requests
		// the home numbers and sets adapters for data already held.
		loadHomeDoctors();
		bindAdapters();

		// The remaining loading is handed to a task given this fragment, started once per view
		// creation.
		new HomeDataLoadTask(this).execute();

	}

	/**
	 * Puts serviceName under the "title" extra; the six service tiles in onClick go through here.
	 */
	private void startHomeService(String serviceName) {
		Intent intent = new Intent(getActivity(), HomeServiceActivity.class);
		intent.putExtra("title", serviceName);
		startActivity(intent);
	}

	/**
	 * Opens the progress dialog and sends a request with empty key and value arrays;
	 * HomeDoctorCallback receives the reply together with this fragment.
	 */
	private void loadHomeDoctors() {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETHOMEDOCTOR4_0);
		HttpPostUtil.getInstance().PostData(getActivity(), url, new String[] {},
				new String[] {}, new HomeDoctorCallback(this));
	}

	/**
	 * Package-private, so callbacks and tasks in this package can start the drug request.
	 */
	final void loadHomeDrugs() {

		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETHOMEDRUGLIST);
		HttpPostUtil.getInstance().PostData(getActivity(), url, new String[] {},
				new String[] {}, new HomeDrugCallback(this));

	}

	final void loadHomeServers() {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETHOMESERVERLIST);
		HttpPostUtil.getInstance().PostData(getActivity(), url, new String[] {},
				new String[] {}, new HomeServerCallback(this));
	}

	/**
	 * Resets the shared popADList before requesting adverts with type "1", so until new entries
	 * arrive the action bar tap shows the toast instead of the popup.
	 */
	final void loadHomeAds() {
		popADList = new ArrayList<AppHomeADBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETHOMEADLIST);
		HttpPostUtil.getInstance().PostData(getActivity(), url,
				new String[] { "type" }, new String[] { "1" },
				new HomeADCallback(this));
	}

	/**
	 * An adapter is set only when the activity's list is non-null and non-empty, otherwise that
	 * list view keeps no adapter; both hospital adapters wrap the same hospitalShopInfos object.
	 */
	private void bindAdapters() {
		loadHomeNumbers();

		if (outpatientBeans != null && outpatientBeans.size() > 0) {
			outpatientAdapter = new OutpatientHomeAdapter(getActivity(),
					outpatientBeans);
			outpatientList.setAdapter(outpatientAdapter);
		}

		if (hospitalShopInfos != null && hospitalShopInfos.size() > 0) {
			hospitalAdapter = new HomeHospitalAdapter(getActivity(),
					hospitalShopInfos);

			hospitalList.setAdapter(hospitalAdapter);

			videoHospitalAdapter = new HomeVideoHospitalAdapter(getActivity(),
					hospitalShopInfos);
			videoHospitalListView.setAdapter(videoHospitalAdapter);
		}

	}

	private void loadHomeNumbers() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.APPHOMENUM);
		HttpPostUtil.getInstance().PostData(this.getActivity(), url,
				new String[] {}, new String[] {}, new HomeNumCallback(this));
	}

	/**
	 * Splits the value saved under SP_APPHOMENUM on commas; for example "12,30,45" puts 12, 30 and
	 * 45 into the three texts, while an empty value or one without a comma shows fixed fallback
	 * texts.
	 */
	final void showHomeNumbers() {
		String nums = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_APPHOMENUM, "");
		if (nums != null && !nums.equals("") && nums.contains(",")) {
			homeNum1Text.setText(nums.split(",")[0]);
			homeNum2Text.setText(nums.split(",")[1]);
			homeNum3Text.setText(nums.split(",")[2]);
		} else {
			homeNum1Text.setText("暂无");
			homeNum2Text.setText("暂无");
			homeNum3Text.setText("很多");

		}
	}

	/**
	 * Dispatches by view id. The subscription entries and the illness guide re-read the user id on
	 * each tap, so a login made after the view was built counts.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bxSubscribeButton:
			userId = SharedPreferencesUtil.getPrefString(getActivity(),
					Config.SP_USERID, "");
			if (userId == null || userId.equals("")) {
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class,
						false);
			} else {
				checkBxSubscribe();
			}

			break;
		case R.id.bxLayout:
			userId = SharedPreferencesUtil.getPrefString(getActivity(),
					Config.SP_USERID, "");
			if (userId == null || userId.equals("")) {
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class,
						false);
			} else {
				checkBxSubscribe();
			}
			break;
		case R.id.baoxiaoLayout:
			MyCommonUtils.createIntent(getActivity(),
					HospiatlSelectBaoxiaoActivity.class, false);
			break;
		case R.id.llyt_illness_guide:
			userId = SharedPreferencesUtil.getPrefString(getActivity(),
					Config.SP_USERID, "");
			if (userId == null || userId.equals("")) {
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class,
						false);

			} else {
				MyCommonUtils.createIntent(getActivity(),
						IllnessInfoActivity.class, false);
			}
			break;
		case R.id.networkDoctorLayout:

			MyCommonUtils.createIntent(getActivity(),
					VideoDoctorListActivity.class, false);
			break;
		case R.id.onlineDoctorLayout:

			MyCommonUtils.createIntent(getActivity(),
					OnLineDoctorListActivity.class, false);
			break;
		case R.id.nearHospitalLayout:
			
			MyCommonUtils.createIntent(getActivity(), NearHospitalActivity.class, false);
			
			break;
		case R.id.onPhoneDoctorLayout:

			MyCommonUtils.createIntent(getActivity(),
					OnPhoneDoctorListActivity.class, false);

			break;
		case R.id.rl_go_hospital_outpatient:

			MyCommonUtils.createIntent(getActivity(),
					OutPatientHospitalListActivity.class, false);

			break;

		case R.id.moreHospitalLayout:
			MyCommonUtils.createIntent(getActivity(), MoreHospitalActivity.class,
					false);

			break;

		case R.id.moreDoctorOutLayout:
			MyCommonUtils.createIntent(getActivity(), MoreDoctorOutActivity.class,
					false);
			break;

		// 中医特色服务
		case R.id.centuryDoctorLayout:
			MyCommonUtils.createIntent(getActivity(),
					CenturyHundredDoctorActivity.class, false);
			break;
		case R.id.bjDoctorLayout:
			MyCommonUtils.createIntent(getActivity(), BJDoctorActivity.class,
					false);
			break;
		case R.id.footTherapyLayout:
			startHomeService("足疗");
			break;
		case R.id.beautyLayout:
			startHomeService("美容");
			break;
		case R.id.cuppingLayout:
			startHomeService("灸法");
			break;
		case R.id.slimmingLayout:
			startHomeService("减肥");
			break;
		case R.id.healthTeaLayout:
			startHomeService("养生茶");
			break;
		case R.id.postpartumLayout:
			startHomeService("产后调理");
			break;

		case R.id.searchLayout:
			// 进入搜索页面
			MyCommonUtils.createIntent(getActivity(), SearchActivity.class,
					false);

			break;

		// The action bar's right image: shows the advert popup under anchorView when popADList has
		// entries, otherwise a short toast.
		case R.id.right_image:
			if (popADList != null && popADList.size() > 0) {
				new PopupWindowUtil(getActivity()).getHomeADPop(getActivity(),
						popADList).showAsDropDown(anchorView);
			} else {
				ToastUtil.getShortToastByString(getActivity(), "敬请期待！");
			}

			break;

		case R.id.moreServerLayout:

			MyCommonUtils.createIntent(getActivity(), MoreServer4_0Activity.class,
					false);

			break;
		case R.id.moreDrugLayout:

			MyCommonUtils.createIntent(getActivity(), MoreDrug4_0Activity.class,
					false);

			break;
		case R.id.moreDoctorLayout:

			MyCommonUtils.createIntent(getActivity(),
					MoreDoctor4_0Activity.class, false);

			break;

		default:
			break;
		}
	}

	/**
	 * The keys and values arrays pair by index, so appKey and channel travel together; the
	 * installed version code goes to AppUpdateCallback along with this fragment.
	 */
	private void checkAppUpdate() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.APPUPDATE);
		String channel = MyCommonUtils.getChannelName(getActivity(),
				Config.CHANNEL_KEY);
		String[] postKeys = new String[] { "appKey", "channel" };
		String[] postValues = new String[] { "YOUR_APP_KEY",
				channel };

		int currentVersionCode = MyCommonUtils.getVersionCode(getActivity());
		HttpPostUtil.getInstance().PostData(getActivity(), url, postKeys,
				postValues, new AppUpdateCallback(this, currentVersionCode));

	}

	/**
	 * Reached only with a non-empty userId; opens the progress dialog and sends that id to the
	 * USERISCANBXSUBSCRIBE endpoint, with BXSubscribeCallback receiving the reply.
	 */
	private void checkBxSubscribe() {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.USERISCANBXSUBSCRIBE);

		String[] postKeys = new String[] { "userId" };
		String[] postValues = new String[] { userId };
		HttpPostUtil.getInstance().PostData(getActivity(), url, postKeys, postValues,
				new BXSubscribeCallback(this));
	}

	/**
	 * Lays stickyLayout at the larger of y and topLayout's top and keeps its size; for example,
	 * with top 300, y 120 places it at 300, and y 500 moves it to 500.
	 */
	@Override
	public void onScroll(int y) {
		int currentY = Math.max(y, topLayout.getTop());
		stickyLayout.layout(0, currentY, stickyLayout.getWidth(), currentY
				+ stickyLayout.getHeight());
	}

	/**
	 * Public so other classes can refresh the action bar's reminder mark; it only hides the mark.
	 */
	public void setSystemMessageShow() {
		actionBar.hideRightRemind();
	}

}
