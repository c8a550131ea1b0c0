/*
 * Shows a searchable list of drug names under the title 百草药房. initViews turns off pull-to-refresh
 * and load-more, opens the progress dialog and starts DrugListLoadTask. CanBXDrugSearchWatcher
 * reacts to typing in the search box. Both are built with this activity and can reach drugNames,
 * adapter and listView.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jalrovex.ecm.adapter.CanBXDrugAdapter;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CanBXDrugActivity extends Activity implements View.OnClickListener{
	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	private RelativeLayout clearLayout;
	RefreshListView listView;
	CanBXDrugAdapter adapter;
	EditText searchEdit;
	/**
	 * Holds the full name list. It starts empty, and the clear button restores it.
	 */
	List<String> drugNames=new ArrayList<String>();

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar=(MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("百草药房");
		actionBar.setLeftRes(R.drawable.arrow_left);
		actionBar.setOnClickListener(this);
		
		listView=(RefreshListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		
		searchEdit=(EditText) findViewById(R.id.searchEdit);
		clearLayout=(RelativeLayout) findViewById(R.id.clearLayout);
		clearLayout.setOnClickListener(this);
		searchEdit.addTextChangedListener(new CanBXDrugSearchWatcher(this));
		progressDialog.initDialog();
		new DrugListLoadTask(this).execute();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.clearLayout:
			// Clearing the text alone is not relied on: a new adapter over the whole drugNames
			// list is set so that every name shows again.
			searchEdit.setText("");
			adapter=new CanBXDrugAdapter(CanBXDrugActivity.this, drugNames);
			listView.setAdapter(adapter);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_can_bxdrug);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
