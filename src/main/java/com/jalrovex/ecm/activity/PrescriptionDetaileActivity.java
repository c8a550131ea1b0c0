/*
 * Shows the case and prescription entries that the signed-in user has with one doctor. onCreate
 * sets the layout and calls initView, which reads the doctor id from the intent and the user id
 * from shared preferences, opens the progress dialog and sends the request in requestCases.
 * handleResponse turns the JSON reply into the cases list and then either binds a fresh adapter or
 * swaps the list for the empty layout.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.PrescriptionDetaileAdapter;
import com.jalrovex.ecm.bean.UserCaseDetaileInfo;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetaileActivity extends Activity implements View.OnClickListener{
	/**
	 * Read from the doctor_id intent extra in initView; it becomes null if the extra is absent.
	 */
	private String doctorId = "";  //从上个界面传过来的医生id
	private String userId = ""; //用户的id
	private List<UserCaseDetaileInfo> cases = new ArrayList<UserCaseDetaileInfo>();
	
	private PrescriptionDetaileAdapter adapter;
	private RefreshListView listView;
	private MyNormalActionBar actionBar;
	private LinearLayout emptyLayout; //没有数据的时候进行显示
	
	MyProgressDialog progressDialog;
	
	
	private void initView() {
		progressDialog = new MyProgressDialog(PrescriptionDetaileActivity.this);
		
		actionBar = (MyNormalActionBar) this.findViewById(R.id.act_prescription_detaile_ab);
		listView = (RefreshListView) this.findViewById(R.id.act_prescription_detaile_ls);
		// Both pull gestures are turned off, so the list is filled once per screen and is never
		// paged or refreshed by the user.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		emptyLayout = (LinearLayout) this.findViewById(R.id.act_prescription_detaile_empty);
		
		actionBar.setCenterStr("我的病历处方详情");
		actionBar.setLeftRes(R.drawable.title_back_icon_normal);
		actionBar.setOnClickListener(this);
		
		Intent intent = this.getIntent();
		doctorId = intent.getStringExtra("doctor_id");
		userId = SharedPreferencesUtil.getPrefString(PrescriptionDetaileActivity.this, Config.SP_USERID, "");
		
		// This adapter is not attached to the list; the list gets an adapter only in
		// handleResponse, once rows arrive.
		adapter = new PrescriptionDetaileAdapter(PrescriptionDetaileActivity.this,cases);
		
		progressDialog.initDialog();
		
		requestCases(userId, doctorId);
	}
	
	//解析返回的病历处方列表并展示
	final  void handleResponse(String result){
		
		// A null or empty reply leaves the screen unchanged, showing neither rows nor the empty
		// layout.
		if(result != null && !result.equals("")){
			Gson gson = new Gson();
			java.lang.reflect.Type type = new UserCaseDetailListType(PrescriptionDetaileActivity.this).getType();
			// The parsed list replaces the one reset in requestCases; a reply of [] parses to size
			// 0 and takes the empty branch below.
			cases = gson.fromJson(result, type);
			if(cases.size() > 0){
				adapter = new PrescriptionDetaileAdapter(PrescriptionDetaileActivity.this,cases);
				listView.setAdapter(adapter);
			}else{
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	//进行数据的获取
	private void requestCases(String userId, String doctorId) {
		
		// Reset before each request so the field never keeps rows from an earlier reply.
		cases = new ArrayList<UserCaseDetaileInfo>();
		
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERCASESDETAILE);
		// Keys and values are paired by position, so doctor_id is sent with doctorId and user_id
		// with userId.
		String[] key = HttpPostUtil.getInstance().getStrArr("doctor_id","user_id");
		String[] value = HttpPostUtil.getInstance().getStrArr(doctorId,userId);
		HttpPostUtil.getInstance().PostData(PrescriptionDetaileActivity.this, url, key, value, new PrescriptionDetailCallback(PrescriptionDetaileActivity.this));
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// A click whose id equals this constant closes the screen; any other id is ignored.
		case 2131099672:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById call there depends on
		// it.
		setContentView(R.layout.act_prescription_detaile_view);
		MyActivityUtils.getInstance().addActivity(PrescriptionDetaileActivity.this);
		
		initView();
		
	}

}
