/*
 * Shows the treatment plans of one consultation. onCreate reads the consultation id and the
 * isShowDetailFromOrder flag and binds three NestListViews, each with its own click listener. It
 * then opens the loading dialog and calls loadDrugs. loadDrugs resets the three group lists and
 * posts the stored user id and consultation id to GETDRUGLISTBYASKINFOID. It hands this activity
 * to DrugByAskIdCallback, which can reach the lists, adapters and empty views through package
 * access. Page resumes and pauses are reported to Umeng analytics.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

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
import com.jalrovex.ecm.view.refreshlv.NestListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The treatment plans of one consultation ("ask_info_id"), in three groups: doctor's advice not yet ordered,
 * drug orders not yet finished, and finished ones; each opens DrugDetailInfoActivity.
 */
public class MyDrugListByAskIDactivity extends Activity implements OnClickListener {

	private MyNormalActionBar actionBar;
	MyProgressDialog loadingDialog;
	TextView emptyView;
	View drugEmptyView, orderEmptyView, finishedEmptyView;
	NestListView drugListView, orderListView, finishedListView;
	MyCureSchemeListAdapter drugAdapter, orderAdapter, finishedAdapter;
	/**
	 * Not reset by loadDrugs, unlike the three group lists below.
	 */
	List<CureSchemeListBean> allList = new ArrayList<CureSchemeListBean>();
	List<CureSchemeListBean> drugStateList = new ArrayList<CureSchemeListBean>();
	List<CureSchemeListBean> orderStateList = new ArrayList<CureSchemeListBean>();
	List<CureSchemeListBean> finishedList = new ArrayList<CureSchemeListBean>();
	/**
	 * Set to false at the start of each load.
	 */
	boolean loaded = false;
	/**
	 * Read from the intent; 0 when the extra is absent.
	 */
	int showDetailFromOrder = 0;
	private String askInfoId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_drug_by_ask_id);
		MyActivityUtils.getInstance().addActivity(this);
		askInfoId = getIntent().getStringExtra("ask_info_id");
		showDetailFromOrder = getIntent().getIntExtra("isShowDetailFromOrder", 0);
		loadingDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("治疗方案");
		actionBar.setLeftRes(R.drawable.ic_back_round);
		actionBar.setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.drug_by_ask_empty_view);
		// Each of these is bound to the title view of its group.
		drugEmptyView = findViewById(R.id.drug_by_ask_drug_title);
		orderEmptyView = findViewById(R.id.drug_by_ask_order_title);
		finishedEmptyView = findViewById(R.id.drug_by_ask_finished_title);
		drugListView = (NestListView) findViewById(R.id.drug_by_ask_drug_list);
		orderListView = (NestListView) findViewById(R.id.drug_by_ask_order_list);
		finishedListView = (NestListView) findViewById(R.id.drug_by_ask_finished_list);
		// The first, second and third listeners go to the drug, order and finished lists, in that
		// order.
		drugListView.setOnItemClickListener(new DrugByAskIdFirstClickListener(this));
		orderListView.setOnItemClickListener(new DrugByAskIdSecondClickListener(this));
		finishedListView.setOnItemClickListener(new DrugByAskIdThirdClickListener(this));
		loadingDialog.initDialog();
		loadDrugs();
	}

	private void loadDrugs() {
		loaded = false;
		// New lists are made before the request, so every load fills empty groups.
		drugStateList = new ArrayList<CureSchemeListBean>();
		orderStateList = new ArrayList<CureSchemeListBean>();
		finishedList = new ArrayList<CureSchemeListBean>();
		// An empty string is sent when no user id is stored.
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETDRUGLISTBYASKINFOID);
		// Keys and values pair by position: user_info_id with userId, ask_info_id with askInfoId.
		String[] keys = HttpPostUtil.getInstance().getStrArr("user_info_id", "ask_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId, askInfoId);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new DrugByAskIdCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking needs onResume and onPause called in pairs for each activity.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
