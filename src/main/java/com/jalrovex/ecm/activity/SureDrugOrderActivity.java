/*
 * Confirms a drug order before submission. It reads the prescription groups and order fields from
 * the launching Intent and shows each group as its own list view. The user picks a pharmacy and an
 * address in separate screens that return results. On submit, a haveYiBao flag of "1" posts the
 * order directly with the chosen hospital id; any other value hands the parameters to
 * JWOrderActivity. initViews has to run after setContentView, because it looks up views and fills
 * the fields both submit paths read.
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
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.drugview.DrugDetailListShowView;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SureDrugOrderActivity extends Activity implements View.OnClickListener{

	private MyNormalActionBar actionBar;
	private RelativeLayout drugStoreLayout,addressLayout;
	private LinearLayout yiBaoLayout,zeFeiLayout;
	/**
	 * Flags from the Intent extras that are compared against "1": haveYiBao picks the insurance
	 * path and shows the insurance section, and haveZeFei hides the not-deduction section.
	 */
	private String haveYiBao,haveZeFei;
	private TextView drugStoreText,addressText;
	private ImageView drugStoreImage;
	private LinearLayout drugListLayout;
	private Button submitButton;
	/**
	 * Request codes that onActivityResult uses to tell which picker returned.
	 */
	private final int drugStoreRequestCode=100;
	private final int addressRequestCode=200;
	
	/**
	 * Each inner list is one prescription group and gets its own DrugDetailListShowView; both
	 * submit methods flatten the groups into one list.
	 */
	private List<List<CureSchemeChildInfo>> drugDetails=new ArrayList<List<CureSchemeChildInfo>>();
	private String userId="";
	private String userRelationId="";
	private String doctorInfoId="";
	private String cureSchemeInfoId="";
	private String remark="";
	private String cureType="";
	private String infoType="";
	private String diagnosis="";
	
	/**
	 * Set only from the pharmacy picker's result; an empty value blocks the insurance submit.
	 */
	private String hospitalId="";
	
	/**
	 * Copies the Intent extras and the stored user id into fields, wires click listeners to this
	 * activity and builds one drug list view per group.
	 */
	private void initViews() {
		haveYiBao=getIntent().getStringExtra("haveYiBaoStr");
		haveZeFei=getIntent().getStringExtra("haveZeFeiStr");
		drugDetails=(List<List<CureSchemeChildInfo>>) getIntent().getSerializableExtra("detail");
		userId=SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");//用户id
		doctorInfoId=getIntent().getStringExtra("doctor_info_id");
		cureSchemeInfoId=getIntent().getStringExtra("curescheme_info_id");
		remark=getIntent().getStringExtra("remark");
		cureType=getIntent().getStringExtra("cure_type");
		infoType=getIntent().getStringExtra("info_type");
		userRelationId=getIntent().getStringExtra("user_relation_id");
		diagnosis=getIntent().getStringExtra("diagnosis");
		
		actionBar=(MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("药品下单");
		actionBar.setLeftRes(R.drawable.back_btn_white_bg);
		actionBar.setOnClickListener(this);
		
		drugStoreImage=(ImageView) findViewById(R.id.drugstore_icon);
		
		drugStoreLayout=(RelativeLayout) findViewById(R.id.drugstore_layout);
		addressLayout=(RelativeLayout) findViewById(R.id.choiceaddress_layout);
		yiBaoLayout=(LinearLayout) findViewById(R.id.yibao_layout);
		zeFeiLayout=(LinearLayout) findViewById(R.id.not_deduction);
		// The two flags are independent: "1" in haveZeFei hides the not-deduction layout, and "1"
		// in haveYiBao shows the insurance layout.
		if(haveZeFei.equals("1")){
			zeFeiLayout.setVisibility(View.GONE);
		}
		if(haveYiBao.equals("1")){
			yiBaoLayout.setVisibility(View.VISIBLE);
		}
		drugStoreLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		
		drugStoreText=(TextView) findViewById(R.id.drugstore_text);
		addressText=(TextView) findViewById(R.id.address_text);
		drugStoreText.setVisibility(View.VISIBLE);
		addressText.setVisibility(View.VISIBLE);
		
		submitButton=(Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		
		drugListLayout=(LinearLayout) findViewById(R.id.druglist_layout);
		// For example, groups of 3 and 1 drugs produce two list views stacked in druglist_layout.
		for(int i=0;i<drugDetails.size();i++){
			DrugDetailListShowView drugDetailListShowView=new DrugDetailListShowView(this);
			drugDetailListShowView.setDrugList(drugDetails.get(i));
			drugListLayout.addView(drugDetailListShowView);
		}
	}
	
	/**
	 * Flattens the groups, serializes them with Gson into a JSON array and posts 11 key/value
	 * pairs, including hospital_sid; SureDrugOrderCallback handles the reply.
	 */
	private void submitInsuranceOrder(){//医保下单
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.INSERTHEALTHORDER);
		List<CureSchemeChildInfo> drugList=new ArrayList<CureSchemeChildInfo>();
		// For example, groups [[a,b],[c]] become [a,b,c], keeping group order and then item order.
		for(int i=0;i<drugDetails.size();i++){
			for(int j=0;j<drugDetails.get(i).size();j++){
				drugList.add(drugDetails.get(i).get(j));
			}
		}
		Gson gson=new Gson();
		String durgList=gson.toJson(drugList);
		String platform = SharedPreferencesUtil.getPrefString(this, Config.SP_PLATFORM, "");
		// keys and values are paired by position, so adding or removing a field means editing both
		// calls at the same index.
		String[] keys=HttpPostUtil.getInstance().getStrArr("userId","user_relation_id", "doctorId","cureId","remark","cureType","durgList","platform","info_type","hospital_sid","diagnosis");
		String[] values=HttpPostUtil.getInstance().getStrArr(userId,userRelationId,doctorInfoId,cureSchemeInfoId,remark,cureType,durgList,platform,infoType,hospitalId,diagnosis);
		HttpPostUtil.getInstance().PostData(this, url, keys,values , new SureDrugOrderCallback(this));
	}
	
	/**
	 * Builds the same fields as the insurance path minus hospital_sid, but sends no request
	 * itself: it passes them to JWOrderActivity.
	 */
	private void submitSelfPayOrder(){//自费
		List<CureSchemeChildInfo> drugList=new ArrayList<CureSchemeChildInfo>();
		for(int i=0;i<drugDetails.size();i++){
			for(int j=0;j<drugDetails.get(i).size();j++){
				drugList.add(drugDetails.get(i).get(j));
			}
		}
		Gson gson=new Gson();
		String durgList=gson.toJson(drugList);
		String platform = SharedPreferencesUtil.getPrefString(this, Config.SP_PLATFORM, "");
		// Ten keys here, against eleven on the insurance path; the positions must still match the
		// values line.
		String[] keys=HttpPostUtil.getInstance().getStrArr("userId","user_relation_id", "doctorId","cureId","remark","cureType","durgList","platform","info_type","diagnosis");
		String[] values=HttpPostUtil.getInstance().getStrArr(userId,userRelationId,doctorInfoId,cureSchemeInfoId,remark,cureType,durgList,platform,infoType,diagnosis);
		try {
			String jsonStr=HttpPostUtil.getInstance().getJsonStr(keys, values);
			String[] strKey=HttpPostUtil.getInstance().getStrArr("encryptParam","token");
			String encrypted=URLEncoder.encode(jsonStr.toString(),"utf-8");
			String[] strValue=HttpPostUtil.getInstance().getStrArr(encrypted, MyApplication.token);
			RequestParams requestParams=new RequestParams();
			// Copies each key/value pair into RequestParams, then adds the token.
			for(int i=0;i<keys.length;i++){
				requestParams.put(keys[i], values[i]);
			}
			requestParams.put("token", MyApplication.token);
			Intent intent=new Intent();
			// JWOrderActivity receives the params as a string under "url" and the JWORDER endpoint
			// under "urlStr".
			intent.putExtra("url", requestParams.toString());
			intent.putExtra("urlStr", HttpPostUtil.getInstance().getUrl(SendConfig.JWORDER));
			intent.setClass(SureDrugOrderActivity.this, JWOrderActivity.class);
			startActivity(intent);
			// Closes this screen and the drug detail screen after starting the next one, so going
			// back from JWOrderActivity does not land on either.
			finish();
			DrugDetailInfoActivity.thisActivity.finish();
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==drugStoreRequestCode&&resultCode==RESULT_OK){
			if(data!=null){
				String names=data.getStringExtra("ouraddress");
				String pic=data.getStringExtra("pic");
				// hospitalId is taken before the name is checked, and the failure branches below
				// reset it to empty.
				hospitalId=data.getStringExtra("id");
				if(names!=null&&!names.equals("")){
					drugStoreText.setText(names);
					drugStoreImage.setVisibility(View.VISIBLE);
					// The image address is the IMAGE_OSS prefix followed by the returned pic
					// value.
					ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+pic, drugStoreImage);
				}else{
					drugStoreText.setText("请选择");
					drugStoreImage.setVisibility(View.GONE);
					Toast.makeText(this, "选择失败请重试！", Toast.LENGTH_SHORT).show();
					hospitalId="";
				}
			}else{
				// A missing result Intent resets the pharmacy text to "请选择", hides the icon and
				// clears hospitalId, so the insurance submit shows its prompt.
				drugStoreText.setText("请选择");
				drugStoreImage.setVisibility(View.GONE);
				Toast.makeText(this, "选择失败请重试！", Toast.LENGTH_SHORT).show();
				hospitalId="";
				Toast.makeText(this, "选择失败请重试！", Toast.LENGTH_SHORT).show();
			}
		}else if(requestCode==addressRequestCode&&resultCode==RESULT_OK){
			if(data!=null){
				String addresses=data.getStringExtra("myaddress");
				// The address is only shown in addressText; neither submit method reads it.
				if(addresses!=null&&!addresses.equals("")){
					addressText.setText(addresses);
				}else{
					Toast.makeText(this, "选择失败请重试！", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(this, "选择失败请重试！", Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.drugstore_layout:
			drugStoreText.setVisibility(View.VISIBLE);
			Intent drugStoreIntent=new Intent();
			drugStoreIntent.setClass(SureDrugOrderActivity.this, SelectOurDrugStoreActivity.class);
			startActivityForResult(drugStoreIntent, drugStoreRequestCode);
			break;
		case R.id.choiceaddress_layout:
			addressText.setVisibility(View.VISIBLE);
			Intent addressIntent=new Intent();
			addressIntent.setClass(SureDrugOrderActivity.this, SelectMyAddressActivity.class);
			startActivityForResult(addressIntent, addressRequestCode);
			break;
		case R.id.submit_button:
			if(haveYiBao.equals("1")){
				if(hospitalId==null||hospitalId.equals("")){
					Toast.makeText(this, "请选择取药品医院或药店！", Toast.LENGTH_SHORT).show();
				}else{
					submitInsuranceOrder();//医保下单
				}
			}else{
				submitSelfPayOrder();//自费下单
			}
			break;
		// The back button inside the action bar, whose clicks reach here through the listener set
		// in initViews.
		case R.id.left_button://返回键
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_sure_drug_order);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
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
