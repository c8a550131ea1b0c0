/*
 * Handles the reply to OutpatientDoctorListActivity's doctor-list request: a code "1" reply fills
 * doctorList, builds the adapter with each doctor's start and end interval, and starts the
 * location client; any other code or a network error swaps the list for the empty view with a
 * toast.
 */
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
class OutpatientDoctorListCallback implements ResultCallback {
	
	final OutpatientDoctorListActivity activity;

	OutpatientDoctorListCallback(OutpatientDoctorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String error) {
		// A failed request hides the list but leaves the earlier doctorList as it was.
		activity.listView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.listView.onRefreshComplete();
		activity.loadingDialog.closeDialog();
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
			// getData() is turned back into JSON text and parsed a second time with the type
			// token; the item click listener later indexes this same list.
			activity.doctorList = mGson.fromJson(backInfoBean.getData().toString(),new OutpatientInfoListTypeToken(this).getType());
			// The visibility set here is settled again below, once the list size has been checked.
			activity.listView.setVisibility(View.VISIBLE);
			// startTimes and endTimes match doctorList by index.
			List<Long> startTimes = new ArrayList<Long>();
			List<Long> endTimes = new ArrayList<Long>();
			for (int i = 0; i < activity.doctorList.size(); i++) {
				startTimes.add(Long.valueOf(activity.doctorList.get(i).getStartInterval()));
				endTimes.add(Long.valueOf(activity.doctorList.get(i).getEndInterval()));
			}
			activity.adapter = new OutpatientAdapter(activity, activity.doctorList,
					startTimes, endTimes);
			activity.adapter.setClickEnabled(false);
			// The adapter is bound before location starts, so the list is already in place when
			// distances come in.
			activity.listView.setAdapter(activity.adapter);
			// Starting location triggers DoctorListLocationListener, which fills in the distances.
			activity.locationClient.start();
			// An empty list shows the empty view instead of the list.
			if(activity.doctorList!=null&&activity.doctorList.size()>0){
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
			}else{
				activity.listView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			// A non-"1" code shows the server's own message text.
			Toast.makeText(activity, backInfoBean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.listView.onRefreshComplete();
		activity.loadingDialog.closeDialog();
	}
	
}
