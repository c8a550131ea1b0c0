/*
 * Shows the user's doctors in a list. initView reads the stored user id, turns off both pull
 * gestures on the RefreshListView, opens the progress dialog and posts the id to the doctor-list
 * endpoint; MyDoctorCallback receives this activity. Item taps go to MyDoctorItemClickListener,
 * the back button finishes the activity, and onPause and onResume report to Umeng analytics. No
 * network check is made before the request.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorListAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorActivity extends Activity implements OnClickListener{

	private MyNormalActionBar actionBar;
	RefreshListView listView;
	DoctorListAdapter adapter;
	MyProgressDialog progressDialog;
	LinearLayout container;
	/**
	 * Replaced with an empty list in both initView and loadDoctors before the request goes out.
	 */
	List<DoctorInfoBeanOld> doctors=new ArrayList<DoctorInfoBeanOld>();
	private String userId="";
	boolean pullEnabled=true;
	private void initView(){
		progressDialog=new MyProgressDialog(this);
		// Defaults to the empty string when no id is stored, and that value is still posted.
		userId=SharedPreferencesUtil.getPrefString(this,Config.SP_USERID, "");
		actionBar=(MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("我的医生");
		actionBar.setLeftRes(R.drawable.action_bar_back);
		actionBar.setOnClickListener(this);
		
		container=(LinearLayout) findViewById(R.id.list_container);
		listView=(RefreshListView) findViewById(R.id.my_doctor_list_view);
		// With pull load and pull refresh both off, the list is fetched only when loadDoctors
		// runs, which happens only from initView.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		doctors=new ArrayList<DoctorInfoBeanOld>();
		
		listView.setOnItemClickListener(new MyDoctorItemClickListener(this));
		// The dialog is shown before the request is posted.
		progressDialog.initDialog();
		loadDoctors(userId);
	}
	
	private void loadDoctors(String userId){
		doctors=new ArrayList<DoctorInfoBeanOld>();
		String url=HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERALLDOCTORLIST);
		String[] params=HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] paramsValue=HttpPostUtil.getInstance().getStrArr(userId);
		// Only user_info_id is sent; names and values are matched by position in the two arrays.
		HttpPostUtil.getInstance().PostData(this,url, params, paramsValue, new MyDoctorCallback(this));
	}
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_button:
			finish();
			break;
		default:break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_doctor);
		// The activity is registered with the MyActivityUtils singleton before initView runs.
		MyActivityUtils.getInstance().addActivity(this);
		initView();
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
