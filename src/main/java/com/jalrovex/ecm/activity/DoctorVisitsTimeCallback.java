/*
 * Handles the server reply for a doctor's visiting times. It parses the BackInfoBean envelope,
 * decodes its data into a list of DoctorVisitsTimePojo, and either fills visitsContainer with row
 * views or shows emptyLayout instead. Every path, success, server error or network error, ends by
 * closing the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.view.DoctorVisitsTimeView;

class DoctorVisitsTimeCallback implements ResultCallback {
	final DoctorVisitsTimeActivity activity;
	DoctorVisitsTimeCallback(DoctorVisitsTimeActivity activity){
		this.activity = activity;
	}
	@Override
	public void Success(String json) {
		// The date format lets Gson read timestamp strings such as year-month-day
		// hour:minute:second in the payload.
		Gson gBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backBean = gBuilder.fromJson(json, BackInfoBean.class);
		// Only code "1" goes on to parse data; any other code shows the empty layout and toasts
		// the server's msg.
		if (backBean.getCode().equals("1")) {				
			// The data object is turned back into text with toString and parsed again as a typed
			// list; visitsList is replaced on each reply.
			activity.visitsList = gBuilder.fromJson(backBean.getData().toString(), new DoctorVisitsTimeListType(this).getType());
			// A null or empty list gets the same empty layout as a failed reply, only without a
			// toast.
			if(activity.visitsList!=null&&activity.visitsList.size()>0){
				activity.visitsContainer.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
				
				// Adds one row view per entry to whatever visitsContainer already holds.
				for(int i=0;i<activity.visitsList.size();i++){
					DoctorVisitsTimeView view = new DoctorVisitsTimeView(activity);
					view.setData(activity.visitsList.get(i));
					activity.visitsContainer.addView(view);
				}
			}else{
				activity.visitsContainer.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.visitsContainer.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);

			Toast.makeText(activity,backBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		// A network failure leaves the screen in the empty state and shows a generic toast.
		activity.visitsContainer.setVisibility(View.GONE);
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

}
