package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.OutpatientAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the doctor list. The refresh state and loading dialog are cleared on every path.
 */
class DoctorListResponseCallback2 implements ResultCallback {
	
	final OutpatientDoctorListActivity activity;

	DoctorListResponseCallback2(OutpatientDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String error) {
		activity.doctorListView.setVisibility(View.GONE);
		activity.bottomLayout.setVisibility(View.VISIBLE);
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.doctorListView.onRefreshComplete();
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void Success(String success) {
		// Date fields in the reply must match this pattern.
		Gson mGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfoBean = mGson.fromJson(success,
				BackInfoBean.class);

		if (backInfoBean.getCode().equals("1")) {
			MyLog.i("TAG", "backInfoBean.getData().toString()=="
					+ backInfoBean.getData().toString());
			activity.doctorList = mGson.fromJson(backInfoBean.getData().toString(),new DoctorListTypeToken2(this).getType());
			activity.doctorListView.setVisibility(View.VISIBLE);
			// startTimes and endTimes match doctorList by index.
			List<Long> startTimes = new ArrayList<Long>();
			List<Long> endTimes = new ArrayList<Long>();
			for (int i = 0; i < activity.doctorList.size(); i++) {
				startTimes.add(Long.valueOf(activity.doctorList.get(i).getStartInterval()));
				endTimes.add(Long.valueOf(activity.doctorList.get(i).getEndInterval()));
			}
			activity.doctorAdapter = new OutpatientAdapter(activity, activity.doctorList,
					startTimes, endTimes);
			activity.doctorAdapter.setClickEnabled(true);
			activity.doctorListView.setAdapter(activity.doctorAdapter);
			// Starting location triggers DoctorListLocationListener, which fills in the distances.
			activity.locationClient.start();
			// An empty list shows the empty view instead of the list.
			if(activity.doctorList!=null&&activity.doctorList.size()>0){
				activity.doctorListView.setVisibility(View.VISIBLE);
				activity.bottomLayout.setVisibility(View.GONE);
			}else{
				activity.doctorListView.setVisibility(View.GONE);
				activity.bottomLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.doctorListView.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity, backInfoBean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.doctorListView.onRefreshComplete();
		activity.progressDialog.closeDialog();
	}
	
}
