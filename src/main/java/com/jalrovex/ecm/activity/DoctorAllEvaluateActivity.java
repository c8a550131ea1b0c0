/*
 * Shows a doctor's patient evaluations split into three level tabs, with the doctor taken from the
 * launching intent. onCreate sets the layout and calls initViews, which selects the first tab,
 * opens the progress dialog and posts two requests: one for the per-level counts and one for the
 * level "1" list, each answered by a callback object built with this activity. onClick switches
 * tabs and either posts both requests again or passes cached text for that level and doctor
 * straight to showEvaluates. showEvaluates parses the JSON and switches between the list and the
 * empty layout. Three counters record how often each tab has been loaded.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorCommentListAdapter2_0;
import com.jalrovex.ecm.bean.DoctorEvaluate;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DoctorAllEvaluateActivity extends Activity implements
		View.OnClickListener {

	private MyNormalActionBar actionBar;
	// 评价等级选项切换按钮
	Button level1Button, level2Button, level3Button;

	RefreshListView listView;

	LinearLayout emptyView;

	MyProgressDialog progressDialog;

	ACache cache;

	private List<DoctorEvaluate> evaluateList = new ArrayList<DoctorEvaluate>();

	private DoctorCommentListAdapter2_0 adapter;

	/**
	 * Both are read from the intent in initViews; doctorId goes into every request and cache key,
	 * while doctorSid is only logged.
	 */
	String doctorSid = "", doctorId = "";
	
	/**
	 * Each counter is raised on every load or redraw of its tab, and onClick only tests whether it
	 * is still zero. Level 1 leaves initViews at 1, so the first click on that tab can already
	 * read from the cache.
	 */
	private int level1Loaded = 0, level2Loaded = 0, level3Loaded = 0;

	private void initViews() {

		progressDialog = new MyProgressDialog(this);

		cache = ACache.get(DoctorAllEvaluateActivity.this);

		doctorSid = getIntent().getStringExtra("doctorSid");
		doctorId = getIntent().getStringExtra("doctorId");

		actionBar = (MyNormalActionBar) findViewById(R.id.activity_doctor_all_evaluate_actionbar);
		actionBar.setCenterStr("患者评价");
		actionBar.setLeftRes(R.drawable.action_back_selector);
		actionBar.setOnClickListener(this);

		level1Button = (Button) findViewById(R.id.activity_doctor_all_evaluate_tab_level1);
		level2Button = (Button) findViewById(R.id.activity_doctor_all_evaluate_tab_level2);
		level3Button = (Button) findViewById(R.id.activity_doctor_all_evaluate_tab_level3);
		level1Button.setOnClickListener(this);
		level2Button.setOnClickListener(this);
		level3Button.setOnClickListener(this);
		
		emptyView = (LinearLayout) findViewById(R.id.activity_doctor_all_evaluate_empty_layout);
		emptyView.setVisibility(View.GONE);

		listView = (RefreshListView) findViewById(R.id.activity_doctor_all_evaluate_listView);
		// Both pull modes are switched off, and the refresh listener is attached regardless.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnRefreshListViewListener(new DoctorEvaluateRefreshListener(DoctorAllEvaluateActivity.this));
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// The screen starts on tab 1 and its data is requested at once, which is why the level 1
		// counter is raised right after.
		selectTab(0);
		
		progressDialog.initDialog();
		loadEvaluateCount(doctorId);
		loadEvaluates(doctorId, "1");
		level1Loaded += 1;
	}

	/**
	 * Resets all three buttons to outline backgrounds and the same dark text colour, then gives
	 * only the chosen one a filled background; an index outside 0 to 2 leaves every tab unfilled.
	 */
	private void selectTab(int tabIndex) {
		level1Button
				.setBackgroundResource(R.drawable.shape_darkgray_border_right);
		level2Button
				.setBackgroundResource(R.drawable.shape_darkgray_border_middle);
		level3Button
				.setBackgroundResource(R.drawable.shape_darkgray_border_left);
		level1Button.setTextColor(0xff33251f);
		level2Button.setTextColor(0xff33251f);
		level3Button.setTextColor(0xff33251f);
		if (tabIndex == 0) {
			level1Button
					.setBackgroundResource(R.drawable.shape_darkgray_border_right_fill);
		} else if (tabIndex == 1) {
			level2Button
					.setBackgroundResource(R.drawable.shape_darkgray_border_middle_fill);
		} else if (tabIndex == 2) {
			level3Button
					.setBackgroundResource(R.drawable.shape_darkgray_border_left_fill);
		}
	}

	/**
	 * Sends the doctor id under "doctor_info_id"; the reply goes to DoctorEvaluateLevelCallback,
	 * and nothing in this class reads it.
	 */
	private void loadEvaluateCount(String doctorId) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETEVALUATENUM);
		String[] keys = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(doctorId);
		HttpPostUtil.getInstance().PostData(DoctorAllEvaluateActivity.this, url,
				keys, values, new DoctorEvaluateLevelCallback(DoctorAllEvaluateActivity.this));
	}
	
	/**
	 * Replaces evaluateList with a new empty list before posting, then passes the level string
	 * ("1" to "3") to DoctorEvaluateCacheCallback together with the request.
	 */
	private void loadEvaluates(String doctorId, String level) {
		MyLog.e("dddddddddddddd", doctorSid + "-----------");
		evaluateList = new ArrayList<DoctorEvaluate>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.EVALUATE);
		String keyArr[] = HttpPostUtil.getInstance().getStrArr("doctorId", "level");
		String valueArr[] = HttpPostUtil.getInstance().getStrArr(doctorId, level);
		HttpPostUtil.getInstance().PostData(DoctorAllEvaluateActivity.this, url,
				keyArr, valueArr, new DoctorEvaluateCacheCallback(DoctorAllEvaluateActivity.this, level));
	}

	/**
	 * Parses a JSON array of evaluations whose dates use the "yyyy-MM-dd HH:mm:ss" form, and
	 * builds a new adapter on every call. A null or empty response, or an empty array, hides the
	 * list and shows the empty layout. The method is not private, so other classes in the package
	 * can call it.
	 */
	final void showEvaluates(String response){
		if(response != null && !response.equals("")){
			Gson gson = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			// Gson needs the full generic list type here to build DoctorEvaluate elements for the
			// list.
			Type type = new DoctorEvaluateListToken(DoctorAllEvaluateActivity.this).getType();
			evaluateList = gson.fromJson(response, type);
			
			if (evaluateList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				adapter = new DoctorCommentListAdapter2_0(DoctorAllEvaluateActivity.this, evaluateList);
				listView.setAdapter(adapter);
			}else{
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		}else{
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.activity_doctor_all_evaluate_tab_level1:
			selectTab(0);
			// The first click requests the count and the list under the progress dialog. Later
			// clicks redraw from the text cached under "EvaluateLevel1" and the doctor; a missing entry requests
			// the list again.
			if(level1Loaded == 0 || cache.getAsString("EvaluateLevel1" + doctorId) == null){
				progressDialog.initDialog();
				loadEvaluateCount(doctorId);
				loadEvaluates(doctorId, "1");
			}else{
				showEvaluates(cache.getAsString("EvaluateLevel1" + doctorId));
			}
			level1Loaded += 1;
			break;
			
		case R.id.activity_doctor_all_evaluate_tab_level2:
			selectTab(1);
			// This follows the level 1 rule with the key "EvaluateLevel2" and level "2"; a fresh
			// load repeats the count request too.
			if(level2Loaded == 0 || cache.getAsString("EvaluateLevel2" + doctorId) == null){
				progressDialog.initDialog();
				loadEvaluateCount(doctorId);
				loadEvaluates(doctorId, "2");
			}else{
				showEvaluates(cache.getAsString("EvaluateLevel2" + doctorId));
			}
			level2Loaded += 1;
			break;
			
		case R.id.activity_doctor_all_evaluate_tab_level3:
			selectTab(2);
			// This follows the level 1 rule with the key "EvaluateLevel3" and level "3".
			if(level3Loaded == 0 || cache.getAsString("EvaluateLevel3" + doctorId) == null){
				progressDialog.initDialog();
				loadEvaluateCount(doctorId);
				loadEvaluates(doctorId, "3");
			}else{
				showEvaluates(cache.getAsString("EvaluateLevel3" + doctorId));
			}
			level3Loaded += 1;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById call there looks
		// inside it.
		setContentView(R.layout.activity_doctor_all_evaluate);
		MyActivityUtils.getInstance().addActivity(DoctorAllEvaluateActivity.this);

		initViews();
	}
}
