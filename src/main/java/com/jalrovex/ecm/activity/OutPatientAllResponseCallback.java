/*
 * Handles the reply to the all-doctors request. The body is parsed as a BackInfoBean envelope
 * whose code "1" marks success. Its data is turned back into a string and parsed again into
 * OutPatientInfo2_0 objects, which are grouped into activity.doctors. Every path starts the
 * location client, and that client's listener builds the adapter, so the list is drawn only after
 * a fix or a failed fix.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

class OutPatientAllResponseCallback implements ResultCallback {
	final OutPatientAllActivity activity;

	OutPatientAllResponseCallback(OutPatientAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.listView.stopRefresh();
		// Starting the location client on error lets its listener redraw the list from the doctors
		// already held; that listener closes the dialog as well.
		activity.locationClient.start();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String value) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfoBean = gson.fromJson(value, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {
			MyLog.i("TAG", "backInfoBean.getData().toString()=="
					+ backInfoBean.getData().toString());
			List<OutPatientInfo2_0> doctorInfos = gson.fromJson(backInfoBean
					.getData().toString(),
					new OutPatientAllTypeToken(this).getType());
			activity.listView.setVisibility(View.VISIBLE);
			activity.doctors = activity.groupDoctors(1, doctorInfos);
			List<Long> startHours = new ArrayList<Long>();
			List<Long> endHours = new ArrayList<Long>();
			for (int i = 0; i < activity.doctors.size(); i++) {
				if (activity.doctors.get(i).getStartInterval() != null
						&& activity.doctors.get(i).getEndInterval() != null) {
					startHours
							.add(Long.valueOf(activity.doctors.get(i).getStartInterval()));
					endHours.add(Long.valueOf(activity.doctors.get(i).getEndInterval()));
				}
			}
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}
		// 列表由定位回调生成
		activity.locationClient.start();
		activity.listView.stopRefresh();
	}

}
