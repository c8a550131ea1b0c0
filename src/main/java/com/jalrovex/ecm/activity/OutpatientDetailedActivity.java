/*
 * Shows one outpatient session, received as a serialized OutPatientInfo2_0 under the "doctor_data"
 * extra, and lets the user expand the profile, open the doctor's home page or the hospital
 * location, share, or book. initViews finds the widgets, shows the loading dialog, posts the
 * remaining-time request and then calls updateViews. updateViews fills the texts, works out the
 * booking progress, starts location updates for the distance label and closes the dialog. The
 * eventState field decides what the book button does. Only 2 and 3 are assigned in this class, and
 * only 0 leads on to OutpatientPayActivity. onDestroy stops the location client that updateViews
 * started.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.onekeyshare.OnekeyShare;
import com.jalrovex.ecm.onekeyshare.SidShareCustomizer;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.CustomDigitalClock;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class OutpatientDetailedActivity extends Activity implements
		View.OnClickListener {
	MyProgressDialog loadingDialog;// 数据加载时转圈的控件
	OutPatientInfo2_0 doctorInfo = null;// 出诊信息
	// 控件
	private MyNormalActionBar actionBar;// 标题栏
	private MyHeadView headView;// 医生头像
	private TextView hospitalNameText, doctorJobText, officeText, doctorTitleText;
	private LinearLayout expandRow;// 医生简介内容以及点击后展开的控件组
	private ImageView expandArrow;// 展开图标
	private TextView expandLabel;// 展开文字
	private TextView specialDesText;// 名医简介
	private TextView priceText, originalPriceText, orderNumText, minNumText,
			outpatientTimeText, drugshopText;
	CustomDigitalClock clockView;//剩余时间
	private Button bookButton;//预约按钮
	TextView stateText;
	private LocationClient locationClient;// 定位
	private ImageView  mapIcon;//地图小图标
	/**
	 * Collapsed height of the profile text, in lines; used by updateViews and by the collapse
	 * branch of onClick.
	 */
	private int maxExpandedLines = 3;
	/**
	 * Starts true because updateViews first sets the profile to the collapsed height.
	 */
	private boolean descriptionExpanded = true;// 为true时简介处于收起状态

	private LinearLayout doctorHomeRow;// 点击进入医生首页
	private RelativeLayout locationRow;// 点击进入医院位置
	private LinearLayout orderLayout;// 预约布局
	private ProgressBar progressBar;// 预约进度条
	private TextView soldOutText;// 售罄
	TextView distanceView;// 距离
	String backStr, startTime, endTime;// 剩余时间应答及其两部分
	String[] timeParts;
	
/**
 * Uses the codes listed at the book button: 0 in progress, 1 ended, 2 not started, 3 full. It
 * starts at 2, so booking reports "not started" until the value changes.
 */
