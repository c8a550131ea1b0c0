/*
 * Shows the user's medical records (病历) as a paged list with pull-to-refresh. loadPrescriptions
 * opens the dialog and posts pageNum and the stored user id to the PRESCRIPTIONMANGER address with
 * a PrescriptionListCallback on this activity. showPrescriptions appends a page to
 * prescriptionList, chooses between the list, the empty view and a toast, and ends any refresh or
 * load-more gesture. pageNum is package-visible state read by both methods. The right action-bar
 * image opens UploadCaseForOutActivity for a result, and a reply with refresh "1" reloads from
 * page 0.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyPrescriptionMangerAdapter;
import com.jalrovex.ecm.bean.PrescriptionMangerBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 我的病历管理
 */
public class MyPrescriptionMangerActivity extends Activity implements View.OnClickListener{
	
	private MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	private RefreshListView listView;
	private MyPrescriptionMangerAdapter prescriptionAdapter;
	private LinearLayout emptyView;
	
	/**
	 * initView replaces this with a fresh list and hands that same object to the adapter, so pages
	 * added by showPrescriptions go to the list the adapter was given.
	 */
	List<PrescriptionMangerBean> prescriptionList = new ArrayList<PrescriptionMangerBean>();

	// 当前请求的页码
	int pageNum = 0;
	// 界面跳转请求码
	int requestCode = 900;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_prescription_manger);
		MyActivityUtils.getInstance().addActivity(this);
		
		initView();
	}
	
	private void initView(){
		progressDialog = new MyProgressDialog(this);
		
		actionBar = (MyNormalActionBar) findViewById(R.id.activity_my_prescription_manger_actionbar);
		actionBar.setCenterStr("我的病历管理");
		actionBar.setLeftRes(R.drawable.comm_iv_actionbar_left_selector);
		actionBar.setRightIvRes(R.drawable.btn_add_prescription);
		actionBar.setOnClickListener(this);
		
		listView = (RefreshListView)findViewById(R.id.activity_my_prescription_manager_listview);
		emptyView = (LinearLayout)findViewById(R.id.group_empty);
		
		prescriptionList = new ArrayList<PrescriptionMangerBean>();
		prescriptionAdapter = new MyPrescriptionMangerAdapter(this, prescriptionList);
		listView.setAdapter(prescriptionAdapter);
		listView.setOnItemClickListener(new PrescriptionItemClickListener(MyPrescriptionMangerActivity.this));
		// Both listeners get this activity, the item click listener and the refresh/load-more
		// listener alike.
		listView.setOnRefreshListViewListener(new PrescriptionRefreshListener(MyPrescriptionMangerActivity.this));
		
		// The first request goes out with pageNum 0.
		loadPrescriptions();
	}
	
	/**显示数据*/
	final void showPrescriptions(List<PrescriptionMangerBean> thisPageVideoList) {
		// With entries, the list is shown and the page is appended. With none, page 0 shows the
		// empty view, while a later page keeps the list and shows the "没有更多数据了！" toast.
		if (thisPageVideoList != null && thisPageVideoList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			prescriptionList.addAll(thisPageVideoList);
			prescriptionAdapter.notifyDataSetChanged();
		} else {
			if ((pageNum == 0)) {// 第一页的话，提示暂无数据
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {// 不是第一页的话，提示没有更多的数据了~
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				ToastUtil.getShortToastByString(MyPrescriptionMangerActivity.this, "没有更多数据了！");
			}
		}
		// Load-more is only decided on page 0. For example, 7 entries turn it off and 10 or more
		// turn it on; later pages leave the setting as it is.
		if (pageNum == 0) {
			if (prescriptionList.size() < 10) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		}
		// Both indicators are stopped and the dialog closed on every path, whichever gesture or
		// call started the load.
		listView.stopRefresh();
		listView.stopLoadMore();
		progressDialog.closeDialog();
	}
	
	/** 加载数据*/
	final void loadPrescriptions(){
		// Opened for each request and closed at the end of showPrescriptions.
		progressDialog.initDialog();
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.PRESCRIPTIONMANGER);
		String params[] = HttpPostUtil.getInstance().getStrArr("pageNum","userId");
		// pageNum goes out as a decimal string, e.g. 0 becomes "0".
		String values[] = HttpPostUtil.getInstance().getStrArr(String.valueOf(pageNum),userId);
		
		HttpPostUtil.getInstance().PostData(this, url, params, values, new PrescriptionListCallback(this));
	}
	
	/**重新从第一页加载*/
	private void reloadFromFirstPage(){
		// Resetting to 0 makes showPrescriptions treat the reply as a first page, both for the
		// empty view and for the load-more decision.
		pageNum = 0;
		loadPrescriptions();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter shadows the field, so this.requestCode is the 900 used when the upload
		// page was started.
		if (requestCode == this.requestCode) {
			if (data != null) {
				// Only a refresh extra equal to "1" triggers a reload; any other value leaves the
				// list as it is.
				if (data.getStringExtra("refresh").equals("1")) {
					reloadFromFirstPage();
				}
			}
		}
	}
	

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_image:
			// Opens the upload page with empty orderId and orderSid and flag "1", using
			// requestCode so the return is recognised in onActivityResult.
			Intent intent = new Intent();
			intent.setClass(this, UploadCaseForOutActivity.class);
			intent.putExtra("orderId", "");
			intent.putExtra("orderSid", "");
			intent.putExtra("flag", "1");
			startActivityForResult(intent, requestCode);
			break;
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
	
}
