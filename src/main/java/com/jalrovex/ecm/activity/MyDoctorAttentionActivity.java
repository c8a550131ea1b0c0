/*
 * Shows the doctors the user follows. initViews reads userSid from preferences, wires the list and
 * its listeners, opens the loading dialog and calls loadDoctors. loadDoctors posts userSid to
 * GETMYATTENTIONDOCTOR through DoctorAttentionCallback. showDoctors parses a JSON array of
 * DoctorInfoBean and switches between the list and the two empty views. showDoctors stops the
 * pull-to-refresh and closes the dialog after either outcome.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyDoctorAttentionAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors the logged-in user follows. Each reply is kept for a year under "mydoctorAttention",
 * and that copy is shown when the server answers with a failure code. A tap opens the doctor's home
 * page (signed or non-signed by membership); pull-to-refresh loads the list again.
 */
public class MyDoctorAttentionActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;
	RefreshListView listView;
	View emptyView;
	View noDataView;
	MyProgressDialog loadingDialog;
	ACache cache;
	List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
	/** The list is loaded whole; the page stays at 1. */
	int page = 1;
	/**
	 * Defaults to "" so a missing preference posts an empty id rather than null.
	 */
	private String userSid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_doctor_attention);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		loadingDialog = new MyProgressDialog(this);
		cache = ACache.get(this);
		userSid = SharedPreferencesUtil.getPrefString(this, Config.SP_USERSID, "");

		actionBar = (MyNormalActionBar) findViewById(R.id.my_doctor_attention_action_bar);
		actionBar.setCenterStr("我关注的医生");
		actionBar.setLeftRes(R.drawable.back_icon);
		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.my_doctor_attention_list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new MyDoctorAttentionItemClickListener(this));
		listView.setOnRefreshListViewListener(new MyDoctorAttentionRefreshListener(this));
		emptyView = findViewById(R.id.my_doctor_attention_empty);
		noDataView = findViewById(R.id.my_doctor_attention_nodata);

		loadingDialog.initDialog();
		loadDoctors(page);
	}

	final void loadDoctors(int page) {
		// The page is kept on the activity; only userSid goes into the request.
		this.page = page;
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETMYATTENTIONDOCTOR);
		String[] keys = HttpPostUtil.getInstance().getStrArr("userSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(userSid);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new DoctorAttentionCallback(this));
	}

	final void showDoctors(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// The TypeToken subclass carries the generic List type, which is erased at runtime, so
		// Gson builds DoctorInfoBean elements. Gson returns null for empty input.
		doctors = gson.fromJson(result, new DoctorInfoListTypeToken(this).getType());
		// Null and an empty array both lead to the empty state.
		if (doctors != null && doctors.size() > 0) {
			emptyView.setVisibility(View.GONE);
			noDataView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// A new adapter is built each time over the freshly parsed list.
			listView.setAdapter(new MyDoctorAttentionAdapter(doctors, this));
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.VISIBLE);
		}
		// Runs after both branches, so a pull-to-refresh ends whatever the result.
		listView.stopRefresh();
		loadingDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			finish();
		}
	}
}
