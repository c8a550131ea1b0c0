/*
 * Shows one doctor's outpatient details and lets the user pick a visit time and go on to payment.
 * initViews reads the doctor bean, distance, hospital name and hospital id from the launching
 * intent and finds the views. bindData fills them, then loadTimeSlots posts the doctor and
 * hospital ids for the time list, which an OutPatientDetaileNewResponseCallback built around this
 * activity receives. refreshBtnState turns the adapter's selection map into selectedIndex and the
 * time text, and the submit branch of onClick relies on that index. timeAdapter must be set before
 * either of them runs.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutpatientTimeAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 预约名医，出诊详情【新】
 * 
 */
public class OutPatientDetaileNewActivity extends Activity implements
		View.OnClickListener {

	private MyNormalActionBar actionBar;
	private MyHeadView headView;
	private TextView nameText;
	private TextView jobText;
	private TextView hospitalText;
	private LinearLayout introToggle;
	private ImageView introArrow;
	private TextView toggleText;
	private TextView introText;
	private TextView moneyText;
	private TextView originalPriceText;

	private TextView addressText;
	private TextView distanceText;
	private ImageView timeArrow;
	private LinearLayout doctorLayout;
	private Button submitButton;
	private TextView orderCountText;
	private TextView timeText;
	private DoctorInfoBean doctor;
	NestListView timeList;
	OutpatientTimeAdapter timeAdapter;

	/**
	 * Number of intro lines shown while collapsed; the collapsed height is this times the line
	 * height, for example 3 × 40 px = 120 px.
	 */
	private int maxIntroLines = 3;
	/**
	 * True while the intro is clipped to maxIntroLines; a click on the toggle expands it and sets
	 * this to false.
	 */
	private boolean introExpanded = true;
	private String distance = "";
	private String hospitalName = "";
	private String hospitalSid = "";

	MyProgressDialog progressDialog;
	List<OutPatientInfo2_0> timeSlots = new ArrayList<OutPatientInfo2_0>();
	/**
	 * Index into timeSlots of the first selected slot; only refreshBtnState writes it, and it
	 * keeps its old value when nothing is selected.
	 */
	private int selectedIndex = 0;

	private void initViews() {
		// The intent must carry a DoctorInfoBean under "doctor_data", since bindData reads its
		// fields straight away.
		doctor = (DoctorInfoBean) getIntent().getSerializableExtra("doctor_data");
		distance = getIntent().getStringExtra("hospitalDistance");
		hospitalName = getIntent().getStringExtra("hospitalName");
		hospitalSid = getIntent().getStringExtra("hospitalSid");

		progressDialog = new MyProgressDialog(this); 

		{
			actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
			actionBar.setCenterStr("预约名医");
			actionBar.setLeftRes(R.drawable.common_icon_back);

			actionBar.setOnClickListener(this);
		}

		{
			{
				headView = (MyHeadView) findViewById(R.id.headicon);
				nameText = (TextView) findViewById(R.id.japan_name);
				jobText = (TextView) findViewById(R.id.japan_position);
				hospitalText = (TextView) findViewById(R.id.profession_group);

				introToggle = (LinearLayout) findViewById(R.id.toggle_layout);
				introToggle.setOnClickListener(this);
				introArrow = (ImageView) findViewById(R.id.toggle_arrow);
				toggleText = (TextView) findViewById(R.id.toggle_text);
				introText = (TextView) findViewById(R.id.japan_specialty);

				moneyText = (TextView) findViewById(R.id.deal_price);
				originalPriceText = (TextView) findViewById(R.id.old_price);

				addressText = (TextView) findViewById(R.id.japan_location);
				distanceText = (TextView) findViewById(R.id.japan_location_distance);

				submitButton = (Button) findViewById(R.id.submit_button);
				submitButton.setOnClickListener(this);
				
				timeArrow = (ImageView) findViewById(R.id.right_arrow);
				timeArrow.setOnClickListener(this);

				doctorLayout = (LinearLayout) findViewById(R.id.go_doctor_page);
				doctorLayout.setOnClickListener(this);
				orderCountText = (TextView) findViewById(R.id.orders_sum);
				timeText = (TextView) findViewById(R.id.visit_time);

				{
					timeList = (NestListView) findViewById(R.id.timeList);
					timeList.setFocusable(false);
				}
			}
			bindData();
		}
	}

	/**
	 * 加载出诊时间
	 */
	private void loadTimeSlots(String drstorId, String hospitalId) {
		// The old slots are dropped before the request, so a reload starts from an empty list.
		timeSlots = new ArrayList<>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.OUTPATIENTTIME);
		
		// Tag and value arrays match by position: "doctorId" pairs with drstorId and "hospitalSid"
		// with hospitalId.
		String[] requestTag = HttpPostUtil.getInstance().getStrArr("doctorId",
				"hospitalSid");
		String[] params = HttpPostUtil.getInstance().getStrArr(drstorId, hospitalId);
		progressDialog.initDialog();
		HttpPostUtil.getInstance().PostData(this, url, requestTag, params,
				new OutPatientDetaileNewResponseCallback(this));
	}

	private void bindData() {
		headView.setOutColor(0xffe2caab);
		headView.setImageUrl(SendConfig.IMAGE_OSS + doctor.getDoctorIcon());
		nameText.setText(doctor.getName());
		jobText.setText(doctor.getJobPosition());
		hospitalText.setText(doctor.getOfficeHospital());

		// Two ideographic spaces indent the first line of the intro.
		introText.setText("\u3000\u3000" + doctor.getIntroDes());

		// The intro starts clipped to maxIntroLines, which matches introExpanded starting true.
		introText.setHeight(introText.getLineHeight() * maxIntroLines);

		moneyText.setText(doctor.getOutpatientMoney() + "");

		// The original price is drawn struck through next to the current price.
		originalPriceText.setText("原价 \uffe5" + (doctor.getOutpatientSourceMoney()));
		originalPriceText.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);

		addressText.setText(hospitalName);
		// Without a hospital name a fixed label replaces the distance; otherwise it is shown as
		// "<" plus the distance plus "km", so "2.5" gives "<2.5km".
		if (hospitalName == null || hospitalName.equals("")) {
			distanceText.setText("距离无");
		} else {
			distanceText.setText("<" + distance + "km");
		}
		orderCountText.setText(doctor.getOutpatientOrderNum() + "人");
		MyLog.e("fffffffffffffff",doctor.getDoctorInfoId()+"--------------------"+hospitalSid);
		loadTimeSlots(doctor.getDoctorInfoId(), hospitalSid);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.toggle_layout:
			if (introExpanded) {
				toggleText.setText("收起");
				introArrow.setImageResource(R.drawable.arrow_top_icon2);
				// The expanded height is line count times line height, for example 7 lines × 40 px
				// = 280 px.
				introText.setHeight(introText.getLineCount()
						* introText.getLineHeight());
				introExpanded = false;
			} else {
				toggleText.setText("展开");
				introArrow.setImageResource(R.drawable.arrow_bottom_icon2);
				introText.setHeight(introText.getLineHeight()
						* maxIntroLines);
				introExpanded = true;
			}
			break;
		case R.id.submit_button:
			// 提交预约信息
			String userId = SharedPreferencesUtil.getPrefString(this,
					Config.SP_USERID, "");
			// With no stored user id the login screen opens and nothing is submitted.
			if (userId == null || userId.equals("")) {
				MyCommonUtils.createIntent(this, LoginActivity.class, false);
			} else {
				Date nowDate = new Date();
				HashMap<Integer, Boolean> selectedMap = timeAdapter
						.getSelectedMap();
				boolean isSelect = false;
				// Reads keys 0 to size-1, so the map must hold a non-null value for each of those
				// positions; this loop only checks that some slot is selected and does not update
				// selectedIndex.
				for (int i = 0; i < selectedMap.size(); i++) {
					if (selectedMap.get(i)) {
						isSelect = true;
						break;
					}
				}
				if (isSelect) {
					// selectedIndex comes from the last refreshBtnState call; the slot can be
					// booked only while the current time is before its end date.
					if (nowDate.getTime() < timeSlots.get(selectedIndex)
							.getEndDate().getTime()) {
						Intent intent = new Intent(this,
								OutpatientPayActivity.class);
						intent.putExtra("sid",
								timeSlots.get(selectedIndex).getSid() + "");
						intent.putExtra("doctor_name", doctor.getName());
						intent.putExtra("doctor_icon", doctor.getDoctorIcon());
						intent.putExtra("doctor_position",
								doctor.getJobPosition());
						// The visit time is passed as the text already on screen, so it matches
						// what refreshBtnState wrote.
						intent.putExtra("out_time", timeText.getText());
						// The address joins the hospital name, three spaces and the same "<…km"
						// distance text shown on screen.
						intent.putExtra("out_address", hospitalName + "   "
								+ "<" + distance + "km");
						intent.putExtra("money", doctor.getOutpatientMoney()
								+ "");
						startActivity(intent);
					} else {
						Toast.makeText(this,
								"当前选择出诊活动已经截至参加，请您选择别的出诊时间，感谢您的信任与支持！",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this,"请正确选择出诊时间！",
							Toast.LENGTH_SHORT).show();
				}
			}

			break;
		case R.id.go_doctor_page:
			Intent intent = new Intent();
			intent.setClass(OutPatientDetaileNewActivity.this,
					DoctorHomeActivity.class);
			// The doctor page gets the doctor's info id and its sid as a string.
			intent.putExtra("doctorId", doctor.getDoctorInfoId());
			intent.putExtra("doctorSid", doctor.getSid() + "");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Static reference to the most recently created instance; it is set in onCreate and never
	 * cleared in this class.
	 */
	public static Activity thisActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_japan_detaile_new);
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
		initViews();
	}

	/**
	 * Takes the first selected position as selectedIndex, unlike the submit check; with a
	 * selection it colours the submit button and fills timeText, otherwise it greys the button and
	 * restores the prompt.
	 */
	public void refreshBtnState() {
		boolean isSelect = false;
		HashMap<Integer, Boolean> selectMap = timeAdapter.getSelectedMap();
		for (int i = 0; i < selectMap.size(); i++) {
			if (selectMap.get(i)) {
				isSelect = true;
				selectedIndex = i;
				break;
			}
		}
		if (isSelect) {
			submitButton.setTextColor(0xffdebb85);
			SimpleDateFormat format=new SimpleDateFormat("MM月dd日");
			// The text is the date as "MM月dd日", the weekday from MyCommonUtils and the slot's
			// time; a new SimpleDateFormat is built on each call with the default locale and time
			// zone.
			timeText.setText(format.format(timeSlots.get(selectedIndex).getOutpatientDate())+"  "+MyCommonUtils.getWeekOfDate(timeSlots.get(selectedIndex).getOutpatientDate())+"   "+timeSlots.get(selectedIndex).getOutpatientTime());
		} else {
			submitButton.setTextColor(0xff999999);
			timeText.setText("点击选择出诊时间");
		}

	}
}
