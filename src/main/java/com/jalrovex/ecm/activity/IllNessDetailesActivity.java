/*
 * Shows one illness as an expandable list. Each group header is a section title and its single
 * child is that section's text. The "where" intent extra picks the source: 0 reads a serialized
 * IllnessBean from the intent, and 1 posts an id and later parses the JSON reply in
 * handleIllnessJson. Both paths run bindIllness and then initExpandList. That order is required
 * because bindIllness looks up the list view and sets its adapter, and initExpandList uses that
 * view.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.IllNessDetailesAdapter;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.expandablelv.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class IllNessDetailesActivity extends Activity implements
		OnClickListener {

	private MyNormalActionBar actionBar;
	private IllnessBean illness;
	/**
	 * Stays null until bindIllness looks it up, so initExpandList may only run after bindIllness.
	 */
	PinnedHeaderExpandableListView expandableListView;
	int selectedGroup = -1;
	/**
	 * Kept in step with contents: the title at index i labels the one-element list at index i of
	 * contents. Both lists are only appended to, never cleared.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<List<String>> contents = new ArrayList<List<String>>();
	private IllNessDetailesAdapter adapter;

	/**
	 * Copied from the "where" extra in onCreate. Any value other than 0 or 1 neither binds nor
	 * requests anything, leaving the layout unfilled.
	 */
	private int sourceType = 0;
	private String illnessSid = "";

	private void initExpandList() {
		// Expands or selects group 0 by default, which assumes bindIllness produced at least one
		// section.
		expandableListView.setDefaultGroup(0);
		// 分组的点击监听响应
		expandableListView
				.setOnGroupClickListener(new ExpandGroupClickListener(this));
	}

	/**
	 * Adds one section for each field that is non-null and not equal to "", in a fixed order from
	 * summary through cure. For example, if only the summary and cure are set, titles becomes
	 * ["概述","治疗"] and contents becomes [[summary],[cure]]. The emptiness test runs before trim, so
	 * a field of only spaces still gets a section, with empty text.
	 */
	private void bindIllness(IllnessBean illness) {
		if (illness != null) {
			List<String> temp = new ArrayList<String>();
			if (illness != null) {
				if (illness.getSummary() != null
						&& !illness.getSummary().equals("")) {
					titles.add("概述");
					List<String> list = new ArrayList<String>();
					list.add(illness.getSummary().trim());
					contents.add(list);
				}

				if (illness.getCauses() != null
						&& !illness.getCauses().equals("")) {
					titles.add("病因");
					List<String> list = new ArrayList<String>();
					list.add(illness.getCauses().trim());
					contents.add(list);
				}

				if (illness.getBodies() != null
						&& !illness.getBodies().equals("")) {
					titles.add("所属部位");
					List<String> list = new ArrayList<String>();
					list.add(illness.getBodies().trim());
					contents.add(list);
				}

				if (illness.getKeshi() != null
						&& !illness.getKeshi().equals("")) {
					titles.add("科室");
					List<String> list = new ArrayList<String>();
					list.add(illness.getKeshi().trim());
					contents.add(list);
				}

				if (illness.getSymptoms() != null
						&& !illness.getSymptoms().equals("")) {
					titles.add("症状体征");
					List<String> list = new ArrayList<String>();
					list.add(illness.getSymptoms().trim());
					contents.add(list);
				}

				if (illness.getSymptomsDetail() != null
						&& !illness.getSymptomsDetail().equals("")) {
					titles.add("症状");
					List<String> list = new ArrayList<String>();
					list.add(illness.getSymptomsDetail().trim());
					contents.add(list);
				}

				if (illness.getChecking() != null
						&& !illness.getChecking().equals("")) {
					titles.add("检查");
					List<String> list = new ArrayList<String>();
					list.add(illness.getChecking().trim());
					contents.add(list);
				}

				if (illness.getDiagnosis() != null
						&& !illness.getDiagnosis().equals("")) {
					titles.add("诊断");
					List<String> list = new ArrayList<String>();
					list.add(illness.getDiagnosis().trim());
					contents.add(list);
				}

				if (illness.getPrevent() != null
						&& !illness.getPrevent().equals("")) {
					titles.add("预防");
					List<String> list = new ArrayList<String>();
					list.add(illness.getPrevent().trim());
					contents.add(list);
				}

				if (illness.getComplication() != null
						&& !illness.getComplication().equals("")) {
					titles.add("并发症");
					List<String> list = new ArrayList<String>();
					list.add(illness.getComplication().trim());
					contents.add(list);
				}

				if (illness.getCure() != null
						&& !illness.getCure().equals("")) {
					titles.add("治疗");
					List<String> list = new ArrayList<String>();
					list.add(illness.getCure().trim());
					contents.add(list);
				}
			}
		}

		// init view
		actionBar = (MyNormalActionBar) findViewById(R.id.idn_title);
		// The action bar title is the illness name, so this step needs a non-null illness.
		actionBar.setCenterStr(illness.getIllnessName());
		actionBar.setLeftRes(R.drawable.back_normal_bg);
		actionBar.setOnClickListener(this);
		expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.idn_explist1);
		// The header is inflated against the list for its layout params, but is not attached to it
		// (false). The list itself positions it as the pinned header.
		expandableListView.setHeaderView(getLayoutInflater().inflate(
				R.layout.explist_header, expandableListView, false));
		// The adapter gets these same list objects, so it sees exactly the sections collected
		// above.
		adapter = new IllNessDetailesAdapter(titles, contents, this,
				expandableListView);
		expandableListView.setAdapter(adapter);
	}

	private void requestIllness(String illnessSid) {
		// Replaces the field with an empty bean until the reply arrives. The request sends a
		// single form field, "id", set to illnessSid.
		illness = new IllnessBean();
		String httpUrl = HttpPostUtil.getInstance().getUrl(SendConfig.ILLNESS);
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("id");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(illnessSid);
		HttpPostUtil.getInstance().PostData(this, httpUrl, keyArr, valueArr,
				new IllNessDetailCallback(IllNessDetailesActivity.this));
	}

	final void handleIllnessJson(String response) {
		// The date pattern tells Gson how to parse any Date fields of IllnessBean from the reply.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		illness = gson.fromJson(response, IllnessBean.class);
		bindIllness(illness);
		initExpandList();
	}

	@Override
	public void onClick(View v) {
		// Only a click from a view whose id is left_button closes the screen; all other ids are
		// ignored.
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
		setContentView(R.layout.activity_illness);
		MyActivityUtils.getInstance().addActivity(this);

		sourceType = getIntent().getIntExtra("where", 0);
		// Mode 0 binds right away from the intent, while mode 1 defers binding until the network
		// reply is parsed.
		if (sourceType == 0) {
			illness = (IllnessBean) getIntent().getSerializableExtra("detail");
			bindIllness(illness);
			initExpandList();
		} else if (sourceType == 1) {
			illnessSid = getIntent().getStringExtra("illnessSid");
			requestIllness(illnessSid);
		}
	}
}
