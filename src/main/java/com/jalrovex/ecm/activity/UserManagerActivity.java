/*
 * Lists the patients linked to the logged-in user, with delete from a swipe menu and add from the
 * action bar. onCreate wires the swipe list's menu creator and item listener and reads the user id
 * from shared preferences. The first load happens in onResume. loadUserList and deleteUserRelation
 * each start the progress dialog and post to the server, sending replies to
 * UserManagerListCallback and UserManagerCallback respectively, each built with this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MangerUserListAdapter;
import com.jalrovex.ecm.bean.UserRelationBean;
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

/**
 * 就诊人管理: lists the user's patients; swiping a row offers delete. The right button adds one.
 */
public class UserManagerActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	SwipeMenuListView listView;
	View emptyView;
	MangerUserListAdapter adapter;
	/**
	 * Starts empty rather than null.
	 */
	List<UserRelationBean> users = new ArrayList<UserRelationBean>();
	MyProgressDialog progressDialog;
	/**
	 * Filled once in onCreate from SP_USERID; if no id is stored it stays an empty string, and
	 * that string is what loadUserList then posts as user_info_id.
	 */
	String userSid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_manager);
		MyActivityUtils.getInstance().addActivity(this);
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.user_manager_actionbar);
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setCenterStr("就诊人管理");
		actionBar.setRightStr("添加");
		actionBar.setOnClickListener(this);
		listView = (SwipeMenuListView) findViewById(R.id.user_manager_list);
		emptyView = findViewById(R.id.user_manager_empty);
		listView.setMenuCreator(new UserManagerMenuCreator(this));
		listView.setOnMenuItemClickListener(new UserManagerMenuListener(this));
		// onResume runs after onCreate, so this value is already set when the first load is sent.
		userSid = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
	}

	/**
	 * Posts one pair, user_info_id, to the relation-list endpoint; the dialog is started first so
	 * it covers the whole request.
	 */
	void loadUserList(String userId) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERRELATIONLIST);
		String[] keys = HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new UserManagerListCallback(this));
	}

	/**
	 * Key and value arrays line up by position: user_info_id with userId, user_relation_id with
	 * relationId. The reply goes to UserManagerCallback, not to the list callback.
	 */
	void deleteUserRelation(String userId, String relationId) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.DELETEUSERRELATION);
		String[] keys = HttpPostUtil.getInstance().getStrArr("user_info_id", "user_relation_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId, relationId);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new UserManagerCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			MyCommonUtils.createIntent(this, AddPatientActivity.class, false);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking expects each onResume call to be matched by the onPause call
		// below.
		MobclickAgent.onResume(this);
		// Reloaded on every return, so a patient added meanwhile shows up.
		loadUserList(userSid);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
