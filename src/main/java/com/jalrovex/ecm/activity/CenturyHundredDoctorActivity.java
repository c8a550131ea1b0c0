/*
 * Loads a doctor list from the server and shows it grouped by membership. initViews opens the
 * progress dialog and posts the request, and CenturyHundredDoctorHttpCallback receives the reply.
 * showDoctors then parses the JSON, orders the entries and installs the adapter. Item taps are
 * handled by CenturyHundredDoctorItemClick.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.CenturyHundredDoctorAdapter;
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
 * 百年百名老中医
 */
public class CenturyHundredDoctorActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	private RefreshListView listView;
	ACache cache;
	List<DoctorInfoBean> doctors;
	private CenturyHundredDoctorAdapter adapter;
	/**
	 * Index of the separator entry passed to the adapter. It is left unchanged, 0 at first, when
	 * there are no non-member doctors.
	 */
	private int headerCount=0;

	private void initViews() {
		doctors = new ArrayList<DoctorInfoBean>();
		cache = ACache.get(this);
		progressDialog = new MyProgressDialog(this);
		progressDialog.initDialog();
		actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("百年百名老中医");
		actionBar.setLeftRes(R.drawable.arrow_left);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		loadDoctors();
		
		listView.setOnItemClickListener(new CenturyHundredDoctorItemClick(CenturyHundredDoctorActivity.this));
	}
	
	private void loadDoctors() {
		String sonUrl=SendConfig.GETBNBMMLZY;
		String url=HttpPostUtil.getInstance().getUrl(sonUrl);
		String[] keyArr=new String[]{};
		String[] valueArr=new String[]{};
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr, new CenturyHundredDoctorHttpCallback(CenturyHundredDoctorActivity.this));
	}
	
	/**
	 * Always closes the progress dialog at the end. When data is null or empty, or parses to no
	 * doctors, the list is left as it was.
	 */
	protected void showDoctors(String data){
		if (data != null && !data.equals("")) {
			doctors=new ArrayList<DoctorInfoBean>();
			List<DoctorInfoBean> hasMembers=new ArrayList<DoctorInfoBean>();
			List<DoctorInfoBean> noMembers=new ArrayList<DoctorInfoBean>();
			// Date fields in the JSON must use this pattern to parse.
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			List<DoctorInfoBean> allDoctors = gson.fromJson(data,new DoctorListTypeToken(CenturyHundredDoctorActivity.this).getType());
			if(allDoctors!=null&&allDoctors.size()>0){
				// Entries with membership 1 or 2 keep their server order in the first group, and
				// all others go to the second group.
				for (int i = 0; i < allDoctors.size(); i++) {
					//会员标签为1或2的排在前面，其余放在分隔项之后
					if (allDoctors.get(i).getMembership() == 1||allDoctors.get(i).getMembership() == 2) {
						hasMembers.add(allDoctors.get(i));
					} else {
						noMembers.add(allDoctors.get(i));
					}
				}
				if (hasMembers != null && hasMembers.size() > 0) {
					doctors.addAll(hasMembers);
				}
				if (noMembers != null && noMembers.size() > 0) {
					// A blank bean separates the two groups, and it is added only when a second
					// group exists.
					doctors.add(new DoctorInfoBean());
					doctors.addAll(noMembers);
				}
				//添加两个假专家在首位用于显示category
				doctors.add(0, new DoctorInfoBean());
				// Two blank beans go in front to carry the category headers. With 3 members and 5
				// others, the list becomes 2 blanks, 3 members, the separator and 5 others, 11
				// entries in all, and headerCount is 3+2 = 5, the separator's index.
				doctors.add(0, new DoctorInfoBean());
				if(noMembers!=null&&noMembers.size()>0){
					headerCount=hasMembers.size()+2;
				}
				adapter=new CenturyHundredDoctorAdapter(this, doctors,headerCount);
				listView.setAdapter(adapter);
			}
		}
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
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
		setContentView(R.layout.activity_century_hundred_doctor);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
