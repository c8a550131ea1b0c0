/*
 * Shows a doctor's clinic page with three panels (profile, comments, services) switched by header
 * tabs, and lets the user pick one of three consultation services and go on to the matching
 * booking screen. On creation it binds every view, shows the profile panel and posts a detail
 * request keyed by the doctor id from the launching intent. bindDoctorInfo turns the JSON detail
 * text into the bean, fills the views and sets the per-service availability flags that the click
 * handlers then consult. The three selection flags are kept mutually exclusive by selectService,
 * with serviceType recording the chosen service and submitEnabled derived from the flags by
 * updateSubmitButton. Evaluation tabs post requests for per-level counts and for the evaluations
 * of one level.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorCommentListAdapter;
import com.jalrovex.ecm.bean.DoctorCouponsAccountInfo;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.bean.EvaluateInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the single click listener for every tappable view, so onClick dispatches on the
 * view id.
 */
public class DoctorDetailActivity extends Activity implements View.OnClickListener {

	// 医生评论三个TAB
	Button firstTab;
	Button secondTab;
	Button thirdTab;
	LinearLayout bottomLayout;
	View overlayView;

	// 详情头部三个TAB
	private Button infoTab;
	private Button commentTab;
	private Button serviceTab;
	// 个人简介、诊所评论、服务
	private LinearLayout infoLayout;
	private LinearLayout commentLayout;
	private RelativeLayout serviceLayout;
	// 出门诊标识
	private ImageView outpatientIcon;
	private MyNormalActionBar actionBar;

	// 诊所详情
	private MyHeadView headView;
	private TextView gradeText;
	private TextView orderCountText;
	private TextView ratingText;
	private TextView nameText;
	private TextView positionText;
	private TextView hospitalText;
	private TextView specialText;
	private TextView introText;

	private RelativeLayout onlineOption;
	private RelativeLayout phoneOption;
	private RelativeLayout addnumOption;

	private ImageView onlineIcon;
	private ImageView phoneIcon;
	private ImageView addnumIcon;
	private ImageView onlineCheck;
	private ImageView phoneCheck;
	private ImageView addnumCheck;

	private LinearLayout onlinePriceLayout;
	private LinearLayout onlineSelectedLayout;
	private TextView onlinePriceText;
	private TextView onlinePriceValue;
	private TextView onlineStatusText;
	private TextView onlineLabel;

	private LinearLayout phonePriceLayout;
	private LinearLayout phoneSelectedLayout;
	private TextView phonePriceText;
	private TextView phonePriceValue;
	private TextView phoneStatusText;
	private TextView phoneLabel;

	private LinearLayout addnumPriceLayout;
	private LinearLayout addnumSelectedLayout;
	private TextView addnumPriceText;
	private TextView addnumPriceValue;
	private TextView addnumStatusText;
	private TextView addnumLabel;

	// 诊所评论
	RefreshListView commentList;
	DoctorCommentListAdapter commentAdapter;

	/**
	 * At most one of these three is true at a time: selectService clears all three before setting
	 * one, and the toggle-off branches in onClick only clear.
	 */
	private boolean onlineSelected;
	private boolean phoneSelected;
	private boolean addnumSelected;

	private Button submitButton;
	/**
	 * Derived, never set directly by clicks: updateSubmitButton recomputes it from the selection
	 * flags, and the submit branch only proceeds when it is true.
	 */
	private boolean submitEnabled = false;
	// 1-在线, 2-电话, 3-加号
	private int serviceType = 0;

	String doctorId = "";
	private String doctorName = "";

	/**
	 * Default to false until bindDoctorInfo runs, so before the detail response is bound every
	 * option click shows the not-open toast and nothing can be selected.
	 */
	private boolean onlineAvailable;
	private boolean phoneAvailable;
	private boolean addnumAvailable;

	/**
	 * Replaced by a fresh bean in loadDoctorDetail and by the parsed result in bindDoctorInfo; the
	 * submit branch reads the price strings from whichever instance is current.
	 */
	private DoctorInfoBeanOld doctorInfo = new DoctorInfoBeanOld();
	private List<DoctorCouponsAccountInfo> couponList = new ArrayList<DoctorCouponsAccountInfo>();