int eventState=2;
	String doctorName, doctorIcon, doctorPosition;
	String[] hospitalAddressLines;
	/**
	 * Set in onCreate to the most recently created instance.
	 */
	public static Activity thisActivity;

	// 获取控件
	private void initViews() {
		loadingDialog = new MyProgressDialog(this);
		// Precondition: the launching intent must carry this extra, because every method below
		// dereferences doctorInfo without a null check.
		doctorInfo = (OutPatientInfo2_0) getIntent().getSerializableExtra(
				"doctor_data");

		actionBar = (MyNormalActionBar) findViewById(R.id.myNormal);
		actionBar.setCenterStr("预约名医");// 中间标题
		actionBar.setRightIvRes(R.drawable.fenxiang);// 右边显示的图标
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);
		headView = (MyHeadView) findViewById(R.id.head_img);
		hospitalNameText = (TextView) findViewById(R.id.hospital_name_text);
		doctorJobText = (TextView) findViewById(R.id.doctor_job_text);
		officeText = (TextView) findViewById(R.id.office_text);
		doctorTitleText = (TextView) findViewById(R.id.doctor_title_text);
		expandRow = (LinearLayout) findViewById(R.id.expand_row);
		expandRow.setOnClickListener(this);
		expandArrow = (ImageView) findViewById(R.id.expand_arrow);
		expandLabel = (TextView) findViewById(R.id.expand_text);
		specialDesText = (TextView) findViewById(R.id.special_des_text);

		priceText = (TextView) findViewById(R.id.price);
		originalPriceText = (TextView) findViewById(R.id.price_original);
		orderNumText = (TextView) findViewById(R.id.order_num_text);
		minNumText = (TextView) findViewById(R.id.min_num_text);
		outpatientTimeText = (TextView) findViewById(R.id.outpatient_time_text);
		drugshopText = (TextView) findViewById(R.id.drugshop_text);

		clockView = (CustomDigitalClock) findViewById(R.id.countdown_dc);
		stateText = (TextView) findViewById(R.id.state_text);
		bookButton = (Button) findViewById(R.id.book_btn);
		bookButton.setOnClickListener(this);
		mapIcon=(ImageView)findViewById(R.id.location_icon);
		mapIcon.setOnClickListener(this);
		locationRow = (RelativeLayout) findViewById(R.id.hospital_location_row);
		locationRow.setOnClickListener(this);
		orderLayout = (LinearLayout) findViewById(R.id.order_layout);

		progressBar = (ProgressBar) findViewById(R.id.Progressbar);
		soldOutText = (TextView) findViewById(R.id.sold_out_text);
		distanceView = (TextView) findViewById(R.id.distance_text);
		doctorHomeRow = (LinearLayout) findViewById(R.id.doctor_home_row);
		doctorHomeRow.setOnClickListener(this);

		// The only closeDialog call in this class is at the end of updateViews.
		loadingDialog.initDialog();// 此处为数据显示住之前转圈时的对话框调用

		// The numeric sid becomes a string by concatenation; the response goes to
		// ActivityTimeResponseCallback, which is given this activity.
		requestLeftTime(SendConfig.GETOUTPATIENTLEFTTIME,doctorInfo.getSid()+"");//获取剩余时间
		updateViews();
	}
	//获取剩余时间
	private void requestLeftTime(String api,String outpatientSid){
		HttpPostUtil http2=HttpPostUtil.getInstance();
		String url=http2.getUrl(api);
		// Keys and values are parallel arrays matched by index; this request sends the single pair
		// outpatientSid=<sid>.
		String[] keys=http2.getStrArr("outpatientSid");
		String[] values=http2.getStrArr(outpatientSid);
		http2.PostData(this, url, keys, values, new ActivityTimeResponseCallback(this));
	}
	final void updateViews() {
		// The clock runs with a placeholder text until the remaining time is known.
		clockView.setIsRun(true);
		clockView.setText("正在计算");
		
		
		headView.setOutColor(0xffe2caab);// 头像外圈颜色
		headView.setImageUrl(SendConfig.IMAGE_OSS + doctorInfo.getDoctorIcon());// 名医头像路径
		hospitalNameText.setText(doctorInfo.getName());// 名医名字
		doctorJobText.setText(doctorInfo.getJobPosition());// 职位（主任医师等）
		officeText.setText(doctorInfo.getOfficeHospital());
		// Two ideographic spaces indent the first line in the usual Chinese paragraph style.
		specialDesText.setText("　　" + doctorInfo.getSpecialDes());// 名医简介
		MyLog.i("TAG", "doctorInfo.getSpecial_des()=="+doctorInfo.getSpecialDes());
		// Collapsed height is line height times maxExpandedLines, e.g. 40 px lines give 120 px,
		// which shows three lines.
		specialDesText.setHeight(specialDesText.getLineHeight()
				* maxExpandedLines);// 设置显示的行数

		priceText.setText(MyCommonUtils.StrToString(doctorInfo.getPrice()+""));
		originalPriceText.setText("原价 ￥"
				+ MyCommonUtils.StrToString(doctorInfo.getOriginalPrice()
						+ ""));
		// Paint.setFlags replaces all paint flags, so the price paint keeps only the
		// strike-through flag.
		originalPriceText.getPaint().setFlags(
				originalPriceText.getPaint().STRIKE_THRU_TEXT_FLAG);
		// A full session hides the order layout, shows the sold-out label and sets eventState to
		// 3, so the book button later shows the "full" toast.
		if (doctorInfo.getOrderNum() >= doctorInfo
				.getMaxNum()) {// 预约人数已满
			orderLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			soldOutText.setVisibility(View.VISIBLE);
			eventState=3;
			MyLog.i("TAG", "if==flag=="+eventState);
		}
		orderNumText.setText(doctorInfo.getOrderNum() + "人");
		minNumText.setText(doctorInfo.getMinNum() + "");
		// A minNum of 0 is met already, so the bar is full.
		BigDecimal affnityMoney = doctorInfo.getMinNum() == 0 ? BigDecimal.ONE : new BigDecimal(doctorInfo.getOrderNum()
				+ "").divide(
				new BigDecimal(doctorInfo.getMinNum() + ""), 2,
				BigDecimal.ROUND_HALF_EVEN);
		// 0.75 becomes 75.00, and the scale of 2 is kept.
		BigDecimal s2=affnityMoney.multiply(new BigDecimal(
			     100));//进度显示要乘以100
		MyLog.i("TAG", "scale="+affnityMoney+";doctorInfo.getMin_num()="+doctorInfo.getMinNum());
		// Integer.valueOf throws NumberFormatException unless StrToString returns a plain integer
		// string. ProgressBar clamps values above its maximum, so 5 orders against a minimum of 4
		// (125) show a full bar.
		progressBar.setProgress(Integer.valueOf(MyCommonUtils.StrToString(s2+ "")));
		// Only the date part is formatted; the time-of-day text is appended after six spaces. When
		// there is no date, only the time is shown after one space.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		if (doctorInfo.getOutpatientDate() != null) {
			outpatientTimeText.setText(sdf.format(doctorInfo.getOutpatientDate())
					+ "      " + doctorInfo.getOutpatientTime());// 坐诊时间
		} else {
			outpatientTimeText.setText(" " + doctorInfo.getOutpatientTime());// 坐诊时间
		}
		// A non-empty medicare code marks the drugstore as covered by medical insurance with the
		// "(医保)" suffix.
		if (doctorInfo.getMedicareCode() != null && !doctorInfo.getMedicareCode().equals("")) {
			drugshopText.setText(doctorInfo.getDrugshopName() + "(医保)");// 出诊地点
		} else {
			drugshopText.setText(doctorInfo.getDrugshopName());// 出诊地点
		}
		
		//更新地图
		BDUtils bdUtils=new BDUtils(this);
		// Kept in a field so that onDestroy can stop it. DistanceLocationListener gets this
		// activity so that it can update the distance.
		locationClient=bdUtils.getLocationClient();
		locationClient.registerLocationListener(new DistanceLocationListener(this));
		locationClient.start();
		bdUtils.initLocation(locationClient);

		loadingDialog.closeDialog();
	}

	/**
	 * Opens the share dialog; SidShareCustomizer receives this session's sid as a string, and
	 * results go to DetailShareResultListener.
	 */
	private void shareActivity() {
		OnekeyShare share = new OnekeyShare();
		share.setTitle("E中医");
		share.setText("E中医最大的中医在线问诊平台");
		share.setSilent(false);
		share.setDialogMode();
		share.disableSSOWhenAuthorize();// 但是不要自动授权
		share.setShareContentCustomizeCallback(new SidShareCustomizer(doctorInfo.getSid()+""));
		share.setCallback(new DetailShareResultListener(this));
		share.show(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_image:
			shareActivity();
			break;
		case R.id.expand_row:
			// Expanding uses getLineCount times line height, so the full text fits. getLineCount
			// is 0 before the text view has been laid out.
			if (descriptionExpanded) {// 展开简介
				expandLabel.setText("收起");
				expandArrow.setImageResource(R.drawable.up_arrow);
				specialDesText.setHeight(specialDesText.getLineCount()
						* specialDesText.getLineHeight());
				descriptionExpanded = false;
			} else {// 收缩简介
				expandLabel.setText("展开");
				expandArrow.setImageResource(R.drawable.down_arrow);
				specialDesText.setHeight(specialDesText.getLineHeight()
						* maxExpandedLines);
				descriptionExpanded = true;
			}
			break;
		case R.id.doctor_home_row:
			Intent intent=new Intent();
			intent.setClass(this,DoctorHomeActivity.class);
			// Passes both the doctor's user id and the famous-doctor area sid; the sid is sent as
			// a string.
			intent.putExtra("doctorId",doctorInfo.getDoctorId());//医生用户sid
			intent.putExtra("doctorSid",doctorInfo.getDoctorSid()+"");//名医专区sid
			startActivity(intent);
			break;
		case R.id.hospital_location_row:
			Intent intent2=new Intent();
			intent2.setClass(this,HospitalLocationActivity.class);
			// Coordinates are passed as one "longitude,latitude" string, e.g. "116.40,39.91".
			intent2.putExtra("local", doctorInfo.getLongitude()+","+doctorInfo.getLatitude());//医院坐标
			intent2.putExtra("drugshop",doctorInfo.getDrugshopId()+"");//药店id
			MyLog.i("TAG", "doctorInfo.getDrugshop_id()==="+doctorInfo.getDrugshopId());
			startActivity(intent2);
			break;
		case R.id.book_btn:
			// 预约
//			activityState值为0，进行中；1为已经结束；2为尚未开始；3为人数已满
			//刷新按钮状态
			String userId = SharedPreferencesUtil.getPrefString(this,
					Config.SP_USERID, "");
			// An empty or missing user id means nobody is logged in, so the else branch opens
			// LoginActivity instead.
			if (userId != null && !userId.equals("")) {
				// Checked again on every tap, so a full session sets state 3 before the state is
				// read below.
				if (doctorInfo.getOrderNum() >= doctorInfo
						.getMaxNum()) {// 预约人数已满
					orderLayout.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					soldOutText.setVisibility(View.VISIBLE);
					eventState=3;
				}
				// Only state 0 opens payment. The extras doctor_name, doctor_icon,
				// doctor_position, out_time, out_address, money and sid are the keys that
				// OutpatientPayActivity.initViews reads; the two coordinates are not read there.
				if(eventState==0){
					Intent intent3=new Intent(this,OutpatientPayActivity.class);
					intent3.putExtra("sid",doctorInfo.getSid()+"");
					intent3.putExtra("doctor_name", doctorInfo.getName());
					intent3.putExtra("doctor_icon", doctorInfo.getDoctorIcon());
					intent3.putExtra("doctor_position", doctorInfo.getJobPosition());
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					if (doctorInfo.getOutpatientDate() != null) {
						intent3.putExtra("out_time", sdf.format(doctorInfo.getOutpatientDate())
								+ "    " + doctorInfo.getOutpatientTime());// 坐诊时间
					} else {
						intent3.putExtra("out_time", " " + doctorInfo.getOutpatientTime());// 坐诊时间
					}
					intent3.putExtra("out_address",doctorInfo.getDrugshopName());	
					intent3.putExtra("money", doctorInfo.getPrice()+"");
					intent3.putExtra("hospital_longitude",doctorInfo.getLongitude());
					intent3.putExtra("hospital_latitude",doctorInfo.getLatitude());
					startActivity(intent3);
				}else if(eventState==1){
					Toast.makeText(this,"该活动已经结束",Toast.LENGTH_SHORT).show();
				}else if(eventState==2){
					Toast.makeText(this,"该活动尚未开始",Toast.LENGTH_SHORT).show();
				}else if(eventState==3){
					Toast.makeText(this,"该活动人数已满",Toast.LENGTH_SHORT).show();
				}
			} else {
				MyCommonUtils.createIntent(this, LoginActivity.class, false);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_detailed);

		initViews();
		// Registers this screen with the shared activity list after the views are set up.
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
	}

	@Override
	protected void onDestroy() {
		// locationClient is assigned only in updateViews, hence the null check.
		if(locationClient!=null){//手动取消定位
			locationClient.stop();
		}
		super.onDestroy();
	}
}
