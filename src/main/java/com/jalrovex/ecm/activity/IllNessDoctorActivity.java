/*
 * Shows the doctors linked to one illness. It makes two chained POST requests, both sending the
 * intent's "id" as the "id" field. loadIllnessDetail fetches the illness, showIllness parses it
 * and starts loadDoctorList, and onDoctorsLoaded builds the doctor list. An empty reply at either
 * step shows emptyLayout instead of resultLayout. The progress dialog opened in initViews is
 * closed on an empty illness reply or at the end of onDoctorsLoaded. The request is sent before
 * the views are looked up, so both reply handlers depend on initViews having finished first.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.IllNessDoctorAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class IllNessDoctorActivity extends Activity implements OnClickListener {

	MyProgressDialog progressDialog;
	MyNormalActionBar actionBar;
	private RefreshListView listView;
	LinearLayout listContainer;
	IllNessDoctorAdapter adapter;

	TextView titleText, subtitleText;
	/**
	 * List layout codes handed to the adapter: 0 means no doctors, 1 means only member doctors, 2
	 * means only other doctors, and 3 means both groups.
	 */
	public static int LIST_NULL = 0;
	public static int LIST_ONE = 1;
	public static int LIST_TWO = 2;
	public static int LIST_ONETWO = 3;

	IllnessBean illness;
	ACache cache;

	private List<DoctorInfoBean> doctors;
	/**
	 * The rows actually shown: two placeholder beans at the start, then the doctors, with one more
	 * placeholder between the two groups when both exist.
	 */
	List<DoctorInfoBean> displayList;

	String illnessId = "";

	String illnessName = "";

	RelativeLayout resultLayout;
	LinearLayout emptyLayout;
	/**
	 * Index of the separator row in displayList. It keeps its old value (0 at first) whenever the
	 * separator case is not reached.
	 */
	int pinnedCount = 0;

	private void initViews() {
		cache = ACache.get(this);
		illnessId = getIntent().getStringExtra("id");
		illnessName = getIntent().getStringExtra("illnessname");
		progressDialog = new MyProgressDialog(this);
		progressDialog.initDialog();
		// This starts the request before the views below are found, which is why the reply
		// handlers touch views that only exist after initViews returns.
		loadIllnessDetail();
		actionBar = (MyNormalActionBar) findViewById(R.id.idn_title);
		actionBar.setCenterStr("疾病主页");
		actionBar.setLeftRes(R.drawable.back_normal_bg);
		actionBar.setOnClickListener(this);
		listContainer = (LinearLayout) findViewById(R.id.ild_emptyhint1_parent);
		listView = (RefreshListView) findViewById(R.id.ild_emptyhint1);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		titleText = (TextView) findViewById(R.id.ild_emptyhint1_text);
		subtitleText = (TextView) findViewById(R.id.common_refresh_tv);
		resultLayout = (RelativeLayout) findViewById(R.id.ild_emptyhint1_fill);
		emptyLayout = (LinearLayout) findViewById(R.id.common_refresh_fill);
		listView.setOnItemClickListener(new IllNessDoctorItemClickListener(this));
		listView.setOnScrollListener(new IllNessDoctorScrollListener(this));
	}

	/**
	 * A null or "" reply shows the empty state and closes the dialog. Otherwise it parses the
	 * illness, takes its name, and starts the doctor request while the dialog stays open.
	 */
	final void showIllness(String response) {
		if (response == null || response.equals("")) {
			emptyLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
			progressDialog.closeDialog();
			return;
		}
		emptyLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.VISIBLE);
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		illness = gson.fromJson(response, IllnessBean.class);
		illnessName = illness.getIllnessName();
		loadDoctorList();
	}

	private void loadIllnessDetail() {
		illness = new IllnessBean();
		String httpUrl = HttpPostUtil.getInstance().getUrl(SendConfig.ILLNESS);
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("id");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(illnessId);
		HttpPostUtil.getInstance().PostData(this, httpUrl, keyArr, valueArr,
				new IllNessDoctorDetailCallback(this));
	}

	/**
	 * Parses a JSON list of doctors into a List<DoctorInfoBean> using the Type from
	 * IllNessDoctorListTypeToken. A null or "" reply shows the empty state. Every other path
	 * replaces the adapter and shows the result layout. The dialog is closed in all cases.
	 */
	final void onDoctorsLoaded(String response) {
		if (response == null || response.equals("")) {
			emptyLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		} else {
			doctors = new ArrayList<DoctorInfoBean>();
			displayList = new ArrayList<DoctorInfoBean>();
			Gson gson = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			doctors = gson.fromJson(response,
					new IllNessDoctorListTypeToken(IllNessDoctorActivity.this).getType());

			if (doctors != null && doctors.size() > 0) {
				List<DoctorInfoBean> hot = new ArrayList<DoctorInfoBean>();
				List<DoctorInfoBean> normal = new ArrayList<DoctorInfoBean>();
				// A membership of 1 or 2 puts a doctor in the first (hot) group; every other
				// value, including 0, puts them in the normal group. Input order is kept within
				// each group.
				for (int i = 0; i < doctors.size(); i++) {
					if (doctors.get(i).getMembership() == 1
							|| doctors.get(i).getMembership() == 2) {
						hot.add(doctors.get(i));
					} else {
						normal.add(doctors.get(i));
					}
				}
				DoctorInfoBean hotLabel = new DoctorInfoBean();
				DoctorInfoBean normalLabel = new DoctorInfoBean();
				// Both label placeholders are always added first, so doctor rows start at index 2.
				displayList.add(hotLabel);
				displayList.add(normalLabel);
				if (hot != null && hot.size() > 0) {
					displayList.addAll(hot);
					if (normal != null && normal.size() > 0) {
						DoctorInfoBean seperate = new DoctorInfoBean();
						displayList.add(seperate);
						displayList.addAll(normal);
					}
				} else {
					if (normal != null && normal.size() > 0) {
						displayList.addAll(normal);
					}
				}
				adapter = new IllNessDoctorAdapter(this, displayList, illness);
				if (hot != null && hot.size() > 0) {
					if (normal != null && normal.size() > 0) {
						// The separator follows the two labels and the hot doctors. For example,
						// with 3 hot and 4 normal doctors the list is labels at 0–1, hot at 2–4,
						// separator at 5 (3+2), and normal at 6–9.
						pinnedCount = hot.size() + 2;
						adapter.setMoreItemPosition(pinnedCount);
						adapter.setListType(LIST_ONETWO);
					} else {
						adapter.setListType(LIST_ONE);
					}
				} else {
					if (normal != null && normal.size() > 0) {
						adapter.setListType(LIST_TWO);
					} else {
						adapter.setListType(LIST_NULL);
					}
				}
				listView.setAdapter(adapter);
			} else {
				// When the list is null or empty, only the two label placeholders are shown and
				// the adapter is put in LIST_NULL mode.
				DoctorInfoBean hotLabel = new DoctorInfoBean();
				DoctorInfoBean normalLabel = new DoctorInfoBean();
				displayList.add(hotLabel);
				displayList.add(normalLabel);

				adapter = new IllNessDoctorAdapter(this, displayList, illness);
				adapter.setMoreItemPosition(pinnedCount);
				adapter.setListType(LIST_NULL);
				listView.setAdapter(adapter);
			}

			emptyLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
		}
		progressDialog.closeDialog();
	}

	private void loadDoctorList() {
		String httpUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETDOCTORLISTBYILLNESSID);
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("id");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(illnessId);
		HttpPostUtil.getInstance().PostData(this, httpUrl, keyArr, valueArr,
				new IllNessDoctorListCallback(this));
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_illnessinfo);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