	/**
	 * Refreshed from preferences in initViews and onRestart; the submit branch reads the login
	 * preference directly rather than this field.
	 */
	private String userId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_detail);
		MyActivityUtils.getInstance().addActivity(DoctorDetailActivity.this);
		initViews();
	}

	// 评价列表
	List<EvaluateInfoBean> evaluateList = new ArrayList<EvaluateInfoBean>();

	MyProgressDialog progressDialog;

	/**
	 * Every findViewById and listener registration comes first because switchPanel and updateTabs,
	 * called near the end, dereference the tab buttons and panel layouts and would throw on null
	 * fields if moved above the lookups.
	 */
	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		cache = ACache.get(this);

		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");

		firstTab = (Button) findViewById(R.id.firsttab);
		secondTab = (Button) findViewById(R.id.secondtab);
		thirdTab = (Button) findViewById(R.id.thirdtab);

		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(this);

		// getStringExtra returns null when the extra is absent, replacing the empty-string
		// defaults of these fields.
		doctorId = getIntent().getStringExtra("doctor_info_id");
		doctorName = getIntent().getStringExtra("doctor_name");

		infoLayout = (LinearLayout) findViewById(R.id.doctor_info_layout);
		commentLayout = (LinearLayout) findViewById(R.id.doctor_comment_layout);
		serviceLayout = (RelativeLayout) findViewById(R.id.doctor_service_layout);

		onlineLabel = (TextView) findViewById(R.id.online_label);
		phoneLabel = (TextView) findViewById(R.id.phone_label);
		addnumLabel = (TextView) findViewById(R.id.addnum_label);

		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr(doctorName + "的诊所");
		actionBar.setLeftRes(R.drawable.back_selector);
		actionBar.setOnClickListener(this);

		infoTab = (Button) findViewById(R.id.doctor_info_tab);
		commentTab = (Button) findViewById(R.id.doctor_comment_tab);
		serviceTab = (Button) findViewById(R.id.doctor_service_tab);
		infoTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		serviceTab.setOnClickListener(this);

		gradeText = (TextView) findViewById(R.id.doctor_grade);
		orderCountText = (TextView) findViewById(R.id.doctor_order_count);
		ratingText = (TextView) findViewById(R.id.doctor_rating);
		nameText = (TextView) findViewById(R.id.doctor_name);
		positionText = (TextView) findViewById(R.id.doctor_pos);
		hospitalText = (TextView) findViewById(R.id.doctor_hospital);

		onlineStatusText = (TextView) findViewById(R.id.online_status);
		phoneStatusText = (TextView) findViewById(R.id.phone_status);
		addnumStatusText = (TextView) findViewById(R.id.addnum_status);

		specialText = (TextView) findViewById(R.id.doctor_spec);
		introText = (TextView) findViewById(R.id.doctor_intro);
		outpatientIcon = (ImageView) findViewById(R.id.doctor_out_state);
		outpatientIcon.setOnClickListener(this);

		bottomLayout = (LinearLayout) findViewById(R.id.doctor_bottom_layout);
		overlayView = findViewById(R.id.doctor_comment_overlay);

		commentList = (RefreshListView) findViewById(R.id.doctor_comment_list);
		// Only pull-to-refresh is enabled; loading further pages by pulling up is switched off.
		commentList.setPullLoadEnable(false);
		commentList.setPullRefreshEnable(true);
		commentList.setOnRefreshListViewListener(new DoctorDetailRefreshListener(this));
		commentList.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// Start with no service selected; submitEnabled also starts false, matching this state
		// without a call to updateSubmitButton.
		phoneSelected = false;
		addnumSelected = false;
		onlineSelected = false;

		submitButton = (Button) findViewById(R.id.doctor_submit_button);
		submitButton.setOnClickListener(this);

		onlineOption = (RelativeLayout) findViewById(R.id.want_postal_option);
		phoneOption = (RelativeLayout) findViewById(R.id.want_phone_option);
		addnumOption = (RelativeLayout) findViewById(R.id.want_addnum_option);

		onlineOption.setOnClickListener(this);
		phoneOption.setOnClickListener(this);
		addnumOption.setOnClickListener(this);

		onlineIcon = (ImageView) findViewById(R.id.services_you_want_postal);
		phoneIcon = (ImageView) findViewById(R.id.services_you_want_phone);
		addnumIcon = (ImageView) findViewById(R.id.services_you_want_addnum);

		onlineCheck = (ImageView) findViewById(R.id.services_you_want_check_postal);
		phoneCheck = (ImageView) findViewById(R.id.services_you_want_check_phone);
		addnumCheck = (ImageView) findViewById(R.id.services_you_want_check_adddnum);
		// The check marks are hidden here and every later branch also sets them GONE, so they
		// never become visible from this class.
		onlineCheck.setVisibility(View.GONE);
		phoneCheck.setVisibility(View.GONE);
		addnumCheck.setVisibility(View.GONE);

		onlinePriceLayout = (LinearLayout) findViewById(R.id.postal_price_layout);
		phonePriceLayout = (LinearLayout) findViewById(R.id.phone_price_layout);
		addnumPriceLayout = (LinearLayout) findViewById(R.id.addnum_price_layout);

		onlineSelectedLayout = (LinearLayout) findViewById(R.id.postal_selected_layout);
		phoneSelectedLayout = (LinearLayout) findViewById(R.id.phone_selected_layout);
		addnumSelectedLayout = (LinearLayout) findViewById(R.id.addnum_selected_layout);

		onlinePriceLayout.setOnClickListener(this);
		phonePriceLayout.setOnClickListener(this);
		addnumPriceLayout.setOnClickListener(this);

		onlinePriceText = (TextView) findViewById(R.id.postal_price);
		phonePriceText = (TextView) findViewById(R.id.phone_price);
		addnumPriceText = (TextView) findViewById(R.id.addnum_price);

		addnumPriceValue = (TextView) findViewById(R.id.addnum_price_value);
		phonePriceValue = (TextView) findViewById(R.id.phone_price_value);
		onlinePriceValue = (TextView) findViewById(R.id.postal_price_value);

		headView = (MyHeadView) findViewById(R.id.doctor_head_view);
		headView.setOutColor(0xffe2caab);

		// Open on the profile panel with the first evaluation-level tab styled as current, before
		// any detail data arrives.
		switchPanel(0);
		updateTabs(0);

		// The progress dialog is started before each request this class posts: here, and before
		// each evaluation load in onClick.
		progressDialog.initDialog();
		loadDoctorDetail(doctorId);
	}

	/**
	 * Pure styling: resets all three evaluation-level tabs to the unselected background and dark
	 * text, then gives index 0, 1 or 2 the selected background and white text; any other index
	 * leaves all three unselected. Loading is done by the callers.
	 */
	private void updateTabs(int i) {
		firstTab.setBackgroundResource(R.drawable.tab_green_reverse_left);
		secondTab.setBackgroundResource(R.drawable.tab_green_reverse_middle);
		thirdTab.setBackgroundResource(R.drawable.tab_green_reverse_right);

		firstTab.setTextColor(0xff33251f);
		secondTab.setTextColor(0xff33251f);
		thirdTab.setTextColor(0xff33251f);

		if (i == 0) {
			firstTab.setBackgroundResource(R.drawable.tab_green_left);
			firstTab.setTextColor(0xffffffff);

		} else if (i == 1) {
			secondTab.setBackgroundResource(R.drawable.tab_green_middle);
			secondTab.setTextColor(0xffffffff);

		} else if (i == 2) {
			thirdTab.setBackgroundResource(R.drawable.tab_green_right);
			thirdTab.setTextColor(0xffffffff);

		}

	}

	ACache cache;

	/**
	 * Clears doctorInfo before posting, so until a response is bound a submit reads prices from an
	 * empty bean rather than from a previously shown doctor.
	 */
	private void loadDoctorDetail(String id) {
		doctorInfo = new DoctorInfoBeanOld();
		String u = HttpPostUtil.getInstance().getUrl(SendConfig.GETDOCTORDETAILEINFOBYID);
		// The key array and value array are built by the same helper and passed side by side, so
		// the key at each position pairs with the value at the same position.
		String[] a = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
		String[] b = HttpPostUtil.getInstance().getStrArr(id);
		HttpPostUtil.getInstance().PostData(this, u, a, b,
				new DoctorDetailInfoCallback(this));

	}

	/**
	 * The page argument is sent under the key level; onClick passes "1", "2" or "3" according to
	 * which evaluation-level tab was tapped.
	 */
	private void loadEvaluates(String doctorId, String page) {
		String u = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLEVALUATEBYDOCTORID);
		String[] a = HttpPostUtil.getInstance().getStrArr("doctor_info_id",
				"level");
		String[] b = HttpPostUtil.getInstance().getStrArr(doctorId, page);
		HttpPostUtil.getInstance().PostData(this, u, a, b,
				new DoctorCommentsCallback(this));
	}

	/**
	 * Makes panel i (0 profile, 1 comments, 2 services) the only visible one and highlights its
	 * header tab; an index outside 0 to 2 clears every highlight but leaves the panel visibility
	 * unchanged.
	 */
	private void switchPanel(int i) {
		infoTab.setBackgroundColor(0x00ffffff);
		commentTab.setBackgroundColor(0x00ffffff);
		serviceTab.setBackgroundColor(0x00ffffff);

		infoTab.setTextColor(0xffffffff);
		commentTab.setTextColor(0xffffffff);
		serviceTab.setTextColor(0xffffffff);

		if (i == 0) {
			infoTab.setBackgroundColor(0xff342520);
			infoTab.setTextColor(0xfffecd67);
			infoLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			serviceLayout.setVisibility(View.GONE);
		} else if (i == 1) {
			commentTab.setBackgroundColor(0xff342520);
			commentTab.setTextColor(0xfffecd67);
			infoLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
			serviceLayout.setVisibility(View.GONE);
		} else if (i == 2) {
			serviceTab.setBackgroundColor(0xff342520);
			serviceTab.setTextColor(0xfffecd67);
			infoLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			serviceLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Null or empty input returns early, leaving the views and availability flags as they were
	 * from the previous bind, or at their initial defaults.
	 */
	void bindDoctorInfo(String jsonStr) {
		if (jsonStr == null || jsonStr.equals("")) {
			return;
		}

		doctorInfo = new Gson().fromJson(jsonStr, DoctorInfoBeanOld.class);

		// Example: grade 3 shows "LV.3" and an order count of 12 shows "12单"; the raw getter
		// strings are concatenated without formatting.
		gradeText.setText("LV." + doctorInfo.getGrade());
		orderCountText.setText(doctorInfo.getAllordernum() + "单");
		ratingText.setText(doctorInfo.getRating());

		nameText.setText(doctorInfo.getName());
		positionText.setText(doctorInfo.getJob_position());
		hospitalText.setText(doctorInfo.getOffice_hospital());
		headView.setImageUrl(SendConfig.IMAGE_OSS
				+ doctorInfo.getDoctor_icon());

		specialText.setText(doctorInfo.getSpecial_des());
		// Eight leading spaces indent the first line of the introduction.
		introText.setText("        " + doctorInfo.getStringro_des());

		// Each price is written twice: once with its unit suffix, for example an online price "30"
		// gives "30元/次", and once bare in the value view shown after the service is selected.
		onlinePriceText.setText(doctorInfo.getOnline_money() + "元/次");
		onlinePriceValue.setText(doctorInfo.getOnline_money());

		phonePriceText.setText(doctorInfo.getPhone_money() + "元/15分钟");
		phonePriceValue.setText(doctorInfo.getPhone_money());

		addnumPriceText.setText(doctorInfo.getAddnum_money() + "元加号费");
		addnumPriceValue.setText(doctorInfo.getAddnum_money());

		// Availability is reset to true on every bind and then switched off only where the state
		// string equals "0"; any other value, including an unexpected one, leaves the service
		// open.
		onlineAvailable = true;
		phoneAvailable = true;
		addnumAvailable = true;

		// A closed service overwrites the price text set above with the no-service text, hides the
		// bare value and status, greys the label and price, and drops its availability flag.
		if (doctorInfo.getOnline_state().equals("0")) {
			onlineIcon.setImageResource(R.drawable.doctor_service_postal_close);
			onlineCheck.setVisibility(View.GONE);
			onlinePriceLayout.setVisibility(View.VISIBLE);
			onlineSelectedLayout.setVisibility(View.GONE);
			onlinePriceText.setText("暂无服务");
			onlinePriceValue.setVisibility(View.GONE);
			onlineStatusText.setVisibility(View.GONE);
			onlinePriceText.setTextColor(0xff999999);
			onlineLabel.setTextColor(0xff999999);
			onlineAvailable = false;
		}
		if (doctorInfo.getPhone_state().equals("0")) {
			phoneIcon.setImageResource(R.drawable.doctor_service_phone_close);
			phoneCheck.setVisibility(View.GONE);
			phonePriceLayout.setVisibility(View.VISIBLE);
			phoneSelectedLayout.setVisibility(View.GONE);
			phonePriceText.setText("暂无服务");
			phonePriceValue.setVisibility(View.GONE);
			phoneStatusText.setVisibility(View.GONE);
			phonePriceText.setTextColor(0xff999999);
			phoneLabel.setTextColor(0xff999999);
			phoneAvailable = false;
		}
		if (doctorInfo.getAddnum_state().equals("0")) {
			addnumIcon.setImageResource(R.drawable.doctor_service_addnum_close);
			addnumCheck.setVisibility(View.GONE);
			addnumPriceLayout.setVisibility(View.VISIBLE);
			addnumSelectedLayout.setVisibility(View.GONE);
			addnumPriceText.setText("暂无服务");
			addnumPriceValue.setVisibility(View.GONE);
			addnumStatusText.setVisibility(View.GONE);
			addnumPriceText.setTextColor(0xff999999);
			addnumLabel.setTextColor(0xff999999);
			addnumAvailable = false;
		}

		if (userId != null) {
			userId.equals("");
		}
	}

	/**
	 * True when at least one of the three selection flags is set.
	 */
	private boolean isAnyServiceSelected() {
		if (!onlineSelected && !phoneSelected && !addnumSelected) {
			return false;
		}
		return true;
	}

	/**
	 * Must run after every change to the selection flags, since submitEnabled is not updated
	 * anywhere else.
	 */
	private void updateSubmitButton() {
		if (isAnyServiceSelected()) {
			submitButton.setTextColor(0xfffecd66);
			submitEnabled = true;
		} else {
			submitButton.setTextColor(0xffffffff);
			submitEnabled = false;
		}
	}

	/**
	 * First restores all three services to the unselected look, choosing the open or closed icon
	 * from the availability flags, and clears every selection flag; then marks index 1 online, 2
	 * phone or 3 add-number as selected and records it in serviceType. Any other index leaves
	 * everything unselected and serviceType unchanged.
	 */
	private void selectService(int index) {
		if (onlineAvailable) {
			onlineIcon.setImageResource(R.drawable.doctor_service_postal);
		} else {
			onlineIcon
					.setImageResource(R.drawable.doctor_service_postal_close);
		}
		onlineCheck.setVisibility(View.GONE);
		onlinePriceLayout.setVisibility(View.VISIBLE);
		onlineSelectedLayout.setVisibility(View.GONE);

		if (phoneAvailable) {
			phoneIcon.setImageResource(R.drawable.doctor_service_phone);
		} else {
			phoneIcon.setImageResource(R.drawable.doctor_service_phone_close);
		}
		phoneCheck.setVisibility(View.GONE);
		phonePriceLayout.setVisibility(View.VISIBLE);
		phoneSelectedLayout.setVisibility(View.GONE);

		if (addnumAvailable) {
			addnumIcon.setImageResource(R.drawable.doctor_service_addnum);
		} else {
			addnumIcon
					.setImageResource(R.drawable.doctor_service_addnum_close);
		}
		addnumCheck.setVisibility(View.GONE);
		addnumPriceLayout.setVisibility(View.VISIBLE);
		addnumSelectedLayout.setVisibility(View.GONE);

		onlineSelected = false;
		phoneSelected = false;
		addnumSelected = false;

		if (index == 1) {
			onlineIcon
					.setImageResource(R.drawable.doctor_service_postal_selected);
			onlineCheck.setVisibility(View.GONE);
			onlinePriceLayout.setVisibility(View.GONE);
			onlineSelectedLayout.setVisibility(View.VISIBLE);
			onlineSelected = true;
			serviceType = 1;
		} else if (index == 2) {
			phoneIcon.setImageResource(R.drawable.doctor_service_phone_selected);
			phoneCheck.setVisibility(View.GONE);
			phonePriceLayout.setVisibility(View.GONE);
			phoneSelectedLayout.setVisibility(View.VISIBLE);
			serviceType = 2;
			phoneSelected = true;
		} else if (index == 3) {
			addnumIcon
					.setImageResource(R.drawable.doctor_service_addnum_selected);
			addnumCheck.setVisibility(View.GONE);
			addnumPriceLayout.setVisibility(View.GONE);
			addnumSelectedLayout.setVisibility(View.VISIBLE);
			serviceType = 3;
			addnumSelected = true;
		}
	}

	// 获取该医生各等级评价的数量
	private void loadEvaluateCount(String doctorId) {
		// The reply is handled by a DoctorTrustCallback bound to this activity; onClick issues
		// this request before every evaluation-list request.
		String u = HttpPostUtil.getInstance().getUrl(SendConfig.GETEVALUATENUM);
		String[] a = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
		String[] b = HttpPostUtil.getInstance().getStrArr(doctorId);
		HttpPostUtil.getInstance().PostData(this, u, a, b, new DoctorTrustCallback(this));

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		default:
			break;
		case R.id.left_button:
			finish();
			break;
		// Each evaluation-level tab restyles the tabs, then requests both the per-level counts and
		// the evaluation list for level 1, 2 or 3.
		case R.id.firsttab:
			updateTabs(0);
			progressDialog.initDialog();
			loadEvaluateCount(doctorId);
			loadEvaluates(doctorId, "1");
			break;
		case R.id.secondtab:
			updateTabs(1);
			progressDialog.initDialog();
			loadEvaluateCount(doctorId);
			loadEvaluates(doctorId, "2");

			break;
		case R.id.thirdtab:
			updateTabs(2);
			progressDialog.initDialog();
			loadEvaluateCount(doctorId);
			loadEvaluates(doctorId, "3");
			break;
		// The profile and comment header tabs only switch panels; the service tab below also
		// starts the count and level-1 evaluation loads.
		case R.id.doctor_info_tab:
			switchPanel(0);
			break;
		case R.id.doctor_comment_tab:
			switchPanel(1);
			break;
		case R.id.doctor_service_tab:
			switchPanel(2);
			progressDialog.initDialog();
			loadEvaluateCount(doctorId);
			loadEvaluates(doctorId, "1");
			break;
		// Checks run in order: network, then a stored user id (an empty one opens the login
		// screen), then a selection, then the availability of the chosen service; only when all
		// pass is the booking screen started with the doctor id and that service's price string
		// under money.
		case R.id.doctor_submit_button:
			if (!MyCommonUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "当前网络连接不可用", Toast.LENGTH_SHORT).show();
				break;
			}
			if (SharedPreferencesUtil.getPrefString(DoctorDetailActivity.this,
					Config.SP_USERID, "").equals("")) {
				MyCommonUtils.createIntent(this, LoginActivity.class, false);
				break;
			}

			if (submitEnabled) {
				if (serviceType == 1) {
					// Availability is checked again here although a closed service cannot be
					// selected through the option clicks; a failure opens ServerCloseActivity
					// instead of the booking screen.
					if (!onlineAvailable) {
						MyCommonUtils.createIntent(this, ServerCloseActivity.class, false);
						break;
					}
					intent = new Intent();
					intent.putExtra("doctor_info_id", doctorId);
					intent.putExtra("money", doctorInfo.getOnline_money());
					intent.setClass(DoctorDetailActivity.this,
							OnLineReferActivity.class);
					startActivity(intent);
				} else if (serviceType == 2) {
					if (!phoneAvailable) {
						MyCommonUtils.createIntent(this, ServerCloseActivity.class, false);
						break;
					}
					intent = new Intent();
					intent.putExtra("doctor_info_id", doctorId);
					intent.putExtra("money", doctorInfo.getPhone_money());
					intent.setClass(DoctorDetailActivity.this,
							SelectPhoneTimeActivity.class);
					startActivity(intent);
				} else if (serviceType == 3) {
					if (!addnumAvailable) {
						MyCommonUtils.createIntent(this, ServerCloseActivity.class, false);
						break;
					}
					intent = new Intent();
					intent.putExtra("doctor_info_id", doctorId);
					intent.putExtra("money", doctorInfo.getAddnum_money());
					intent.setClass(DoctorDetailActivity.this,
							SelectRegistrationTimeActivity.class);
					startActivity(intent);
				}
			} else {
				Toast.makeText(this, "请选择咨询方式", Toast.LENGTH_SHORT).show();
			}
			break;
		// Tapping an option toggles it: a closed service only shows a toast, an already selected
		// one is deselected alone, and any other choice goes through selectService, which
		// deselects the rest. Example: with phone selected, tapping online leaves only online
		// selected and serviceType at 1.
		case R.id.want_postal_option:
			if (!onlineAvailable) {
				Toast.makeText(this, "该医生暂时没有开放此服务！", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			// The deselect path restores the open icon directly, which is correct here because a
			// closed service returned at the availability check above.
			if (onlineSelected) {
				onlineIcon.setImageResource(R.drawable.doctor_service_postal);
				onlineCheck.setVisibility(View.GONE);
				onlinePriceLayout.setVisibility(View.VISIBLE);
				onlineSelectedLayout.setVisibility(View.GONE);
				onlineSelected = false;
			} else {
				selectService(1);
			}
			updateSubmitButton();
			break;
		case R.id.want_phone_option:
			if (!phoneAvailable) {
				Toast.makeText(this, "该医生暂时没有开放此服务！", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			if (phoneSelected) {
				phoneIcon.setImageResource(R.drawable.doctor_service_phone);
				phoneCheck.setVisibility(View.GONE);
				phonePriceLayout.setVisibility(View.VISIBLE);
				phoneSelectedLayout.setVisibility(View.GONE);
				phoneSelected = false;
			} else {
				selectService(2);
			}
			updateSubmitButton();
			break;
		case R.id.want_addnum_option:
			if (!addnumAvailable) {
				Toast.makeText(this, "该医生暂时没有开放此服务！", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			if (addnumSelected) {
				addnumIcon.setImageResource(R.drawable.doctor_service_addnum);
				addnumCheck.setVisibility(View.GONE);
				addnumPriceLayout.setVisibility(View.VISIBLE);
				addnumSelectedLayout.setVisibility(View.GONE);
				addnumSelected = false;
			} else {
				selectService(3);
			}
			updateSubmitButton();
			break;
		// The type extra uses the same numbering as serviceType: "1" online, "2" phone, "3"
		// add-number.
		case R.id.postal_price_layout:
			intent = new Intent(this, DoctorServiceDetailActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		case R.id.addnum_price_layout:
			intent = new Intent(this, DoctorServiceDetailActivity.class);
			intent.putExtra("type", "3");
			startActivity(intent);
			break;
		case R.id.phone_price_layout:
			intent = new Intent(this, DoctorServiceDetailActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		// Tapping the outpatient icon opens the outpatient doctor list, passing this doctor's id
		// under the key id.
		case R.id.doctor_out_state:
			intent = new Intent();
			intent.setClass(this, OutpatientDoctorListActivity.class);
			intent.putExtra("id", doctorId);
			startActivity(intent);
			break;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume below so Umeng analytics records the time this screen
		// is in the foreground.
		MobclickAgent.onPause(DoctorDetailActivity.this);
	}

	@Override
	protected void onRestart() {
		// Re-reads the stored user id before the screen becomes visible again, so a login
		// completed on another screen is picked up without recreating the activity.
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(DoctorDetailActivity.this);
	}

}
