/*
 * Shows the user's cure-scheme and drug-order lists behind three tabs. selectTab restyles the
 * buttons and sets cureState and selectedTab; loadList then posts user_info_id and cure_state to
 * that tab's endpoint, and DrugListCallback receives this activity. Tab 0 uses the cure-scheme
 * endpoint with state "0"; tabs 1 and 2 share the drug-order endpoint and differ only by state "0"
 * versus "1". selectTab must run before loadList, because loadList is passed the cureState that
 * selectTab has just set. onRestart reloads whichever tab was selected last.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyCureSchemeListAdapter;
import com.jalrovex.ecm.bean.CureSchemeListBean;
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

public class MyDrugListActivity extends Activity implements OnClickListener{

	private MyNormalActionBar actionBar;
	RefreshListView listView;
	MyCureSchemeListAdapter adapter;
	MyProgressDialog progressDialog;
	LinearLayout container;
	private String userId;
	List<CureSchemeListBean> cureSchemes=new ArrayList<CureSchemeListBean>();
	private Button cureSchemeTab;
	private Button drugOrderTab;
	private Button finishedTab;
	/**
	 * Sent as cure_state; only tab 2 sets it to "1".
	 */
	private String cureState="0";
	/**
	 * Read by onRestart to choose which endpoint to reload from.
	 */
	int selectedTab=0;
	
	private void initView(){
		progressDialog=new MyProgressDialog(this);
		
		actionBar=(MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("我的药单");
		actionBar.setLeftRes(R.drawable.action_bar_back);
		actionBar.setOnClickListener(this);
		
		cureSchemeTab=(Button) findViewById(R.id.my_drug_doctor_advice_tab);
		drugOrderTab=(Button) findViewById(R.id.my_drug_drug_order_tab);
		finishedTab=(Button) findViewById(R.id.my_drug_finished_tab);
		cureSchemeTab.setOnClickListener(this);
		drugOrderTab.setOnClickListener(this);
		finishedTab.setOnClickListener(this);
		
		container=(LinearLayout) findViewById(R.id.list_container);
		listView=(RefreshListView) findViewById(R.id.my_drug_list_view);
		// Both pull gestures are off, so reloading comes only from tab clicks and onRestart.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		
		listView.setOnItemClickListener(new DrugListItemClickListener(this));
		userId=SharedPreferencesUtil.getPrefString(this,Config.SP_USERID, "");
		// Tab 0 is selected first so that cureState is "0" for the first cure-scheme request.
		selectTab(0);
		loadList(userId, cureState, SendConfig.GETCURESCHEMELISTBYUSERID);
		// Here and in onClick, the dialog opens right after the request is posted.
		progressDialog.initDialog();
	}
	
	// Highlights the chosen tab and sets the cure state it queries
	private void selectTab(int tab){
		// Every tab is reset to the unselected colours before only the chosen one is highlighted;
		// a value other than 0, 1 or 2 leaves all three unselected and keeps the previous
		// cureState and selectedTab.
		cureSchemeTab.setBackgroundColor(0xff7b675e);
		drugOrderTab.setBackgroundColor(0xff7b675e);
		finishedTab.setBackgroundColor(0xff7b675e);
		cureSchemeTab.setTextColor(0xffffffff);
		drugOrderTab.setTextColor(0xffffffff);
		finishedTab.setTextColor(0xffffffff);
		if(tab==0){
			cureSchemeTab.setBackgroundColor(0xff2a1206);
			cureSchemeTab.setTextColor(0xfffecd67);
			cureState="0";
			selectedTab=0;
		}else if(tab==1){
			drugOrderTab.setBackgroundColor(0xff2a1206);
			drugOrderTab.setTextColor(0xfffecd67);
			cureState="0";
			selectedTab=1;
		}else if(tab==2){
			finishedTab.setBackgroundColor(0xff2a1206);
			finishedTab.setTextColor(0xfffecd67);
			cureState="1";
			selectedTab=2;
		}
	}
	
	private void loadList(String userId,String cureState, String url){
		// The url argument arrives as a SendConfig key and is replaced by the full address from
		// getUrl.
		url=HttpPostUtil.getInstance().getUrl(url);
		
		// Names and values pair by position: user_info_id with userId, and cure_state with
		// cureState.
		String[] params=HttpPostUtil.getInstance().getStrArr("user_info_id","cure_state");
		
		String[] paramsValue=HttpPostUtil.getInstance().getStrArr(userId,cureState);
		HttpPostUtil.getInstance().PostData(this,url, params, paramsValue, new DrugListCallback(this));
	}
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_button:
			finish();
			break;
		case R.id.my_drug_drug_order_tab:
			selectTab(1);
			loadList(userId, cureState, SendConfig.GETDRUGORDER);
			progressDialog.initDialog();
			break;
		case R.id.my_drug_doctor_advice_tab:
			selectTab(0);
			loadList(userId, cureState, SendConfig.GETCURESCHEMELISTBYUSERID);
			progressDialog.initDialog();
			
			break;
		case R.id.my_drug_finished_tab:
			selectTab(2);
			// The finished tab posts to the same drug-order endpoint as tab 1; only the cure_state
			// of "1" set by selectTab(2) tells the two requests apart.
			loadList(userId, cureState, SendConfig.GETDRUGORDER);
			progressDialog.initDialog();
			break;
		default:break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_drug);
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		// Here the dialog opens before the reload, while initView and onClick open it after
		// posting.
		progressDialog.initDialog();
		if(selectedTab==0){
			loadList(userId, cureState, SendConfig.GETCURESCHEMELISTBYUSERID);
		}else if(selectedTab==1){
			loadList(userId, cureState, SendConfig.GETDRUGORDER);
		}else{
			loadList(userId, cureState, SendConfig.GETDRUGORDER);
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
}
