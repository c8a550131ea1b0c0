/*
 * Shows a recommended treatment scheme or a drug order fetched from the server, and lets the
 * patient go on to confirm or pay for it. initViews reads the launch extras, sets up the title bar
 * and button, and calls loadCureScheme. That method's success handler fills in the diagnosis and
 * remark, starts loadUserInfo for the patient header, and adds one DrugDetailListView per scheme
 * and pay type to drugListLayout. The layout's children are then the shared state: the action
 * button walks them through checkSelectionAndConfirm and openSureDrugOrder when thisFlag is 0, or
 * through submitToJWOrder otherwise. Both paths read the first entry of cureSchemeList.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;
import com.jalrovex.ecm.bean.CureSchemeInfo;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.MyRemindDialog.LeftListener;
import com.jalrovex.ecm.view.drugview.DrugDetailListView;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DrugDetailInfoActivity extends Activity implements View.OnClickListener{
	/**
	 * Holds the most recently created instance; it is assigned in onCreate before initViews runs.
	 */
	public static Activity thisActivity;
	/**标题栏*/
	private MyNormalActionBar actionBar;
	private MyHeadView headView;
	/**按钮*/
	private Button actionButton;
	/**医生备注*/
	TextView remarkText;
	/**姓名,性别,年龄*/
	TextView patientNameText,patientSexText,patientAgeText; 
	/**收费类型字*/
	TextView payText1,payText2,payText3,payText4;
	/**收费类型*/
	LinearLayout payTypeLayout;
	/**药品信息布局*/
	LinearLayout drugListLayout;
	/**诊断信息*/
	TextView diagnosisText;
	/**路径传的值*/
	private int showDetailFromOrder;
	/**
	 * cureSchemeInfoId is sent again later, as cureId to JWOrderActivity and as curescheme_info_id
	 * to SureDrugOrderActivity.
	 */
	private String cureSchemeInfoId="",askInfoId="";
	private String infoType="";
	private String orderId="";
	int thisFlag = 0;   //判断从哪里进入的页面
	private String cureType = "";
    /**获取药品信息*/
	List<CureSchemeInfo> cureSchemeList = new ArrayList<CureSchemeInfo>();
	/** 为0且不是从订单进入时，标题栏显示详情 */
	private int isShowDetail = 0;
	/**传给详情页的isShowRightCureFromDrug*/
	private int showRightCureFromDrug;
	MyProgressDialog progressDialog;
	/**处方明细数据*/
	private List<List<CureSchemeChildInfo>> drugDetailList = new ArrayList<List<CureSchemeChildInfo>>();
	/**
	 * 是否选中药品，是否含医保、自费药品
	 */
	private boolean hasSelected = false;
	/**
	 * Set while drugListLayout is walked: hasYiBao when a gathered list has pay type 1, hasZeFei
	 * when it has pay type 0; openSureDrugOrder turns them into "1" or "0" extras.
	 */
	private boolean hasYiBao = false;
	private boolean hasZeFei = false;
	/**
	 * Must run after setContentView, because every findViewById here reads the draw_order_activity
	 * layout; it also sends the first network request.
	 */
	private void initViews(){
		progressDialog = new MyProgressDialog(this);
		
		// A missing string extra comes back null and a missing int extra as 0; the key
		// "isShowDetaile" is read with that exact spelling.
		showDetailFromOrder = getIntent().getIntExtra("isShowDetailFromOrder", 0);
		cureSchemeInfoId = getIntent().getStringExtra("curescheme_info_id");
		askInfoId = getIntent().getStringExtra("ask_info_id");
		infoType = getIntent().getStringExtra("info_type");
		isShowDetail = getIntent().getIntExtra("isShowDetaile", 0);
		cureType = getIntent().getStringExtra("cure_type");
		thisFlag = getIntent().getIntExtra("thisflag", 0);
		orderId = getIntent().getStringExtra("orderId");
		showRightCureFromDrug = getIntent().getIntExtra("isShowRightCureFromDrug", 0);
		
		actionBar = (MyNormalActionBar) findViewById(R.id.id_titlebar);
		actionBar.setCenterStr("推荐治疗方案");
		actionBar.setLeftRes(R.drawable.back_icon);
		// The 详情 label appears only when both values are 0, for example when the screen is opened
		// without either extra.
		if(isShowDetail == 0 && showDetailFromOrder == 0){
			actionBar.setRightStr("详情");
		}
		// Title bar clicks go to onClick, which handles the ids left_button and right_button.
		actionBar.setOnClickListener(this);
		
		remarkText = (TextView) findViewById(R.id.id_remark_text);
		diagnosisText = (TextView) findViewById(R.id.id_detail_diagnosis_text);
		/**收费类型筛选框*/
		payTypeLayout = (LinearLayout) findViewById(R.id.id_paytype_layout);
		payText1 = (TextView) findViewById(R.id.id_paytype_text1);
		payText2 = (TextView) findViewById(R.id.id_paytype_text2);
		payText3 = (TextView) findViewById(R.id.id_paytype_text3);
		payText4 = (TextView) findViewById(R.id.id_paytype_text4);
		
		headView = (MyHeadView) findViewById(R.id.id_head_icon);
		headView.setImageRes(R.drawable.headicon_default);
		headView.setOutColor(0xffe2caab);

		patientNameText = (TextView) findViewById(R.id.id_case_name);
		patientSexText = (TextView) findViewById(R.id.id_case_sex);
		patientAgeText = (TextView) findViewById(R.id.id_case_age);
		
		actionButton = (Button) findViewById(R.id.id_action_btn);
		actionButton.setOnClickListener(this);
		drugListLayout = (LinearLayout) findViewById(R.id.id_druglistview_layout);
		// A thisFlag of 0 loads a scheme by curescheme_info_id, labels the button 下一步 and later
		// shows check boxes. A thisFlag of 1 loads an order by orderId and labels the button 去支付.
		// Any other value loads the order and hides the button.
		if(thisFlag == 0){
			loadCureScheme(cureSchemeInfoId, cureType,SendConfig.GETCURESCHEMEINFOBYID);
			actionButton.setText("下一步");
		}else if(thisFlag == 1){
			loadCureScheme(orderId, cureType, SendConfig.GETDRUGORDERINFOBYID);
			actionButton.setText("去支付");
		}else{
			loadCureScheme(orderId, cureType, SendConfig.GETDRUGORDERINFOBYID);
			actionButton.setVisibility(View.GONE);
		}
		// The dialog is shown after the request has been sent; both callbacks in loadCureScheme
		// close it.
		progressDialog.initDialog();
	}
	
	/**
	 * Fills the patient header from the user's summary record; loadCureScheme calls it with the
	 * ids of the first scheme.
	 */
	final void loadUserInfo(String userInfoId, String userRelationId){
		String url_User = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERALLSIMPLEINFO);
		String[] paramsName_User = HttpPostUtil.getInstance().getStrArr("user_info_id" , 
				"user_relation_id");
		String[] paramsValue_User = HttpPostUtil.getInstance().getStrArr(userInfoId , 
				userRelationId);	
		HttpPostUtil.getInstance().PostData(this, url_User, paramsName_User, paramsValue_User, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response){
				try {
					// Only errorcode 0 updates the header; no failure handler is set, so a failed
					// request leaves the layout's own text in place.
					if(null != response && response.getInt("errorcode") == 0){
						patientNameText.setText(response.getString("realname"));
						// A sex of "0" shows 女 and "1" shows 男; any other value leaves the sex
						// text unchanged. An age of "30" is shown as "30岁".
						if(response.getString("sex").equals("0")){
							patientSexText.setText("女");
						}else if(response.getString("sex").equals("1")){
							patientSexText.setText("男");
						}
						patientAgeText.setText(response.getString("age")+"岁");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * The id is always posted under the name curescheme_info_id, whatever the endpoint, so an
	 * order id also travels under that name.
	 */
	private void loadCureScheme(String cureSchemeInfoId2, String cureType2, String url) {
		// The list is reset before the request, so until a response arrives submitToJWOrder finds
		// it empty and stops with a toast.
		cureSchemeList = new ArrayList<CureSchemeInfo>();
		String url_cure = HttpPostUtil.getInstance().getUrl(url); 
		String[] paramsName_cure = HttpPostUtil.getInstance().getStrArr("curescheme_info_id" , 
				"cure_type");
		String[] paramsValue_cure = HttpPostUtil.getInstance().getStrArr(cureSchemeInfoId2 , 
				cureType2);
		HttpPostUtil.getInstance().PostData(this, url_cure, paramsName_cure, paramsValue_cure, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// The dialog is closed before parsing, so it goes away even when reading the JSON
				// throws.
				progressDialog.closeDialog();
				try {
					if(null != response && response.getInt("errorcode") == 0){
						Gson gson = new Gson();
						JSONArray object = response.getJSONArray("curescheme");
						Type listType = new TypeToken<List<CureSchemeInfo>>(){}.getType();
						// Gson maps each element of the curescheme array onto a CureSchemeInfo.
						// The first entry supplies the patient ids, remark, diagnosis and doctor
						// for the whole screen.
						cureSchemeList = gson.fromJson(object.toString(), listType);
						CureSchemeInfo info = cureSchemeList.get(0);
						String userId = info.getUser_info_id();
						String userRelationId = info.getUser_relation_id();
						loadUserInfo(userId, userRelationId);
						remarkText.setText(info.getAsk_remark());
						// A null or empty diagnosis is shown as 无.
						if(info.getAsk_diagnose() != null && !info.getAsk_diagnose().equals("")){
							diagnosisText.setText(info.getAsk_diagnose());
						}else{
							diagnosisText.setText("无");
						}
						// Copies the first scheme's doctor id onto every scheme, so every entry
						// carries the same doctor_info_id.
						for(int a=0;a<cureSchemeList.size();a++){
							cureSchemeList.get(a).setDoctor_info_id(info.getDoctor_info_id());
						}
						// One list view per scheme and pay type (self-pay "0", then insured "1"),
						// with check boxes only where drugs are picked (flag 0).
						for(CureSchemeInfo scheme : cureSchemeList){
							for(String pay : new String[]{"0", "1"}){
								List<CureSchemeChildInfo> drugs = new ArrayList<CureSchemeChildInfo>();
								for(CureSchemeChildInfo child : scheme.getChildInfos()){
									// For example, a scheme with drugs A and B marked "0" and C
									// marked "1" yields two views, [A, B] and then [C]. A child
									// whose durg_ishealthcare is neither value goes into no view.
									if(pay.equals(child.getDurg_ishealthcare())){
										drugs.add(child);
									}
								}
								// Empty groups add no view, so a scheme that has only self-pay
								// drugs contributes a single view.
								if(!drugs.isEmpty()){
									DrugDetailListView view = new DrugDetailListView(DrugDetailInfoActivity.this);
									// Check boxes are shown only for thisFlag 0, the one path that
									// reads getIsSelectThis.
									view.setCheckBoxShow(thisFlag == 0);
									view.setDrugList(drugs);
									drugListLayout.addView(view);
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject content) {
				progressDialog.closeDialog();
				Toast.makeText(DrugDetailInfoActivity.this, "服务器连接失败", Toast.LENGTH_SHORT)
				.show();
			}
		});
		
	}
   
	/** 提交全部药品，跳转到JWOrderActivity */
	private void submitToJWOrder(){
		// Every list view is taken, selected or not; this path runs when thisFlag is not 0, where
		// no check boxes are shown.
		if(cureSchemeList.isEmpty()){
			Toast.makeText(DrugDetailInfoActivity.this, "没有正确订单", Toast.LENGTH_SHORT).show();
			return;
		}
		drugDetailList = new ArrayList<List<CureSchemeChildInfo>>();
		for(int a=0;a<drugListLayout.getChildCount();a++){
			DrugDetailListView view = (DrugDetailListView) drugListLayout.getChildAt(a);
			// Each drug in a view is stamped with that view's pay type as "0" or "1". A pay type
			// outside those two leaves the drugs unstamped, but they are still included.
			if(view.getPayType() == 0){
				hasZeFei = true;
				for(int b=0;b<view.getDrugList().size();b++){
					view.getDrugList().get(b).setPayType("0");
				}
			}
			if(view.getPayType() == 1){
				hasYiBao = true;
				for(int b=0;b<view.getDrugList().size();b++){
					view.getDrugList().get(b).setPayType("1");
				}
			}
			drugDetailList.add(view.getDrugList());
		}
		
		// Flattens the per-view lists into one list in layout order; for example [[A, B], [C]]
		// becomes [A, B, C], which Gson writes as a JSON array for durgList.
		List<CureSchemeChildInfo> allDrugList = new ArrayList<CureSchemeChildInfo>();
		for(int a=0;a<drugDetailList.size();a++){
			for(int b=0;b<drugDetailList.get(a).size();b++){
				allDrugList.add(drugDetailList.get(a).get(b));
			}
		}
		
		//把药品信息转为json
		Gson gson = new Gson();
		String durgList = gson.toJson(allDrugList);
		// userId comes from preferences and defaults to "" when none is saved; the relation and
		// doctor ids come from the first scheme.
		String userId = SharedPreferencesUtil.getPrefString(DrugDetailInfoActivity.this, Config.SP_USERID, "");
		String user_relation_id = cureSchemeList.get(0).getUser_relation_id();
		String doctorId = cureSchemeList.get(0).getDoctor_info_id();
		String remark = remarkText.getText().toString();
		String diagnosis = diagnosisText.getText().toString();
		String platform = SharedPreferencesUtil.getPrefString(DrugDetailInfoActivity.this, Config.SP_PLATFORM, "");
		// Names and values are paired by position, so both arrays must keep the same order and
		// length.
		String[] paramsName = HttpPostUtil.getInstance().getStrArr("userId", 
			"user_relation_id","doctorId","cureId","remark","cureType","durgList",
			"platform","info_type","diagnosis");
		String[] paramsValue = HttpPostUtil.getInstance().getStrArr(userId,
				user_relation_id,doctorId,
				cureSchemeInfoId,remark,cureType,durgList,
				platform,infoType,diagnosis);
		try {
			RequestParams params = new RequestParams();
			for(int i = 0; i < paramsName.length; i++){
				params.put(paramsName[i], paramsValue[i]);
			}
			// The token is added outside the paired arrays, directly on the request params.
			params.put("token", MyApplication.token);
			Intent intent = new Intent();
			// The params' string form and the endpoint URL are handed to JWOrderActivity instead
			// of being posted here. This screen is then finished, so Back does not return to it.
			intent.putExtra("url", params.toString());
			intent.putExtra("urlStr", HttpPostUtil.getInstance().getUrl(SendConfig.JWORDER));
			intent.setClass(DrugDetailInfoActivity.this, JWOrderActivity.class);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Used when thisFlag is 0. The three flags are reset first so an earlier tap's choices do not
	 * carry over, and only checked views are gathered.
	 */
	private void checkSelectionAndConfirm(){
		if(drugListLayout.getChildCount() >0){
			drugDetailList = new ArrayList<List<CureSchemeChildInfo>>();
			hasSelected = false;
			hasYiBao = false;
			hasZeFei = false;
			for(int a=0;a<drugListLayout.getChildCount();a++){
				DrugDetailListView view = (DrugDetailListView) drugListLayout.getChildAt(a);
				if(view.getIsSelectThis() == true){
					hasSelected = true;
					// Uses the same pay-type stamping as submitToJWOrder, but only for checked
					// views.
					if(view.getPayType() == 0){
						hasZeFei = true;
						for(int b=0;b<view.getDrugList().size();b++){
							view.getDrugList().get(b).setPayType("0");
						}
					}
					if(view.getPayType() == 1){
						hasYiBao = true;
						for(int b=0;b<view.getDrugList().size();b++){
							view.getDrugList().get(b).setPayType("1");
						}
					}
					drugDetailList.add(view.getDrugList());
				}
			}
			if(hasSelected == false){
				Toast.makeText(DrugDetailInfoActivity.this, "没有选择相应订单！", Toast.LENGTH_SHORT).show();
			}else{
				// A saved drug_remind of "1" skips the reminder dialog. Any other value, or none,
				// shows it, and only LeftClick continues to openSureDrugOrder.
				String drug_remind = SharedPreferencesUtil.getPrefString(DrugDetailInfoActivity.this, "drug_remind", "");
				if(!drug_remind.equals("") && drug_remind.equals("1")){
					openSureDrugOrder();
				}else{
					new MyRemindDialog(this).showDialog("最终解释权归示例企业",
							"取消", "确定", new LeftListener() {
								@Override
								public void LeftClick(View v) {
									openSureDrugOrder();
								}
								@Override
								public void RightClick(View v) {
								}
							});
				}
			}
		}else{
			Toast.makeText(DrugDetailInfoActivity.this, "没有正确订单", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 进入到确定订单界面
	 */
	final void openSureDrugOrder(){
		// Each flag becomes "1" or "0"; for example, checked views of pay types 0 and 1 give
		// haveZeFeiStr "1" and haveYiBaoStr "1".
		String showZeFie = "0";
		String showYiBao = "0";
		
		if(hasYiBao == true){
			showYiBao = "1";
		}
		if(hasZeFei == true){
			showZeFie = "1";
		}
		
		Intent intent = new Intent();
		intent.setClass(DrugDetailInfoActivity.this, SureDrugOrderActivity.class);
		intent.putExtra("haveZeFeiStr", showZeFie);
		intent.putExtra("haveYiBaoStr", showYiBao);
		// drugDetailList is sent as one inner list per checked view, in layout order.
		intent.putExtra("detail", (Serializable)drugDetailList);
		intent.putExtra("doctor_info_id", cureSchemeList.get(0).getDoctor_info_id());
		intent.putExtra("curescheme_info_id", cureSchemeInfoId);
		intent.putExtra("cure_type", cureType);
		// getText returns a CharSequence, so remark and diagnosis are put as CharSequence extras
		// rather than Strings. Unlike submitToJWOrder, this screen stays open after starting the
		// confirm screen.
		intent.putExtra("remark", remarkText.getText());
		intent.putExtra("info_type", infoType);
		intent.putExtra("diagnosis", diagnosisText.getText());
		intent.putExtra("user_relation_id", cureSchemeList.get(0).getUser_relation_id());
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){	
			case R.id.left_button:
				finish();
				break;
			
			case R.id.id_action_btn:
				// A thisFlag of 0 means a scheme whose drugs are picked by check box; any other
				// flag means an order that is sent whole.
				if(thisFlag == 0){
					checkSelectionAndConfirm();
				}else{
					submitToJWOrder();
				}
				break;
			
			// Opens the detail screen that matches infoType: "0" or "1" OnLineDetaileActivity, "2"
			// PhoneDetaileActivity, "3" AddNumDetaileActivity; any other value starts nothing.
			// This case runs even when the 详情 label was not set.
			case R.id.right_button:
				Intent intent = new Intent();
				if(infoType.equals("0") || infoType.equals("1")){
					intent.setClass(DrugDetailInfoActivity.this, OnLineDetaileActivity.class);
					intent.putExtra("ask_info_id", askInfoId);
					intent.putExtra("isShowDrug", "1");
					intent.putExtra("isShowRightCureFromDrug", showRightCureFromDrug);
					startActivity(intent);
				}else if(infoType.equals("2")){
					intent.setClass(DrugDetailInfoActivity.this, PhoneDetaileActivity.class);
					intent.putExtra("ask_info_id", askInfoId);
					intent.putExtra("isShowDrug", "1");
					intent.putExtra("isShowRightCureFromDrug", showRightCureFromDrug);
					startActivity(intent);
				}else if(infoType.equals("3")){
					intent.setClass(DrugDetailInfoActivity.this, AddNumDetaileActivity.class);
					intent.putExtra("ask_info_id", askInfoId);
					intent.putExtra("isShowDrug", "1");
					intent.putExtra("isShowRightCureFromDrug", showRightCureFromDrug);
					startActivity(intent);
				}
				break;
				default:
					break;
				}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draw_order_activity);
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Reports pause and resume to the Umeng analytics agent, so that the time spent on this
		// screen is tracked.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
