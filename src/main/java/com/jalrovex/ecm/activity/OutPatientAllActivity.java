/*
 * Shows a pull-to-refresh list of visiting doctors grouped under the drugstore they visit, with
 * three tab buttons above it. initViews finds the views, registers a location listener and calls
 * loadDoctors. loadDoctors empties the doctor list and posts to the outpatient URL with no
 * parameters; the answer goes to an OutPatientAllResponseCallback built around this activity.
 * groupDoctors turns a flat doctor list into the grouped form and stores its result and the header
 * positions in groupedDoctors and emptyIndexes, which other classes holding this activity can
 * read. onRestart restores the saved scroll position and loads again.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutpatientAllAdapter;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 名医出诊列表
 * 
 */
public class OutPatientAllActivity extends Activity implements View.OnClickListener {

	LocationClient locationClient;
	String requestUrl;

	MyNormalActionBar actionBar;
	RefreshListView listView;
	OutpatientAllAdapter adapter;
	List<OutPatientInfo2_0> doctors;
	MyProgressDialog progressDialog;
	LatLng location = null;
	/**
	 * Position passed to setSelection in onRestart; this class never writes it, so it stays 0
	 * unless set from outside.
	 */
	int scrollPosition = 0;

	private Button tabButton0, tabButton1, tabButton2;
	TextView titleText;
	LinearLayout headerLayout;

