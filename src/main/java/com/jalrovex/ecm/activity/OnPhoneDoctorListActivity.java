/*
 * Shows the phone-consultation doctor list. A progress dialog is opened, and a parameterless POST
 * is sent whose callback is bound to this activity. handleDoctorList turns the JSON response into
 * DoctorInfoBean objects, puts two empty placeholder beans in front, and builds an
 * OnLineDoctorListAdapter tagged LIST_ONE when doctors exist, or LIST_NULL otherwise. Item clicks
 * and scrolling are handled by listener classes given this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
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
 * 
 * <p>
 * Description: 电话咨询医生列表页
 * </p>
 * 
 */
public class OnPhoneDoctorListActivity extends Activity implements View.OnClickListener {
	MyNormalActionBar actionBar;

	private RefreshListView listView;
	MyProgressDialog progressDialog; // 加载框
	OnLineDoctorListAdapter adapter; // 列表适配器
	List<DoctorInfoBean> doctorInfos; // 医生信息集合
	private List<DoctorInfoBean> parsedDoctorList; // 解析出来的医生集合

	ACache cache; // 数据缓存类

	LinearLayout noDataLayout; // 无数据时显示的页面
	TextView noDataText;
	TextView descText;

	/**
	 * Passed to the adapter as its more-item index in the branches that have no doctors; it starts
	 * at 0.
	 */
	private int scrollPosition = 0;

	/**
	 * These public static values are passed to the adapter's setTabType to tell it whether real
	 * doctors follow the placeholders.
	 */
	public static int LIST_NULL = 0;// 列表无数据
	public static int LIST_ONE = 1;// 列表有数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onphonedoctor_list);
		MyActivityUtils.getInstance().addActivity(this);

		initViews();
	}

	/**
	 * <p>
	 * Description:加载布局
	 * </p>
	 * 
	 */
	private void initViews() {
		// Opened before the request is sent, and closed at the end of handleDoctorList.
		progressDialog = new MyProgressDialog(this);
		// 打开加载框
		progressDialog.initDialog();

		cache = ACache.get(this); // 获取ACache

		actionBar = (MyNormalActionBar) findViewById(R.id.my_normal_actionbar);
		actionBar.setCenterStr("电话咨询");
		actionBar.setLeftRes(R.drawable.mbk_page_bar_back);
		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.rl_onphonedoctor);
		// Both pull gestures are disabled because the whole list arrives in one request.
		listView.setPullLoadEnable(false);// 关闭上拉加载更多
		listView.setPullRefreshEnable(false);// 关闭下拉刷新
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 关闭OverScroll效果

		noDataLayout = (LinearLayout) findViewById(R.id.layout_nodata);
		noDataText = (TextView) findViewById(R.id.tv_curslabel);
		descText = (TextView) findViewById(R.id.tv_desc);

		// 这里需要在调接口
		requestDoctorList();

		// 设置项点击事件
		listView.setOnItemClickListener(new OnPhoneDoctorItemClickListener(this));

		// 设置滑动监听事件
		listView.setOnScrollListener(new OnPhoneDoctorScrollListener(this));

	}

	/**
	 * <p>
	 * Description: 电话问诊列表
	 * </p>
	 * 
	 */
	private void requestDoctorList() {
		// The URL comes from a config key, and the empty key and value arrays send no parameters.
		String initUrl = HttpPostUtil.getInstance().getUrl(SendConfig.GETPHONEDOCTORLIST);
		// 不传参数
		HttpPostUtil.getInstance().PostData(this, initUrl, new String[] {}, new String[] {},
				new OnPhoneDoctorRequestCallback(this));
	}

	protected void handleDoctorList(String result) {
		// A null or empty response falls to the last branch, which shows only the placeholders
		// under LIST_NULL.
		if (result != null && !result.equals("")) {
			parsedDoctorList = new ArrayList<DoctorInfoBean>();
			doctorInfos = new ArrayList<DoctorInfoBean>();

			// 格式化时间
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			parsedDoctorList = gson.fromJson(result, new OnPhoneDoctorListTypeToken(this).getType());

			if (parsedDoctorList != null && parsedDoctorList.size() > 0) {
				List<DoctorInfoBean> doctorInfoBeans_temps = new ArrayList<DoctorInfoBean>();
				for (int i = 0; i < parsedDoctorList.size(); i++) {
					doctorInfoBeans_temps.add(parsedDoctorList.get(i));
				}

				// Every branch puts two empty beans at positions 0 and 1, so real doctors start at
				// index 2; three parsed doctors give a list of five.
				DoctorInfoBean doctorInfoBean_0 = new DoctorInfoBean();
				DoctorInfoBean doctorInfoBean_1 = new DoctorInfoBean();

				doctorInfos.add(doctorInfoBean_0);
				doctorInfos.add(doctorInfoBean_1);

				if (doctorInfoBeans_temps != null && doctorInfoBeans_temps.size() > 0) {
					doctorInfos.addAll(doctorInfoBeans_temps);
				}

				adapter = new OnLineDoctorListAdapter(this, doctorInfos, "电话咨询");

				// Inside this branch the copy has the same non-zero size as the parsed list, so
				// LIST_ONE is chosen.
				if (doctorInfoBeans_temps != null && doctorInfoBeans_temps.size() > 0) {
					adapter.setTabType(LIST_ONE);
				} else {
					adapter.setTabType(LIST_NULL);
				}
				listView.setAdapter(adapter);

			} else {
				DoctorInfoBean doctorInfoBean_0 = new DoctorInfoBean();
				DoctorInfoBean doctorInfoBean_1 = new DoctorInfoBean();

				doctorInfos.add(doctorInfoBean_0);
				doctorInfos.add(doctorInfoBean_1);

				adapter = new OnLineDoctorListAdapter(this, doctorInfos, "电话咨询");
				// Unlike the branch with doctors, both empty branches pass scrollPosition as the
				// more-item index.
				adapter.setMoreItemIndex(scrollPosition);
				adapter.setTabType(LIST_NULL);

				listView.setAdapter(adapter);
			}
		} else {
			doctorInfos = new ArrayList<DoctorInfoBean>();

			DoctorInfoBean doctorInfoBean_0 = new DoctorInfoBean();
			DoctorInfoBean doctorInfoBean_1 = new DoctorInfoBean();

			doctorInfos.add(doctorInfoBean_0);
			doctorInfos.add(doctorInfoBean_1);

			adapter = new OnLineDoctorListAdapter(this, doctorInfos, "电话咨询");
			adapter.setMoreItemIndex(scrollPosition);
			adapter.setTabType(LIST_NULL);

			listView.setAdapter(adapter);
		}

		// Runs after every branch, so the dialog opened in initViews is dismissed whether or not
		// doctors were found.
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.left_button:
			// The back button simply finishes this screen, with no confirmation.
			finish();
			break;

		default:
			break;
		}
	}
}
