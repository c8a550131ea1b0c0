/*
 * Shows a doctor's home page to a user who has not signed with that doctor, and lets them follow
 * or unfollow the doctor. initViews reads the doctor ids from the intent, binds the views and
 * listeners, and posts a request for the doctor's home data. If a user sid is stored in
 * preferences, it also posts a follow-status check. showDoctorInfo parses a JSON result into the
 * header, the two collapsible text sections, the illness tags and the hospital line. onClick
 * expands and collapses those sections by resizing the text views, and sends a follow or unfollow
 * request chosen by attentionFlag. The header is hidden on back, pause, stop and destroy, and
 * shown again with headerAlpha on resume and restart.
 */
package com.jalrovex.ecm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.bean.TagBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.TagGroupView;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshsv.ScrollViewActionBarView;

import java.util.ArrayList;
import java.util.List;

public class DoctorHomeNonSignActivity extends Activity implements View.OnClickListener{
	
	MyProgressDialog progressDialog;
	ACache cache;
	
	private String doctorId;
	private String doctorSid;
	
	/**
	 * Empty means no logged-in user; initViews, onRestart and onClick check this before sending
	 * follow requests.
	 */
	private String userSid = "";
	
	private RelativeLayout attentionLayout;
	RelativeLayout headerLayout;
	
	private ImageView backButton;//返回按钮
	ImageView titleIcon;
	TextView titleText;
	
	private ScrollViewActionBarView scrollBar;
	TextView titleName;//头部显示的titleName
	
	private MyHeadView doctorHead;//头像
	private TextView doctorName;//名字
	private TextView jobPosition;//职务职称
	private TextView serviceTime;//服务年限
	private TextView attentionCount;//关注人数
	
	private LinearLayout introToggle;//关于我折叠按钮
	private ImageView introArrow;//关于我折叠箭头
	private TextView introText;//关于我折叠内容

	private LinearLayout attendingToggle;//专长折叠按钮
	private ImageView attendingArrow;//专长折叠箭头
	private TextView attendingText;//专长折叠内容
		
	private TagGroupView tagGroup;//专长标签
	
	private LinearLayout hospitalLayout;
	private TextView hospitalText;//执业医院

	/**
	 * Decides which request a click on the follow area sends: true sends cancelAttention, false
	 * sends attentionDoctor. It starts false.
	 */
	boolean attentionFlag = false;//关注属性
	LinearLayout titleBar;
	
	/**
	 * Alpha (0 to 255) reapplied to the header background in onResume and onRestart, after
	 * hideTitleBar has set it to 255 and hidden the header. It defaults to 0.
	 */
	int headerAlpha;
	int scrollThreshold = 400;
	
	/**
	 * Height of a collapsed section in lines; with a 40px line height it collapses to 80px.
	 */
	private int maxLines = 2;//折叠默认行数
	private DoctorInfoBean doctorInfo;
	private boolean introCollapsed = true;//关于我默认折叠
	private boolean attendingCollapsed = true;//擅长默认折叠
	
	private List<IllnessBean> illnessList;//疾病List
	private List<TagBean> tagList;//标签List
	
	/**
	 * Counts expansions of the specialty section, so tagGroup.firstShow runs on the first
	 * expansion only and setShow on later ones.
	 */
	private int showCount = 0;
	
