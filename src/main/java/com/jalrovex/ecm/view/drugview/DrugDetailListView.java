/*
 * Selectable drug-group row with a checkbox, an insurance-type label, a delivery label and a
 * summary line above a nested drug list. setDrugList stores the list and fills the labels from its
 * first item. It then attaches a SelectChangeListener whose pay mode follows the healthcare flag,
 * and that listener reaches into this view's package-visible fields to recolour the row. Callers
 * then read getIsSelectThis, getPayType and getDrugList to collect the chosen groups.
 */
package com.jalrovex.ecm.view.drugview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DrugDetaileChildListAdapter;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class DrugDetailListView extends LinearLayout {
	private Context context;
	private NestListView drugListView;
	private TextView summaryText;
	/**
	 * These fields are package-visible so SelectChangeListener can recolour the views and refresh
	 * the adapter directly.
	 */
	CheckBox selectCheckBox;
	DrugDetaileChildListAdapter drugAdapter;
	TextView deliveryText;
	TextView insuranceTypeText;
	TextView countText;
	private List<CureSchemeChildInfo> drugList = new ArrayList<CureSchemeChildInfo>();

	public DrugDetailListView(Context context) {
		this(context, null);
		this.context = context;
	}

	public DrugDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_drug_detail_list, this, true);
		initViews();
	}

	private void initViews() {
		insuranceTypeText = (TextView) findViewById(R.id.insurance_type);
		countText = (TextView) findViewById(R.id.paytype);
		deliveryText = (TextView) findViewById(R.id.delivery_type);
		selectCheckBox = (CheckBox) findViewById(R.id.drug_checkbox);
		// Rows start out selected. The change listener is attached only later, in setDrugList, so
		// this first check fires no callback.
		selectCheckBox.setChecked(true);
		drugListView = (NestListView) findViewById(R.id.drug_detail_list);
		summaryText = (TextView) findViewById(R.id.type_summary_info);
	}

	private void setIsSelect(int paymode) {
		selectCheckBox.setOnCheckedChangeListener(new SelectChangeListener(this, paymode));
	}

	public List<CureSchemeChildInfo> getDrugList() {
		return drugList;
	}

	public boolean getIsSelectThis() {
		return selectCheckBox.isChecked();
	}

	/**
	 * Maps the first item's healthcare flag: "1" gives 1, "0" gives 0, and any other value falls
	 * through to 100. Until setDrugList has run, the list is empty and get(0) throws.
	 */
	public int getPayType() {
		int total = 100;
		if (drugList.get(0).getDurg_ishealthcare().equals("1")) {
			total = 1;
		} else if (drugList.get(0).getDurg_ishealthcare().equals("0")) {
			total = 0;
		}
		return total;
	}

	public void setCheckBoxShow(boolean isShow) {
		if (isShow) {
			selectCheckBox.setVisibility(View.VISIBLE);
		} else {
			selectCheckBox.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Keeps the caller's list object rather than a copy. Unlike getPayType, this method treats
	 * every flag other than "0" as insurance, which gives store pickup and listener pay mode 1.
	 */
	public void setDrugList(List<CureSchemeChildInfo> list) {
		this.drugList = list;
		if (list.get(0).getDurg_ishealthcare().equals("0")) {
			summaryText.setText(list.get(0).getDrug_type() + "自费" + "*" + list.get(0).getAll_num());
			deliveryText.setText("送货上门");
			insuranceTypeText.setText("医保类型：自费");
			setIsSelect(0);
		} else {
			summaryText.setText(list.get(0).getDrug_type() + "医保" + "*" + list.get(0).getAll_num());
			deliveryText.setText("门店自取");
			insuranceTypeText.setText("医保类型：医保");
			setIsSelect(1);
		}
		drugAdapter = new DrugDetaileChildListAdapter(context, list);
		drugListView.setAdapter(drugAdapter);
	}

	public void setTitleName(String name) {
		deliveryText.setText(name);
	}
}
