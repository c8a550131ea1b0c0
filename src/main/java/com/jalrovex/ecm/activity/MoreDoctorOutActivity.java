/*
 * Paged list of outpatient doctors. initViews binds one adapter to the outpatients list, shows the
 * progress dialog and calls loadPage. loadPage posts the current pageNum to HOMEMOREDOCTOR with
 * MoreDoctorOutCallback. showResults appends a page of rows, switches between the list and the
 * empty layout, and ends the dialog and any pull gesture. Refresh and load-more gestures go to
 * MoreDoctorOutRefreshListener.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutpatientHomeAdapter;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多医生页面
 */
public class MoreDoctorOutActivity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;
	private RefreshListView listView;
	private OutpatientHomeAdapter adapter;
	/**
	 * The adapter holds this same list, so rows must be added to it rather than the field being
	 * replaced.
	 */
	List<OutpatientHomeBean> outpatients = new ArrayList<OutpatientHomeBean>(); // 门诊集合
	/**
	 * Page index read by loadPage and showResults, where 0 marks the first page.
	 */
	int pageNum = 0;
	private MyProgressDialog progressDialog;
	private LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_doctor_out);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("更多医生");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.listView);
		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		listView.setOnRefreshListViewListener(new MoreDoctorOutRefreshListener(this));
		listView.setOnItemClickListener(new MoreDoctorOutItemClickListener(this));
		outpatients = new ArrayList<OutpatientHomeBean>();
		adapter = new OutpatientHomeAdapter(this, outpatients);
		listView.setAdapter(adapter);
		progressDialog.initDialog();
		// 请求数据
		loadPage();
	}

	/**
	 * 请求数据
	 */
	final void loadPage() {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.HOMEMOREDOCTOR);
		// The page is sent as a decimal string; for example, 0 is sent as "0".
		HttpPostUtil.getInstance().PostData(this, url, new String[] { "pageNum" },
				new String[] { pageNum + "" }, new MoreDoctorOutCallback(this));
	}

	/**
	 * 回调结果显示
	 */
	final void showResults(List<OutpatientHomeBean> outpatients) {
		// A non-empty page is appended, not substituted, so earlier pages stay in the list.
		if (outpatients != null && outpatients.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			// 添加数据
			this.outpatients.addAll(outpatients);
			adapter.notifyDataSetChanged();
		} else {
			// An empty or null page hides the list only on page 0. On later pages the rows already
			// loaded stay visible and a toast reports there is no more.
			if (pageNum == 0) { // 首次请求
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				ToastUtil.getShortToastByString(
						MoreDoctorOutActivity.this, "没有更多数据了！");
			}
		}
		// Load-more is decided only on page 0. With 7 rows it is disabled; with 10 or more it is
		// enabled. Later pages leave the setting as it was.
		if (pageNum == 0) {
			if (this.outpatients.size() < 10) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		}
		// Both gestures are stopped and the dialog closed on every call, whatever the page held.
		listView.stopLoadMore();
		listView.stopRefresh();
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}

}
