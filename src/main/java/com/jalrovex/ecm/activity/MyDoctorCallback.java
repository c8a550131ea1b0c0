/*
 * Handles the my-doctors request for MyDoctorActivity and switches between listView and the
 * container view. A successful envelope whose data parses to a non-empty list gets a new
 * DoctorListAdapter, and the list is shown. A null or empty list, a code other than "1" or a
 * failed request shows container instead. The progress dialog is closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.DoctorListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class MyDoctorCallback implements ResultCallback{
	final MyDoctorActivity activity;

	MyDoctorCallback(MyDoctorActivity activity){
		this.activity=activity;
	}

	@Override
	public void Error(String result) {
		activity.progressDialog.closeDialog();
		activity.container.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean info = gson.fromJson(result, BackInfoBean.class);
		if (info.getCode().equals("1")){
			activity.doctors = gson.fromJson(info.getData().toString(),
					new MyDoctorTypeToken(this).getType());
			// The null check covers data that Gson parses to null, so a JSON null falls through to
			// the container view instead of reaching size().
			if (activity.doctors != null && activity.doctors.size() > 0) {
				activity.adapter = new DoctorListAdapter(activity,
						activity.doctors);
				activity.listView.setAdapter(activity.adapter);
				activity.container.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			} else {
				activity.container.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}

		} else {
			// A code other than "1" shows the same container view as an empty list, plus the
			// server's message.
			activity.container.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			Toast.makeText(activity, info.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

}
