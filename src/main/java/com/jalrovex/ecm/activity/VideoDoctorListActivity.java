package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SearchDoctorAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MySelectDatetimeTextView;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频问诊: one tab per day with video consultation slots (VIDEODATE) and, under the selected
 * tab, the doctors who hold slots that day (DOCTORVIDEOLIST). A doctor opens DoctorHomeActivity
 * with the chosen date.
 */
public class VideoDoctorListActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;
	private LinearLayout dateLayout;
	private RefreshListView listView;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	private MyProgressDialog progressDialog;
	private SearchDoctorAdapter adapter;
	private List<MySelectDatetimeTextView> dateTabs = new ArrayList<MySelectDatetimeTextView>();

	/**
	 * Entries "date,label", e.g. "2024-05-01,周三"; the part before the comma is sent as the date.
	 */
	List<String> dateList = new ArrayList<String>();
	List<DoctorInfoBean> doctorList = new ArrayList<DoctorInfoBean>();
	/**
	 * The date of the selected tab, passed on to the doctor's home page.
	 */
	String videoDate = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_doctor_list);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.video_doctor_actionbar);
		actionBar.setCenterStr("视频问诊");
		actionBar.setLeftRes(R.drawable.arrow_g);
		actionBar.setOnClickListener(this);
		dateLayout = (LinearLayout) findViewById(R.id.video_doctor_date_layout);
		listView = (RefreshListView) findViewById(R.id.video_doctor_lv);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new VideoDoctorItemClickListener(this));
		emptyLayout = (LinearLayout) findViewById(R.id.layout_listview_empty);
		emptyText = (TextView) findViewById(R.id.textView_listview_empty);
		loadDates();
	}

	private void loadDates() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.VIDEODATE);
		HttpPostUtil.getInstance().PostData(this, url, new String[] {}, new String[] {},
				new DoctorListCallback(this));
	}

	/**
	 * Builds one tab per entry of dateList and selects the first; with no dates the empty view
	 * shows.
	 */
	final void bindDateTabs() {
		dateLayout.removeAllViews();
		dateTabs = new ArrayList<MySelectDatetimeTextView>();
		if (dateList == null) {
			dateList = new ArrayList<String>();
		}
		for (int i = 0; i < dateList.size(); i++) {
			MySelectDatetimeTextView tab = new MySelectDatetimeTextView(this);
			tab.setText(dateList.get(i).replace(",", "\n"));
			tab.setTag(i);
			tab.setUnselectedStyle();
			tab.setOnClickListener(new DateTabClickListener(this, tab));
			dateLayout.addView(tab, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			dateTabs.add(tab);
		}
		if (dateList.size() > 0) {
			videoDate = dateList.get(0).split(",")[0];
			dateTabs.get(0).setSelectedStyle();
			bindViewsData(0);
			loadDoctors(videoDate);
		} else {
			doctorList = new ArrayList<DoctorInfoBean>();
			bindDoctorList();
		}
	}

	/**
	 * Shows the tab at index as selected and every other tab as not selected.
	 */
	final void bindViewsData(Integer index) {
		for (int i = 0; i < dateTabs.size(); i++) {
			if (i == index) {
				dateTabs.get(i).setSelectedStyle();
			} else {
				dateTabs.get(i).setUnselectedStyle();
			}
		}
	}

	final void loadDoctors(String date) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.DOCTORVIDEOLIST);
		HttpPostUtil.getInstance().PostData(this, url, new String[] { "videoDate" },
				new String[] { date }, new DoctorListLoadCallback(this));
	}

	final void bindDoctorList() {
		progressDialog.closeDialog();
		if (doctorList != null && doctorList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			adapter = new SearchDoctorAdapter(this, doctorList);
			listView.setAdapter(adapter);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("暂无可预约的视频问诊医生");
		}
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