	/**
	 * Builds the grouped list: one header item per drugstore name, each followed by every doctor
	 * with that name, with shops in first-seen order unless sorted. Only type 0 drops doctors
	 * whose id is null or empty, and only type 0 sorts the shops. Example with type 1 and doctors
	 * A at shop X, B at Y and C at X: the shops are [X, Y] and the list becomes [hX, A, C, hY, B],
	 * then [hX, hX, A, C, hY, B]; emptyIndexes is [0, 1, 4] if a new bean's id starts out null or
	 * empty.
	 */
	final List<OutPatientInfo2_0> groupDoctors(int type,
			List<OutPatientInfo2_0> doctors) {
		List<OutPatientInfo2_0> doctorsTline = new ArrayList<OutPatientInfo2_0>();
		if (type == 0) {
			for (int i = 0; i < doctors.size(); i++) {
				MyLog.e("id-------", doctors.get(i).getDoctorId() + "");
				if (doctors.get(i).getDoctorId() != null
						&& !doctors.get(i).getDoctorId().equals("")) {
					doctorsTline.add(doctors.get(i));
				}
			}
			// Reassigns the parameter, not the field of the same name, so the activity's own
			// doctors list is left as it was.
			doctors = doctorsTline;
		}

		// Each map holds a shop name under "name" and, under "dis", the distance of the first
		// doctor seen for that shop; a linear search on the name keeps names unique, so the cost
		// grows with doctors times shops.
		List<HashMap<String, String>> drugshops = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < doctors.size(); i++) {
			boolean isadd = false;
			for (int j = 0; j < drugshops.size(); j++) {
				String s = drugshops.get(j).get("name");
				if (s.equals(doctors.get(i).getDrugshopName())) {
					isadd = true;
					break;
				}
			}
			if (!isadd) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", doctors.get(i).getDrugshopName());
				map.put("dis", doctors.get(i).getDistance());
				drugshops.add(map);
			}
		}

		if (type == 0) {// 按距离排序
			// The comparator is given the activity and sorts the shop maps in place; only the
			// header order changes, and the doctors under each shop keep their input order.
			OutPatientAllDistanceComparator comparator = new OutPatientAllDistanceComparator(
					OutPatientAllActivity.this);
			Collections.sort(drugshops, comparator);
		}

		// 每个药店前插入一个分组标题项，后面跟该药店的医生
		List<OutPatientInfo2_0> doctorsTline1 = new ArrayList<OutPatientInfo2_0>();
		for (int i = 0; i < drugshops.size(); i++) {
			// The header bean gets only the shop name, zero intervals, the current time as its
			// start date and zero coordinates, and no doctor id, which is what the emptyIndexes
			// pass below keys on.
			OutPatientInfo2_0 doctor = new OutPatientInfo2_0();
			doctor.setDrugshopName(drugshops.get(i).get("name"));
			doctor.setStartInterval("0");
			doctor.setEndInterval("0");
			doctor.setStartDate(new Date());
			doctor.setLatitude("0");
			doctor.setLongitude("0");
			doctorsTline1.add(doctor);
			// A doctor is added under every shop whose name equals its own, so a doctor listed
			// twice in the input appears twice.
			for (int j = 0; j < doctors.size(); j++) {
				if (drugshops.get(i).get("name")
						.equals(doctors.get(j).getDrugshopName())) {
					doctorsTline1.add(doctors.get(j));
				}
			}
		}

		// The first shop's header is inserted again at index 0, so the list starts with two
		// headers for the same shop. With no doctors, no header is inserted and the list stays
		// empty.
		groupedDoctors = doctorsTline1;
		if (!drugshops.isEmpty()) {
			OutPatientInfo2_0 doctor = new OutPatientInfo2_0();
			doctor.setDrugshopName(drugshops.get(0).get("name"));
			doctor.setStartInterval("0");
			doctor.setEndInterval("0");
			doctor.setStartDate(new Date());
			doctor.setLatitude("0");
			doctor.setLongitude("0");
			doctorsTline1.add(0, doctor);
			groupedDoctors = doctorsTline1;
		}

		// 记录没有医生的分组标题项位置
		emptyIndexes = new ArrayList<Integer>();
		// Any item with a null or empty doctor id is recorded, so with type 1 a real doctor
		// without an id is counted along with the headers.
		for (int i = 0; i < groupedDoctors.size(); i++) {
			if (groupedDoctors.get(i).getDoctorId() == null
					|| groupedDoctors.get(i).getDoctorId().equals("")) {
				emptyIndexes.add(i);
			}
		}
		// The returned list is the same object now held in groupedDoctors.
		return doctorsTline1;
	}

	List<OutPatientInfo2_0> groupedDoctors = new ArrayList<>();

	List<Integer> emptyIndexes = new ArrayList<Integer>();

	private void initViews() {

		// Kept in a field so onRestart can load again from the same endpoint.
		requestUrl = SendConfig.OUTPATIENT;
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr("名医出诊");
		actionBar.setLeftRes(R.drawable.common_icon_back);

		BDUtils bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();

		{
			{
				progressDialog.initDialog();
				doctors = new ArrayList<>();
				locationClient
						.registerLocationListener(new OutPatientAllLocationListener(
								this));
				bdUtils.initLocation(locationClient);
			}

			actionBar.setOnClickListener(this);
			listView = (RefreshListView) findViewById(R.id.japanListView);
			// Only pull-to-refresh is enabled; loading more at the bottom is off, and loadDoctors
			// sends no page number.
			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(true);

			tabButton0 = (Button) findViewById(R.id.tab1);
			tabButton0.setOnClickListener(this);
			tabButton1 = (Button) findViewById(R.id.tab2);
			tabButton1.setOnClickListener(this);
			tabButton2 = (Button) findViewById(R.id.tab3);
			tabButton2.setOnClickListener(this);
			titleText = (TextView) findViewById(R.id.japan_title);
			headerLayout = (LinearLayout) findViewById(R.id.activity_outpatient_list_layout1);
			// The first tab starts highlighted.
			updateTabs(0);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new OutPatientAllItemClickListener(
					this));
			listView.setOnRefreshListViewListener(new OutPatientAllRefreshListener(
					this));
			listView.setOnScrollListener(new OutPatientAllScrollListener(this));
			loadDoctors(requestUrl);
		}
	}

	/**
	 * Clears all three buttons to a transparent background and white text, then marks the chosen
	 * one with a dark background and yellow text; a value other than 0, 1 or 2 leaves none marked.
	 */
	private void updateTabs(int tab) {
		tabButton0.setBackgroundColor(0x00FFFFFF);
		tabButton1.setBackgroundColor(0x00FFFFFF);
		tabButton2.setBackgroundColor(0x00FFFFFF);
		tabButton0.setTextColor(Color.WHITE);
		tabButton1.setTextColor(Color.WHITE);
		tabButton2.setTextColor(Color.WHITE);
		if (tab == 0) {
			tabButton0.setBackgroundColor(0xFF342520);
			tabButton0.setTextColor(0xFFFECD67);
		} else if (tab == 1) {
			tabButton1.setBackgroundColor(0xFF342520);
			tabButton1.setTextColor(0xFFFECD67);
		} else if (tab == 2) {
			tabButton2.setBackgroundColor(0xFF342520);
			tabButton2.setTextColor(0xFFFECD67);
		}
	}

	/**
	 * Shows the progress dialog and empties doctors before posting, so a reload does not add to
	 * the previous list; the request carries no fields.
	 */
	void loadDoctors(String requestUrl) {
		progressDialog.initDialog();
		doctors = new ArrayList<>();

		String url = HttpPostUtil.getInstance().getUrl(requestUrl);
		HttpPostUtil.getInstance().PostData(this, url, new String[] {},
				new String[] {}, new OutPatientAllResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		// Tab clicks only restyle the buttons; nothing is reloaded or regrouped here.
		case R.id.tab1:
			updateTabs(0);
			break;
		case R.id.tab2:
			updateTabs(1);
			break;
		case R.id.tab3:
			updateTabs(2);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_list);

		MyActivityUtils.getInstance().addActivity(this);

		initViews();
	}

	@Override
	protected void onRestart() {
		// The saved position is applied before the reload starts, while the old items are still in
		// the list.
		listView.setSelection(scrollPosition);
		loadDoctors(requestUrl);
		super.onRestart();
	}

}