	private void initViews(){
		progressDialog = new MyProgressDialog(this);
		progressDialog.initDialog();
		cache = ACache.get(this);
		
		doctorId = getIntent().getStringExtra("doctorId");
		doctorSid = getIntent().getStringExtra("doctorSid");
		headerLayout = (RelativeLayout) findViewById(R.id.rl_doctor_home_nonsign_header);
		// The header background starts fully transparent, while the title bar below is set fully
		// opaque.
		headerLayout.getBackground().setAlpha(0);//设置透明
		
		
		//返回按钮
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		backButton.setOnClickListener(this);
		
		titleIcon = (ImageView) findViewById(R.id.iv_title_icon);
		titleText = (TextView) findViewById(R.id.tv_title_text);
		
		doctorHead = (MyHeadView) findViewById(R.id.doctor_head);//头像
		doctorName = (TextView) findViewById(R.id.tv_doctor_name);//姓名
		jobPosition = (TextView) findViewById(R.id.tv_doctor_position);//职称
		serviceTime = (TextView) findViewById(R.id.tv_service_time);//服务年限
		attentionCount = (TextView) findViewById(R.id.tv_attention_count);//关注人数
		
		introToggle = (LinearLayout) findViewById(R.id.ll_intro_visible);//关于我按钮
		introToggle.setOnClickListener(this);
		introArrow = (ImageView) findViewById(R.id.iv_intro_arrow);//关于我箭头
		introText = (TextView) findViewById(R.id.tv_full_intro);//关于我内容
		
		attendingToggle = (LinearLayout) findViewById(R.id.ll_attending_visible);//擅长按钮
		attendingToggle.setOnClickListener(this);
		attendingArrow = (ImageView) findViewById(R.id.iv_attending_arrow);//擅长箭头
		attendingText = (TextView) findViewById(R.id.tv_full_attending);//擅长内容
		
		tagGroup = (TagGroupView) findViewById(R.id.tv_attending_tag);//专长标签
		
		hospitalText = (TextView) findViewById(R.id.tv_doctor_hospital_infor);//执业医院
		
		scrollBar = (ScrollViewActionBarView) findViewById(R.id.sv_action_view);//下拉布局
		titleName = (TextView) findViewById(R.id.tv_title_name);//滑动显示的title
		
		titleText = (TextView) findViewById(R.id.tv_title_text);
		
		attentionLayout = (RelativeLayout) findViewById(R.id.rl_title_icon_container);//关注布局
		attentionLayout.setOnClickListener(this);
		
		hospitalLayout = (LinearLayout) findViewById(R.id.ll_visible_hospital);
		hospitalLayout.setOnClickListener(this);
		
		titleName.setVisibility(ViewGroup.GONE);
		
		titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
		titleBar.getBackground().setAlpha(255);
		// The listener gets this activity and runs before each draw of the title bar's view tree.
		titleBar.getViewTreeObserver().addOnPreDrawListener(new NonSignLayoutListener(this));
		
		scrollBar.setOnScrollListener(new DoctorHomeNonSignScrollListener(this));
		
		// The home data request starts before the stored user sid is read. The progress dialog set
		// up above is closed at the end of showDoctorInfo.
		loadDoctorHome(doctorSid);
		
		
		userSid = SharedPreferencesUtil.getPrefString(this, Config.SP_USERSID, "");
		MyLog.i("TAG", userSid + "=====");
		// The preference defaults to "", so the follow-status check runs only when a sid has been
		// stored.
		if(null != userSid && !userSid.equals("")){
			checkAttention(userSid, doctorSid);
		}
	}
	/**
	 * 根据doctorSid获取医生主页信息
	 */
	private void loadDoctorHome(String doctorSid){
		// Posts parallel key and value arrays holding the single pair doctorSid. The callback
		// object is given this activity.
		String url = SendConfig.HEAD_URL + SendConfig.GETDOCTORHOME;
		String[] keys = HttpPostUtil.getInstance().getStrArr("doctorSid");
		MyLog.i("TAG", ("doctorSid--->" + doctorSid));
		String[] values = HttpPostUtil.getInstance().getStrArr(doctorSid);
		HttpPostUtil.getInstance().PostData(DoctorHomeNonSignActivity.this, url, keys, values, new NonSignInfoCallback(DoctorHomeNonSignActivity.this));
	}
	/**
	 * 隐藏titleBar
	 */
	private void hideTitleBar(){
		headerLayout.getBackground().setAlpha(255);
		headerLayout.setVisibility(View.GONE);
	}
	/**
	 * 展示医生信息
	 */
	@SuppressLint("SimpleDateFormat") 
	final void showDoctorInfo(String result){
		// A null or empty result skips every view update, but the progress dialog below is still
		// closed.
		if(null != result && !result.equals("")){
			doctorInfo = new DoctorInfoBean();
			// Date fields are parsed as yyyy-MM-dd HH:mm:ss, and the bean created above is
			// replaced by the parsed one.
			Gson gson2 = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			doctorInfo = gson2.fromJson(result, DoctorInfoBean.class);
			titleName.setText(doctorInfo.getName());
			titleName.setTextColor(android.graphics.Color.WHITE);
			if(null != doctorInfo.getDoctorIcon() && !doctorInfo.getDoctorIcon().equals("")){
				// The ring colour and image are set only when an icon path is present; the image
				// URL is the IMAGE_OSS prefix followed by that path.
				doctorHead.setOutColor(0xffe2c9ab);
				doctorHead.setImageUrl(SendConfig.IMAGE_OSS + doctorInfo.getDoctorIcon());
			}
			doctorName.setText(doctorInfo.getName());
			if(null != doctorInfo.getJobPosition()){
				jobPosition.setText(doctorInfo.getJobPosition());
			}else{
				jobPosition.setText(" ");
			}
			serviceTime.setText(doctorInfo.getServiceTime() + "");
			if(doctorInfo.getAttentionNum() != null){
				// A null follower count is shown as "0".
				attentionCount.setText(doctorInfo.getAttentionNum() + "");
			}else{
				attentionCount.setText("0");
			}
			MyLog.i("TAG", "bean.getIntroDes()-->"+doctorInfo.getIntroDes());
			
			// Only a null intro hides the view; an empty string is still set and shown.
			if(null == doctorInfo.getIntroDes()){
				introText.setVisibility(ViewGroup.GONE);
			}else{
				introText.setText(doctorInfo.getIntroDes());
			}
			// Text longer than two lines is clipped to maxLines lines. For example, 5 lines at
			// 40px each are cut to 80px.
			if(introText.getLineCount() > 2){
				//隐藏标签超出line
				introText.setHeight(introText.getLineHeight() * maxLines);
			}
			// The literal string "null" is treated like a missing value, and a blank space is
			// shown instead.
			if(null != doctorInfo.getAttending() && !doctorInfo.getAttending().equals("") && !doctorInfo.getAttending().equals("null")){
				attendingText.setText(doctorInfo.getAttending());	
			}else{
				attendingText.setText(" ");
			}
			if(attendingText.getLineCount() > 2){
				//隐藏标签超出line
				attendingText.setHeight(introText.getLineHeight() * maxLines);
			}
			
			//疾病标签
			illnessList = doctorInfo.getDoctorIllnessList();
			// Each illness becomes a tag carrying its sid and name, the label_bg background, and
			// the text colour a48d6d (hex without a leading #).
			tagList = new ArrayList<TagBean>();
			for(int i = 0; i < illnessList.size(); i++){
				TagBean tag = new TagBean();
				tag.setSid(illnessList.get(i).getSid());
				tag.setTagName(illnessList.get(i).getIllnessName());
				tag.setTagBgRes(R.drawable.label_bg);//标签背景
				tag.setTagTextColor("a48d6d");//文字 十六进制代码
				tagList.add(tag);
			}
			tagGroup.setTagBgType(0);
			tagGroup.setDate(tagList);
			tagGroup.setItemMargins(30);
			// A 6dp corner radius is converted to pixels for the current screen density.
			int radius = MyCommonUtils.dip2px(this, 6);
			tagGroup.setRadius(radius);
		
			tagGroup.setOnTagClickListener(new NonSignTagClickListener(this));
			// With no illnesses the tag group is hidden; tagList was just created, so only the
			// size check matters here.
			if(tagList == null || tagList.size() ==0){
				tagGroup.setVisibility(ViewGroup.GONE);
			}
			
			if(null != doctorInfo.getOfficeHospital() && !doctorInfo.getOfficeHospital().equals("")){
				hospitalText.setText(doctorInfo.getOfficeHospital());
			}else{
				// A missing hospital is shown as "无".
				hospitalText.setText("无");
			}
			
		}
		progressDialog.closeDialog();
	}
	/**
	 * 检查关注状态
	 * @param userSid
	 * @param doctorSid
	 */
	private void checkAttention(String userSid, String doctorSid){
		// Sends the user and doctor sids; the reply goes to a NonSignFollowCallback that holds
		// this activity.
		String url = SendConfig.HEAD_URL + SendConfig.ISATTENTIONDOCTOR;
		String[] keys = HttpPostUtil.getInstance().getStrArr("userSid", "doctorSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(userSid, doctorSid);
		HttpPostUtil.getInstance().PostData(DoctorHomeNonSignActivity.this, url, keys, values, new NonSignFollowCallback(DoctorHomeNonSignActivity.this));
	}
	/**
	 * 关注医生
	 */
	public void attentionDoctor(String userSid, String doctorSid){
		// Same request shape as checkAttention, but sent to the ATTENTIONDOCTOR endpoint with a
		// NonSignFollowSuccessCallback.
		String url = SendConfig.HEAD_URL + SendConfig.ATTENTIONDOCTOR;
		String[] keys = HttpPostUtil.getInstance().getStrArr("userSid","doctorSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(userSid, doctorSid);
		HttpPostUtil.getInstance().PostData(DoctorHomeNonSignActivity.this, url, keys, values, new NonSignFollowSuccessCallback(DoctorHomeNonSignActivity.this));
	}
	/**
	 * 取消关注
	 * @param userSid
	 * @param doctorSid
	 */
	public void cancelAttention(String userSid, String doctorSid){
		// Same request shape as checkAttention, but sent to the CANCLEATTENTIONDOCTOR endpoint
		// with a NonSignUnfollowCallback.
		String url = SendConfig.HEAD_URL + SendConfig.CANCLEATTENTIONDOCTOR;
		String[] keys = HttpPostUtil.getInstance().getStrArr("userSid","doctorSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(userSid, doctorSid);
		HttpPostUtil.getInstance().PostData(DoctorHomeNonSignActivity.this, url, keys, values, new NonSignUnfollowCallback(DoctorHomeNonSignActivity.this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_home_nonsign);
		// The activity is registered with MyActivityUtils before any view is bound.
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
	@Override
	public void onBackPressed() {
		hideTitleBar();
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		hideTitleBar();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		hideTitleBar();
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		// The user sid is read again here, so a login made while this screen was stopped triggers
		// a follow-status check. The follow click opens LoginActivity when no user is logged in.
		headerLayout.setVisibility(ViewGroup.VISIBLE);
		headerLayout.getBackground().setAlpha(headerAlpha);
		userSid = SharedPreferencesUtil.getPrefString(this, Config.SP_USERSID, "");
		/* 检时登录状态 去获取关注状态*/
		if(null != userSid && !userSid.equals("")){
			checkAttention(userSid, doctorSid);
		}
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		headerLayout.setVisibility(ViewGroup.VISIBLE);
		headerLayout.getBackground().setAlpha(headerAlpha);
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		hideTitleBar();
		super.onStop();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			hideTitleBar();
			finish();
			break;
		case R.id.rl_title_icon_container:
			// Without a stored user sid, no request is sent and LoginActivity is opened instead.
			if(null != userSid && !userSid.equals("")){
				if(attentionFlag){
					cancelAttention(userSid, doctorSid);
				}else{
					attentionDoctor(userSid, doctorSid);
				}
			}else{
				MyCommonUtils.createIntent(DoctorHomeNonSignActivity.this, LoginActivity.class, false);
			}
			break;
		case R.id.ll_intro_visible:
			// Expanding sets the height to the full text: 5 lines at 40px give 200px. Collapsing
			// returns to maxLines lines for two or more lines, or to one line height for a single
			// line. With zero lines the height is left unchanged.
			if(introCollapsed){
				introArrow.setImageResource(R.drawable.arrow_rotate);
				introText.setHeight(introText.getLineCount() * introText.getLineHeight());
				introCollapsed = false;
			} else {
				introArrow.setImageResource(R.drawable.arrow_default);
				if(introText.getLineCount() >= 2){
					introText.setHeight(introText.getLineHeight() * maxLines);
				}
				if(introText.getLineCount() == 1){
					introText.setHeight(introText.getLineHeight() * 1);
				}
				introCollapsed = true;
			}
			break;
		case R.id.ll_attending_visible:
			if(attendingCollapsed){
				attendingArrow.setImageResource(R.drawable.arrow_rotate);
				attendingText.setHeight(attendingText.getLineCount() * attendingText.getLineHeight());
				attendingCollapsed = false;
				// The first expansion calls firstShow; every later expansion calls setShow.
				if(showCount == 0){
					tagGroup.firstShow();
				}else{
					tagGroup.setShow();
				}
				showCount++;
			} else {
				attendingArrow.setImageResource(R.drawable.arrow_default);
				// Collapsing shrinks the text only when it has more than two lines, and it always
				// hides the tag group.
				if(attendingText.getLineCount() > 2){
					attendingText.setHeight(attendingText.getLineHeight() * maxLines);
				}
				
				attendingCollapsed = true;
				tagGroup.setGone();
			}
			break;
		case R.id.ll_visible_hospital:
			// The hospital page opens only when the hospital sid is non-null and non-zero. The sid
			// is passed as a string under the extra key "drugshop".
			if(doctorInfo != null && doctorInfo.getOfficeHospitalSid() != null && doctorInfo.getOfficeHospitalSid() != 0){
				//跳转到医院位置页面
				Intent intent = new Intent();
				intent.setClass(this, HospitalLocationActivity.class);
				intent.putExtra("drugshop", doctorInfo.getOfficeHospitalSid() + "");
				startActivity(intent);
			}else{
				Toast.makeText(this, "暂无执业医院信息！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
