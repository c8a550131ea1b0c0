/*
 * Paged search results for one keyword, in a kind chosen by the intent extra type: "1" for
 * illnesses, "2" for doctors, "3" for the MORENOSIGNDOCTOR list. initViews reads title, type and
 * key, picks the URL and adapter for that type and requests page "0". requestData posts with a
 * SearchResultCallback. handleResponse parses a reply with Gson, appends it to the list for the
 * type and advances pageNum. Refresh and load-more gestures go to MoreSearchRefreshListener.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SearchDoctorAdapter;
import com.jalrovex.ecm.adapter.SearchIllnessAdapter;
import com.jalrovex.ecm.adapter.SearchNoSignDoctorAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面
 */
public class MoreSearchResultActivity extends Activity implements
		OnClickListener {
	private MyNormalActionBar actionBar;
	private String title;
	/**
	 * Selects the branch in both initViews and handleResponse. A value other than "1", "2" or "3"
	 * sets no URL or adapter and sends no request.
	 */
	String type;
	String key;
	SearchIllnessAdapter illnessAdapter;
	SearchDoctorAdapter doctorAdapter;
	SearchNoSignDoctorAdapter noSignDoctorAdapter;
	RefreshListView listView;
	/**
	 * Built by joining SendConfig.HEAD_URL with the endpoint for the type.
	 */
	String url;
	MyProgressDialog progressDialog;

	List<IllnessBean> illnesses = new ArrayList<IllnessBean>();
	List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
	List<DoctorInfoBean> noSignDoctors = new ArrayList<DoctorInfoBean>();
	/**
	 * Starts at 0 and goes up by one after each non-empty reply string. handleResponse uses it to
	 * decide whether the list for the type is cleared first.
	 */
	int pageNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_full_page);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		// The dialog opens before any branch is chosen. In this class it is closed only at the end
		// of handleResponse.
		progressDialog.initDialog();
		title = this.getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		key = getIntent().getStringExtra("key");
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr(title);
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.searchListView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnRefreshListViewListener(new MoreSearchRefreshListener(this));
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		// Each branch binds its adapter to the matching list before requesting page "0". Rows
		// added to that list later show through notifyDataSetChanged.
		if (type.equals("1")) { // 疾病
			url = SendConfig.HEAD_URL + SendConfig.MOREILLNESS;
			illnessAdapter = new SearchIllnessAdapter(
					MoreSearchResultActivity.this, illnesses);
			listView.setAdapter(illnessAdapter);
			requestData(url, key, "0");
		} else if (type.equals("2")) { // 医生
			url = SendConfig.HEAD_URL + SendConfig.MOREDOCTOR;
			doctorAdapter = new SearchDoctorAdapter(
					MoreSearchResultActivity.this, doctors);
			listView.setAdapter(doctorAdapter);
			requestData(url, key, "0");
		} else if (type.equals("3")) { // 未签约医生
			url = SendConfig.HEAD_URL + SendConfig.MORENOSIGNDOCTOR;
			noSignDoctorAdapter = new SearchNoSignDoctorAdapter(
					MoreSearchResultActivity.this, noSignDoctors);
			listView.setAdapter(noSignDoctorAdapter);
			requestData(url, key, "0");
		}
	}

	final void handleResponse(String result) {
		// A null or empty reply skips parsing, leaves pageNum unchanged and only shows the no-more
		// toast.
		if (result != null && !result.equals("")) {
			// Dates in the JSON are parsed with the pattern yyyy-MM-dd HH:mm:ss.
			Gson gson = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			if (type.equals("1")) {
				// On page 0 the list is cleared, so a first load replaces any existing rows. For
				// illnesses the clear happens before parsing; for the two doctor types it happens
				// after.
				if (pageNum == 0) {
					illnesses.clear();
				}
				List<IllnessBean> listDate = gson.fromJson(result,
						new IllnessListTypeToken(this).getType());
				// A parsed but empty array shows the toast, yet pageNum still advances below. For
				// example, a reply of "[]" at page 2 leaves pageNum at 3.
				if (listDate != null && listDate.size() > 0) {
					illnesses.addAll(listDate);
					illnessAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(MoreSearchResultActivity.this, "没有更多数据了！",
							Toast.LENGTH_SHORT).show();
				}
			} else if (type.equals("2")) {
				List<DoctorInfoBean> listDate = gson.fromJson(result,
						new SearchDoctorTypeToken(this).getType());
				if (pageNum == 0) {
					doctors.clear();
				}
				if (listDate != null && listDate.size() > 0) {
					doctors.addAll(listDate);
					doctorAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(MoreSearchResultActivity.this, "没有更多数据了！",
							Toast.LENGTH_SHORT).show();
				}
			} else if (type.equals("3")) {
				List<DoctorInfoBean> listDate = gson.fromJson(result,
						new SearchDoctorListTypeToken(this).getType());
				if (pageNum == 0) {
					noSignDoctors.clear();
				}
				if (listDate != null && listDate.size() > 0) {
					noSignDoctors.addAll(listDate);
					noSignDoctorAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(MoreSearchResultActivity.this, "没有更多数据了！",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Example: the first reply at pageNum 0 clears the list, appends its rows and leaves
			// pageNum at 1.
			pageNum++;
		} else {
			Toast.makeText(MoreSearchResultActivity.this, "没有更多数据了！",
					Toast.LENGTH_SHORT).show();
		}
		listView.stopLoadMore(); // 停止上拉刷新
		listView.stopRefresh(); // 停止下拉刷新
		progressDialog.closeDialog(); // 关闭进度条
	}

	/**
	 * This pageNum is the string parameter, not the field. initViews passes "0".
	 */
	final void requestData(String url, String key, String pageNum) {
		// keyword and pageNum are paired with key and the page by position.
		String[] keys = HttpPostUtil.getInstance().getStrArr("keyword",
				"pageNum");
		String[] values = HttpPostUtil.getInstance().getStrArr(key, pageNum);
		HttpPostUtil.getInstance().PostData(MoreSearchResultActivity.this, url,
				keys, values, new SearchResultCallback(this));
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
