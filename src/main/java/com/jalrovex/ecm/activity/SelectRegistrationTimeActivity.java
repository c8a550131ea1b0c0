/*
 * Screen for picking a registration time slot for one doctor. onCreate calls initView, which reads
 * the doctor id and money from the intent, seeds askInfoBean with them, binds the views and posts
 * a work-time request handled by DoctorTimeCallback. initTabs and setListeners are not called in
 * this class; initTabs must run first because setListeners calls notifyDataSetChanged on the
 * adapter it creates. Tab buttons and pages both read the static tabTitle list and the parallel
 * allTimeBeans list, so both must be filled before initTabs.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorAddTimeAllBean;
import com.jalrovex.ecm.bean.OnAddTimeAskInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshhsv.SyncHorizontalScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectRegistrationTimeActivity extends FragmentActivity implements
		OnClickListener {
	int currentIndex = 0;
	int indicatorOffset;
	/**
	 * Static so SendOrderActivity.showPaySuccess can finish this screen after payment; assigned in
	 * initView.
	 */
	public static Activity activity;
	/**
	 * Entry i backs tab button i and page i; its getIshave value picks the tab's text-colour
	 * behaviour.
	 */
	List<DoctorAddTimeAllBean> allTimeBeans = new ArrayList<DoctorAddTimeAllBean>();
	public OnAddTimeAskInfoBean askInfoBean;
	private String doctorInfoId = "";
	private String money = "";
	private MyNormalActionBar actionBar;
	private RelativeLayout tabLayout;
	SyncHorizontalScrollView tabScrollView;
	RadioGroup tabGroup;
	ImageView leftArrow;
	private ImageView middleArrow;
	private ImageView rightArrow;
	private LayoutInflater inflater;
	ViewPager viewPager;
	private int tabWidth;
	private SelectRegistrationTimeActivity$TabFragmentPagerAdapter pagerAdapter;
	MyProgressDialog progressDialog;
	public static final String ARGUMENTS_NAME = "arg";
	/**
	 * Static and shared with the pager adapter; loadWorkTime replaces it with a new empty list
	 * before each request.
	 */
	public static List<String> tabTitle = new ArrayList<String>();

	private void initView() {
		// Assigned before MyProgressDialog and loadWorkTime, which both use it.
		activity = this;
		progressDialog = new MyProgressDialog(activity);
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		money = getIntent().getStringExtra("money");
		askInfoBean = new OnAddTimeAskInfoBean();
		askInfoBean.setAddtime_doctor_info_id(doctorInfoId);
		askInfoBean.setAddtime_money(money);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("预约挂号选择时间");
		actionBar.setLeftRes(R.drawable.icon_back);
		actionBar.setOnClickListener(this);

		tabLayout = (RelativeLayout) findViewById(R.id.layout_tab);
		tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.hsv);
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		leftArrow = (ImageView) findViewById(R.id.iv_left_arrow);
		middleArrow = (ImageView) findViewById(R.id.iv_middle_arrow);
		rightArrow = (ImageView) findViewById(R.id.iv_right_arrow);
		viewPager = (ViewPager) findViewById(R.id.view_page);

		// 获取工作时间
		loadWorkTime(doctorInfoId);
		progressDialog.initDialog();
	}

	/**
	 * @param doctorInfoId
	 *            医生信息id
	 */
	private void loadWorkTime(String doctorInfoId) {
		tabTitle = new ArrayList<String>();
		// 获取工作时间
		String apiUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETADDTIMEWORKTIME);
		String[] keys = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
		// Keys and values are matched by position: "doctor_info_id" pairs with the id.
		String[] values = HttpPostUtil.getInstance().getStrArr(doctorInfoId);
		HttpPostUtil.getInstance().PostData(activity, apiUrl, keys, values,
				new DoctorTimeCallback(
						SelectRegistrationTimeActivity.this));
	}

	/**
	 * Must follow initTabs; otherwise pagerAdapter is still null and the last line throws.
	 */
	final void setListeners() {
		viewPager
				.setOnPageChangeListener(new SelectRegistrationTimePageListener(
						this));
		tabGroup.setOnCheckedChangeListener(new TabIndicatorListener(
				this));

		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化tab并给ViewPager设置适配器
	 */
	final void initTabs() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;// 获取分辨率宽度
		// Three tabs fill the screen width, for example 1080 px gives 360 px per tab; the left
		// arrow is then sized to one tab width.
		tabWidth = width / 3;

		ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
		params.width = tabWidth;// 设置当前控件布局的宽度
		leftArrow.setLayoutParams(params);// 将设置好的布局参数应用到控件中

		tabScrollView.bindViews(tabLayout, middleArrow, rightArrow, this);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		addTabButtons();
		pagerAdapter = new SelectRegistrationTimeActivity$TabFragmentPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * Builds one radio button per title with id equal to its index, so a checked id maps straight
	 * to a page position; for 7 titles the ids are 0 to 6. It then adds one more button with id
	 * tabTitle.size(), text "\r\n", no listener and no layout params set here.
	 */
	private void addTabButtons() {
		tabGroup.removeAllViews();
		RadioButton tabButton = null;
		for (int i = 0; i < tabTitle.size(); i++) {
			tabButton = (RadioButton) inflater.inflate(
					R.layout.tab_radio_button, null);
			tabButton.setId(i);

			tabButton.setText(tabTitle.get(i));
			boolean isHave;
			// Only the exact string "1" sets isHave; any other value gives false, and a null value
			// throws.
			if (allTimeBeans.get(i).getIshave().equals("1")) {
				isHave = true;
			} else {
				isHave = false;
			}
			tabButton
					.setOnCheckedChangeListener(new CheckedTextColorListener(
							this, isHave));
			tabButton.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
					ViewGroup.LayoutParams.MATCH_PARENT));
			tabGroup.addView(tabButton);
		}
		tabButton = (RadioButton) inflater.inflate(R.layout.tab_radio_button,
				null);
		tabButton.setId(tabTitle.size());

		tabButton.setText("\r\n");
		tabGroup.addView(tabButton);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_time);
		// Registers with MyActivityUtils before initView starts the request.
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The Umeng pause and resume calls are made in pairs across onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the action bar's left button finishes the screen; other ids are ignored.
		case R.id.left_button:
			finish();
			break;

		default:
			break;
		}
	}
}
