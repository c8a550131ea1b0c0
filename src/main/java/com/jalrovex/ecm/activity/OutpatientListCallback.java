/*
 * Builds the outpatient slot list on the outpatient order screen from the server reply. The data
 * is parsed as a list of lists, one view is added to listContainer per outer entry, and each view
 * gets an OutpatientActionHandler for taps. An empty list or a failed code hides the list and
 * shows the empty view. A network error only hides the list. The progress dialog closes on every
 * path.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.view.DoctorHomeOutpatientTimeView;

class OutpatientListCallback implements ResultCallback {

	final SendOutOrderActivity activity;

	OutpatientListCallback(SendOutOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.listLayout.setVisibility(View.GONE);
		activity.progressDialog.closeDialog();

	}

	@Override
	public void Success(String json) {
		MyLog.e("医生主页名医出诊信息！！！！", json);
		// The date format lets Gson parse the slot timestamps contained in the reply.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		BackInfoBean upLoadBean = gson.fromJson(json, BackInfoBean.class);
		if (upLoadBean.getCode().equals("1")) {
			activity.outpatientList = gson.fromJson(upLoadBean.getData().toString(), new OutpatientListToken(this).getType());

			if (activity.outpatientList != null && activity.outpatientList.size() > 0) {
				activity.listLayout.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				for (int i = 0; i < activity.outpatientList.size(); i++) {
					// Only the first entry gets bottom set, and every entry except the last gets
					// temp 1; a single entry counts as the first, so it gets both.
					int temp = 0;
					boolean bottom = false;
					if (i == 0) {
						temp = 1;
						bottom = true;
					} else if (i == activity.outpatientList.size() - 1) {
						temp = 0;
					} else {
						temp = 1;
					}
					DoctorHomeOutpatientTimeView timeView = new DoctorHomeOutpatientTimeView(activity);
					timeView.updateData(1, activity.outpatientList.get(i), bottom, temp == 1);
					timeView.setChildSelectListener(new OutpatientActionHandler(this));
					activity.listContainer.addView(timeView);
				}
			} else {
				activity.listLayout.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);

			}
		} else {
			activity.listLayout.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		activity.progressDialog.closeDialog();
	}

}
