/*
 * Shows the online consultation doctor list. On creation it builds the views and posts a request
 * with no parameters for the doctor list, then fills a RefreshListView once a JSON array of
 * doctors is handed to parseDoctorList. The progress dialog opened in initViews stays up until
 * parseDoctorList finishes, whether or not the JSON was usable. The adapter always receives two
 * empty DoctorInfoBean placeholders ahead of the real doctors. It also gets a tab type telling it
 * whether any doctors were found.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OnLineDoctorListAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询
 */
public class OnLineDoctorListActivity extends Activity implements View.OnClickListener {
	MyNormalActionBar actionBar;
	private RefreshListView listView;
	OnLineDoctorListAdapter adapter;
	// 列表状态
	public static int LIST_NULL = 0;
	public static int LIST_ONE = 1;

	List<DoctorInfoBean> doctorList;
	ACache cache;
	private List<DoctorInfoBean> parsedDoctors;
	LinearLayout emptyLayout;
	TextView emptyTextView;
	MyProgressDialog progressDialog;

	/**
	 * Passed to setMoreItemIndex in the empty case; nothing shown changes it from 0.
	 */
	private int pageState = 0;

	TextView headerTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_doctor_list);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
		
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		progressDialog.initDialog();
		cache = ACache.get(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.title_doctor_list);
		actionBar.setCenterStr("在线咨询");
		actionBar.setLeftRes(R.drawable.arrow_g);
		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.listview_online_doctor);
		// Pull-to-load and pull-to-refresh are both off, so the list is filled once, by the
		// request below.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 取消边缘闪光效果
		emptyLayout = (LinearLayout) findViewById(R.id.layout_listview_empty);
		emptyTextView = (TextView) findViewById(R.id.textView_listview_empty);
		headerTextView = (TextView) findViewById(R.id.textView_doctor_list);
		requestDoctorList();
		// listView点击与滑动事件
		listView.setOnItemClickListener(new OnLineDoctorItemClickListener(this));
		listView.setOnScrollListener(new OnLineDoctorScrollListener(this));
	}

	/**
	 * 请求返回数据
	 */
	private void requestDoctorList() {
		// The request sends empty key and value arrays, so no parameters go out; the reply is
		// handed to OnLineDoctorListCallback built with this activity.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETONLINEDOCTORLIST);
		String[] keyArr = {};
		String[] valueArr = {};
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr, new OnLineDoctorListCallback(this));
	}

	/**
	 * 处理医生列表
	 * 
	 * @param JSON
	 */
	protected void parseDoctorList(String JSON) {
		// Null or empty input skips all list building, but the dialog is still closed at the end.
		if (JSON != null && !JSON.equals("")) {
			parsedDoctors = new ArrayList<DoctorInfoBean>();
			doctorList = new ArrayList<DoctorInfoBean>();
			// Date fields in the JSON must use the yyyy-MM-dd HH:mm:ss pattern for Gson to read
			// them; the target list type comes from DoctorInfoListType.
			parsedDoctors = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
					.fromJson(JSON, new DoctorInfoListType(this).getType());
			if (parsedDoctors != null && parsedDoctors.size() > 0) {
				List<DoctorInfoBean> parsedList = new ArrayList<DoctorInfoBean>();
				for (int i = 0; i < parsedDoctors.size(); i++) {
					parsedList.add(parsedDoctors.get(i));
				}
				DoctorInfoBean headerDetaile = new DoctorInfoBean();
				DoctorInfoBean footerDetaile = new DoctorInfoBean();
				// The two blank beans go first, so with 3 parsed doctors the adapter list has 5
				// entries and the real doctors sit at indices 2 to 4.
				doctorList.add(headerDetaile);
				doctorList.add(footerDetaile);
				if (parsedList != null && parsedList.size() > 0) {
					doctorList.addAll(parsedList);
				}
				adapter = new OnLineDoctorListAdapter(this, doctorList, "在线咨询");
				if (parsedList != null && parsedList.size() > 0) {
					adapter.setTabType(LIST_ONE);
				} else {
					adapter.setTabType(LIST_NULL);
				}
				listView.setAdapter(adapter);
			} else {
				// A null or empty parse still installs an adapter holding only the two
				// placeholders, marked LIST_NULL.
				DoctorInfoBean headerDetaile = new DoctorInfoBean();
				DoctorInfoBean footerDetaile = new DoctorInfoBean();
				doctorList.add(headerDetaile);
				doctorList.add(footerDetaile);
				adapter = new OnLineDoctorListAdapter(this, doctorList, "在线咨询");
				adapter.setMoreItemIndex(pageState);
				adapter.setTabType(LIST_NULL);
				listView.setAdapter(adapter);
			}
		}
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			this.finish();
		default:
			break;
		}
	}
}
