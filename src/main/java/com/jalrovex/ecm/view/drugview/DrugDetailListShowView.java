/*
 * Inflates a row that shows a drug group's summary line and delivery line above a nested list of
 * its drugs. A caller hands the group's drugs to setDrugList, which builds both header texts from
 * the first item only and gives the whole list to a DrugDetaileChildListAdapter for the nested
 * list.
 */
package com.jalrovex.ecm.view.drugview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DrugDetaileChildListAdapter;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.List;

public class DrugDetailListShowView extends LinearLayout {
	private Context context;
	private NestListView drugListView;
	private DrugDetaileChildListAdapter drugAdapter;
	private TextView typeText;
	private TextView payTypeText;

	public DrugDetailListShowView(Context context) {
		this(context, null);
		this.context = context;
	}

	public DrugDetailListShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_drug_select_list, this, true);
		initViews();
	}

	private void initViews() {
		typeText = (TextView) findViewById(R.id.type_name);
		payTypeText = (TextView) findViewById(R.id.paytype);
		drugListView = (NestListView) findViewById(R.id.drug_list);

	}

	/**
	 * The list must be non-empty, since only item 0 is read for the labels. A healthcare flag of
	 * "0" gives a line such as "<type>自费*3" (self-pay), and any other flag gives 医保 (insurance). A
	 * pay type of "0" shows home delivery, and any other value shows store pickup.
	 */
	public void setDrugList(List<CureSchemeChildInfo> list) {
		if (list.get(0).getDurg_ishealthcare().equals("0")) {
			typeText.setText(list.get(0).getDrug_type() + "自费" + "*" + list.get(0).getAll_num());
		} else {
			typeText.setText(list.get(0).getDrug_type() + "医保" + "*" + list.get(0).getAll_num());
		}
		if (list.get(0).getPayType().equals("0")) {
			payTypeText.setText("配送方式：送货上门");
		} else {
			payTypeText.setText("配送方式：门店自取");
		}
		drugAdapter = new DrugDetaileChildListAdapter(context, list);
		drugListView.setAdapter(drugAdapter);
	}

}
