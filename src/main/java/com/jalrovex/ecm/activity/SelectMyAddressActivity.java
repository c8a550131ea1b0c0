/*
 * Shows the signed-in user's saved delivery addresses, fetched from the server through
 * HttpPostUtil with the user id kept in shared preferences. The list has swipe menus built by
 * AddressSwipeMenuCreator. Row taps go to AddressItemClickListener, menu taps go to
 * AddressMenuItemClickListener, and deleteAddress posts a removal whose reply goes to
 * AddressOperationCallback. The fetch runs in initView and again in onRestart and onResume, so a
 * first start sends two requests and coming back from another screen sends two more. Both the add
 * row and the title bar's right button open AddMyAddressInfoActivity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyAddressListAdapter;
import com.jalrovex.ecm.bean.MyAddressBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.smlistview.SwipeMenuListView;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectMyAddressActivity extends Activity implements OnClickListener{
	//标题栏
	private MyNormalActionBar actionBar;
	
	//数据
	SwipeMenuListView listView;
	
	MyAddressListAdapter adapter;
	
	String userId;
	MyProgressDialog progressDialog;
	
	LinearLayout addLayout;
	
	/**
	 * Package-visible so that the callbacks, which receive this activity, can reach it. It is
	 * swapped for a new empty list before each request.
	 */
	List<MyAddressBean> addresses = new ArrayList<MyAddressBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyActivityUtils.getInstance().addActivity(this);
		setContentView(R.layout.layout_selectmyaddress);
		
		initView();
		
	}
	
	/**
	 * Android always follows onRestart with onResume, which repeats the same dialog setup and
	 * fetch.
	 */
	@Override
	protected void onRestart() {
		//激活进度对话框
		progressDialog.initDialog();
		loadAddressList(userId);
		
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		//激活进度对话框
		progressDialog.initDialog();
		loadAddressList(userId);
		
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initView() {
		//激活进度对话框
		progressDialog = new MyProgressDialog(this);
		
		// Falls back to an empty string when no user id is stored, and that empty id is still sent
		// with every fetch.
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		
		//标题栏
		actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("我的收货地址");
		actionBar.setLeftRes(R.drawable.ic_back_round);
		actionBar.setRightRes(R.drawable.all_btn_add_message);
		actionBar.setOnClickListener(this);
		
		//数据
		listView = (SwipeMenuListView) findViewById(R.id.listView_selectmyAddress);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		addLayout = (LinearLayout) findViewById(R.id.linearLayout_add_selectMyAddress);
		addLayout.setOnClickListener(this);

		AddressSwipeMenuCreator creator = new AddressSwipeMenuCreator(this);
		listView.setMenuCreator(creator);

		listView.setOnItemClickListener(new AddressItemClickListener(this));
		listView.setOnMenuItemClickListener(new AddressMenuItemClickListener(this));

		//加载数据
		progressDialog.initDialog();
		loadAddressList(userId);
	}

	//网络请求获取我的所有地址
	final void loadAddressList(String userid){
		// This is a new empty list, not a cleared one, so any adapter still holding the old list
		// object keeps its rows until that list is replaced.
		addresses = new ArrayList<MyAddressBean>();
		//开始向服务器端发取数据
		//请求参数
		String getUserAddressUrl = HttpPostUtil.getInstance().getUrl(SendConfig.GETALLMYADDRESSLIST);
		// Keys and values go as parallel arrays; here the single key user_info_id is paired with
		// the user id.
		String getUserAddressKeyStr[] = HttpPostUtil.getInstance().getStrArr("user_info_id");
		String getUserAddressValueStr[] = HttpPostUtil.getInstance().getStrArr(userid);
		HttpPostUtil.getInstance().PostData(SelectMyAddressActivity.this, getUserAddressUrl, getUserAddressKeyStr, getUserAddressValueStr, new AddressListCallback(this));
	}
	
	//网络请求删除地址
	final void deleteAddress(String addressid){
		// The address list is emptied here as well, before the delete reply arrives.
		addresses = new ArrayList<MyAddressBean>();
		//开始向服务器端发取数据
		//请求参数
		String getUserAddressUrl = HttpPostUtil.getInstance().getUrl(SendConfig.DELETEMYADDRESS);
		String getUserAddressKeyStr[] = HttpPostUtil.getInstance().getStrArr("myaddress_id");
		String getUserAddressValueStr[] = HttpPostUtil.getInstance().getStrArr(addressid);
		HttpPostUtil.getInstance().PostData(SelectMyAddressActivity.this, getUserAddressUrl, getUserAddressKeyStr, getUserAddressValueStr, new AddressOperationCallback(this));
	}
	
	//按下物理按键
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("myaddress", "");
		intent.putExtra("id", "");
		// The back key always ends this screen with RESULT_OK.
		SelectMyAddressActivity.this.setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearLayout_add_selectMyAddress:
			MyCommonUtils.createIntent(SelectMyAddressActivity.this, AddMyAddressInfoActivity.class, false);
			break;
		case R.id.right_button:  //添加新地址
			MyCommonUtils.createIntent(SelectMyAddressActivity.this, AddMyAddressInfoActivity.class, false);
			break;
		// The title bar's back arrow ends the screen the same way as the hardware back key.
		case R.id.left_button:
			Intent intent = new Intent();
			intent.putExtra("myaddress", "");
			intent.putExtra("id", "");
			SelectMyAddressActivity.this.setResult(RESULT_OK);
			SelectMyAddressActivity.this.finish();
			break;
		}
	}
}
